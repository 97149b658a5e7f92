// Stand-in for the Play services internal Api (an API name with its client builder and key), only the members the decompiled islands call.
package com;

public final class Api<O extends Api.ApiOptions> {
    public final String name;

    public Api(String name, AbstractClientBuilder<?, O> clientBuilder, ClientKey<?> clientKey) {
        this.name = name;
    }

    public static final class ClientKey<C> {
    }

    public abstract static class AbstractClientBuilder<C, O> {
    }

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }
}
