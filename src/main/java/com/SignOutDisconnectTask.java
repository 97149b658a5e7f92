package com;

/**
 * Runnable that, when run, asks the disconnector held at holder.a.b to disconnect, giving a reason
 * built from that disconnector's own class name plus a signed-out message.
 */
public final class SignOutDisconnectTask implements Runnable {

    public final SessionHolder holder;

    public SignOutDisconnectTask(SessionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ApiContract.SessionDisconnector sessionDisconnector = holder.a.b;
        sessionDisconnector.disconnect(sessionDisconnector.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
