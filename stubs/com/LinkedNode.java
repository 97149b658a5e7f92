// Stand-in for the VTM class Inlist: an element of a singly linked list that links itself.
package com;

public class LinkedNode<T extends LinkedNode<T>> {
    public T next;
}
