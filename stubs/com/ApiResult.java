// Stand-in for the Play services internal interface Result under a second name, only the members the decompiled islands call.
package com;

public interface ApiResult extends Result {
}
