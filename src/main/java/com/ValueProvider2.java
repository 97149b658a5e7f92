/*
 * A one-method interface that supplies a single value typed only as Object.
 */
package com;

public interface ValueProvider2 {
    Object getValue();
}
