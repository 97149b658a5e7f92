/*
 * Adapts a LifecycleStateHelper to ValueProvider. setCallback ignores its argument and calls
 * onStart on the owner's delegate. getValue always returns 4.
 */
package com;

public final class LifecycleCallbackAdapter implements ValueProvider {
    public final LifecycleStateHelper owner;

    @Override
    public final void setCallback(ValueCallback scheduleRelativeTimeCallback) {
        owner.delegate.onStart();
    }

    public LifecycleCallbackAdapter(LifecycleStateHelper owner) {
        this.owner = owner;
    }

    @Override
    public final int getValue() {
        return 4;
    }
}
