// Stand-in for the VTM class Inlist: an element of a singly linked list that links itself.
package com;

public class LinkedNode<T extends LinkedNode<T>> {
    public T next;

    /** Puts item in front of list and returns it as the new head. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static LinkedNode prepend(LinkedNode list, LinkedNode item) {
        item.next = list;
        return item;
    }
}
