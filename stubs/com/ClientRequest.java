// Stand-in for the Play services internal request holding the connected client, only the members the decompiled islands call.
package com;

public class ClientRequest<C> {
    public ApiContract.ApiClient client;
}
