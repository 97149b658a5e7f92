// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class ListNode extends LinkedNode<ListNode> {
    public Object value;

    /** A list read through a cursor. */
    public static class ListHead2 {
        public ListNode head;
        public ListNode cursor;

        public boolean hasNext() {
            return cursor != null;
        }

        public Object next() {
            ListNode current = cursor;
            cursor = current.next;
            return current;
        }
    }
}
