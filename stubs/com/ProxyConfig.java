// Stand-in for an Audience Network internal, only the members the decompiled islands call; shows no ad.
package com;

import java.io.File;

public class ProxyConfig {
    public File cacheDir;
    public NameGenerator nameGenerator;
    public Object cacheConfig;

    public interface NameGenerator {
        String generate(String url);
    }
}
