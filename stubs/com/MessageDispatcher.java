// Stand-in for a media player library internal, only the members the decompiled islands call.
package com;

public final class MessageDispatcher {
    public interface Target {
        void dispatch(Message2 message);
    }

    public static class SenderTarget {
        public Target target;
    }
}
