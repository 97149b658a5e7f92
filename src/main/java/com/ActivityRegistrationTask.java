/*
 * Registers each type in the preload config with the shared AdManager2 singleton, then passes
 * every provider the manager holds to its initialize call, and finally releases the listener.
 * Registration writes into the manager's dependencyMap and providerMap, which outlive this task
 * and are shared with other tasks. isDone reports completion by asking the manager whether both
 * config keys are registered.
 */
package com;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityRegistrationTask extends AbstractController {
    public final PreloadConfig config;
    public final Context context;
    public final Releasable listener;

    public ActivityRegistrationTask(PreloadConfig config, Context context, Releasable releasable) {
        this.config = config;
        this.context = context;
        this.listener = releasable;
    }

    @Override
    public boolean isDone() {
        // Both keys must be registered. If either one is missing, the task is not done.
        return AdManager2.getInstance().isRegistered(this.config.firstKey) && AdManager2.getInstance().isRegistered(this.config.secondKey);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void execute() {
        // An empty registration list is rejected before anything is written to the manager.
        if (this.config.registrations.size() == 0) {
            throw new IllegalArgumentException();
        }
        for (Registration registration : this.config.registrations) {
            AdManager2 manager = AdManager2.getInstance();
            Class type = registration.type;
            List<Class> dependencies = registration.dependencies;
            List<AdConfig2> providers = registration.providers;
            type.getName();
            // The check below compares by reference. A second registration with equal but distinct
            // list objects therefore throws, and the exception message is the type's simple name.
            if (manager.dependencyMap.containsKey(type)) {
                // A type may only be registered again with the same lists
                if (manager.dependencyMap.get(type) != dependencies || manager.providerMap.get(type) != providers) {
                    throw new IllegalArgumentException(type.getSimpleName());
                }
                continue;
            }
            manager.dependencyMap.put(type, dependencies);
            manager.providerMap.put(type, providers);
        }
        AdManager2 manager = AdManager2.getInstance();
        // The manager gets the application context, not the context given to the constructor. The
        // weak reference is checked once, before the providers are gathered.
        Context applicationContext = this.context.getApplicationContext();
        WeakReference<Context> reference = new WeakReference<>(applicationContext);
        if (reference.get() != null) {
            ArrayList<AdConfig2> list = new ArrayList<>();
            // Providers come from every type in the map, including types registered by earlier
            // tasks. A provider listed under two types is added twice.
            for (Class key : manager.providerMap.keySet()) {
                list.addAll(manager.providerMap.get(key));
            }
            // This throws when every registered type has an empty provider list.
            if (list.size() == 0) {
                throw new IllegalStateException();
            }
            for (AdConfig2 provider : list) {
                // Active providers are set to state -1 before initialization. Inactive providers
                // keep their state.
                if (provider.isActive()) {
                    provider.setState(-1);
                }
            }
            manager.initialize(reference.get(), list);
        }
        // The listener is released even when the reference was empty and initialization was
        // skipped.
        if (this.listener != null) {
            this.listener.release();
        }
    }
}
