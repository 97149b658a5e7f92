// Stand-in for RxJava's Consumer function type.
package com;

/**
 * Receives one value (an item, a result or a Throwable); may throw.
 */
public interface ErrorConsumer<T> {
    void accept(T t) throws Exception;
}
