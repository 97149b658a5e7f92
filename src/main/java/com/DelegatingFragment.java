/*
 * A framework Fragment that forwards configuration changes, resume and destroy to an
 * ActivityDelegate, and does nothing while none is set.
 */
package com;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class DelegatingFragment extends Fragment {
    public ActivityDelegate delegate;

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        if (this.delegate != null) {
            getResources().getConfiguration();
            ActivityState activityState = this.delegate.state;
            // An initialized state must carry params, or requireNonNull throws here.
            if (activityState != null && activityState.initialized) {
                Objects.requireNonNull(activityState.params);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Read once into a local so that the null check and the call see the same delegate.
        ActivityDelegate mvp = this.delegate;
        if (mvp != null) {
            mvp.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityDelegate mvp = this.delegate;
        if (mvp != null) {
            mvp.onDestroy();
            // Cleared after its onDestroy runs, so that later callbacks find no delegate and skip
            // it.
            this.delegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityDelegate mvp = this.delegate;
        if (mvp != null) {
            mvp.onResume();
        }
    }
}
