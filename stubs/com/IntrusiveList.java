// Stand-in for the VTM list helpers: a keyed list entry (a tile's data items), a list head
// (Container) and push, which puts an item in front of a list.
package com;

public class IntrusiveList<T extends IntrusiveList> extends LinkedNode<IntrusiveList<?>> {
    /** Next entry, typed as the entry class (the renderer islands' pools link their own type). */
    public T next;

    /** Key the entry is found under. */
    public Object key;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T extends LinkedNode> T push(T list, T item) {
        if (item.next != null) {
            throw new IllegalArgumentException("'item' is a list");
        }
        item.next = list;
        return item;
    }

    /** Head of a list. */
    public static class Container {
        @SuppressWarnings("rawtypes")
        public LinkedNode head;
    }
}
