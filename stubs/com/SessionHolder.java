// Stand-in for the Play services internal holder of a signed-in API session, only the members the decompiled islands call.
package com;

public class SessionHolder {
    public Session a;

    /** A connected API session: its client (b). */
    public static class Session {
        public ApiContract.SessionDisconnector b;
    }
}
