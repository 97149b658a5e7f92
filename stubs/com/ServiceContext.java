// Stand-in for the Play services internal measurement service context, only the members the decompiled islands call.
package com;

public class ServiceContext {
    public ServiceCore core = new ServiceCore();
}
