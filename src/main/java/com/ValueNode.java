/*
 * LinkedNode element carrying one final value of type T.
 */
package com;

public class ValueNode<T> extends LinkedNode<ValueNode<T>> {
  public final T value;

  public ValueNode(T value2) {
    this.value = value2;
  }
}
