// Stand-in for the Play services internal measurement install referrer reporter, only the members the decompiled islands call.
package com;

public class InstallReferrerReporter {
    public AppHost.App host = new AppHost.App();
}
