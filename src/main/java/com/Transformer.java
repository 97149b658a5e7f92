/*
 * Function from T to R whose apply may throw any checked exception.
 */
package com;

public interface Transformer<T, R> {
    R apply(T t) throws Exception;
}
