/*
 * Minimal queue contract in which poll may throw a checked exception.
 */
package com;

public interface Queue2<T> {
  boolean add(T e);
  T poll() throws Exception;
  void clear();
  boolean isEmpty();
}
