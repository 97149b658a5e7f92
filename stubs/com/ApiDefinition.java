// Stand-in for the Play services internal Api.Client under a second name, only the members the decompiled islands call.
package com;

public final class ApiDefinition {
    private ApiDefinition() {
    }

    public interface Client extends ApiContract.ApiClient {
    }

    public interface SessionDisconnector extends ApiContract.SessionDisconnector {
    }
}
