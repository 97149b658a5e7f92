// Stand-in for the reactive library's function type (library internal), only the members the decompiled islands call.
package com;

public interface RxFunction<T, R> {
    R apply(T t) throws Exception;
}
