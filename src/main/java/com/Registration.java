package com;

import java.util.List;

/**
 * One ad type to register: the type, the types it depends on and the ad unit sets it provides.
 */
public class Registration {
    public final Class type;
    public final List<Class> dependencies;
    public final List<AdConfig2> providers;

    public Registration(Class type, List<Class> dependencies, List<AdConfig2> providers) {
        this.type = type;
        this.dependencies = dependencies;
        this.providers = providers;
    }
}
