// Stand-in for the Play services internal connected client and its listener registrations, only the members the decompiled islands call.
package com;

import java.util.HashMap;
import java.util.Map;

public class ConnectedApiClient<C> {
    public ApiDefinition.SessionDisconnector client;
    public final Map<ListenerHandle.Key, ListenerRegistration> registrations = new HashMap<>();
}
