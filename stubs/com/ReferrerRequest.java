// Stand-in for the Play services internal pending install referrer request, only the members the decompiled islands call.
package com;

public class ReferrerRequest {
    public InstallReferrerReporter reporter;
    public String packageName;
}
