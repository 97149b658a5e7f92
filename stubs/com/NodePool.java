// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class NodePool {
    public LinkedNode head;

    /** Returns the node after target; target goes back to the pool. */
    public EdgeNode recycle(EdgeNode target) {
        return (EdgeNode) target.next;
    }

    public void release(EdgeNode list) {
    }

    public LinkedNode create() {
        return new EdgeNode();
    }
}
