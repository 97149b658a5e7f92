// Stand-in for the Play services internal Api under the name LocationServices uses, only the members the decompiled islands call.
package com;

public final class ServiceApi<O extends ServiceApi.Options> {
    public final String name;

    public ServiceApi(String name, ClientBuilder<?, O> clientBuilder, ClientKey<?> clientKey) {
        this.name = name;
    }

    public static final class ClientKey<C> {
    }

    public abstract static class ClientBuilder<C, O> {
    }

    public interface Options {
        final class NoOptions implements Options {
            private NoOptions() {
            }
        }
    }
}
