// Stand-in for a VTM renderer internal, only the members the decompiled islands call; draws nothing.
package com;

public class Feature {
    public final ListNode.ListHead2 labels = new ListNode.ListHead2();
    public final ListNode.ListHead2 symbols = new ListNode.ListHead2();
}
