/*
 * Redirect step that starts the intent for a result from the calling activity, so the result
 * returns to that activity with requestCode.
 */
package com;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityForResultAction extends RedirectAction {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public StartActivityForResultAction(Intent intent, Activity callingActivity, int requestCode) {
        this.intent = intent;
        this.activity = callingActivity;
        this.requestCode = requestCode;
    }

    @Override
    public final void redirect() {
        // With a null intent, redirect does nothing.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
