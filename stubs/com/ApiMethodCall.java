// Stand-in for the Play services internal BaseImplementation.ApiMethodImpl under the name the location API uses, only the members the decompiled islands call.
package com;

public abstract class ApiMethodCall<R, A> extends ApiMethodImpl<R, A> {
    public ApiMethodCall(ServiceApi<?> api, ApiClient client) {
    }
}
