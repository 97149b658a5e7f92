/*
 * Tests a non-null input and returns whether it matches.
 */
package com;

import androidx.annotation.NonNull;

public interface Predicate<T> {
  boolean apply(@NonNull T input);
}
