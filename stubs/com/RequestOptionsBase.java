// Stand-in for a Glide internal (image-loading library) under the name the decompiled islands use: only the members they call.
package com;

public class RequestOptionsBase<T extends RequestOptionsBase<T, R>, R> {
    public String model;

    public T F(String string) {
        model = string;
        return (T) this;
    }
}
