/*
 * Runs permission checks for one FragmentActivity through a subscription-style API. request only
 * builds a Request. subscribe reports permissions already held at once and hands the rest to a
 * ResultFragment found or added under FRAGMENT_TAG. When the system answers, that fragment gives
 * each waiting RequestSubscription one PermissionResult per answered permission, then completes
 * it; the disposed flag makes later calls do nothing.
 */
package com;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests permissions for an activity. request delivers one PermissionResult per
 * permission to the subscriber; the system answer comes through a headless fragment, so the
 * activity's own permission handling is not involved.
 */
public class PermissionChecker {
    /**
     * getFragment looks the headless fragment up under this tag, so repeated requests share one
     * instance per activity.
     */
    public static final String FRAGMENT_TAG = "PermissionChecker";

    public final FragmentActivity activity;

    public PermissionChecker(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(String permission) {
        return isGranted(permission);
    }

    public Request request(String... permissions) {
        return new Request(this, permissions);
    }

    public Request requestPermission(String... permissions) {
        return request(permissions);
    }

    /**
     * commitNow adds the fragment synchronously, so it is attached before request calls
     * requestPermissions on it, and a later lookup by tag finds this same instance.
     */
    public ResultFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    /**
     * A pending permission request. subscribe starts it: onSubscribe gets the subscription, onNext
     * one result per permission (granted ones at once), then onComplete runs.
     */
    public static class Request {
        public final PermissionChecker checker;
        public final String[] permissions;

        public Request(PermissionChecker checker, String[] permissions) {
            this.checker = checker;
            this.permissions = permissions;
        }

        /**
         * Example: for permissions A and B with only A held, onNext gets A as granted, the system
         * prompts for B, then onNext gets B's answer and onComplete runs. With no permissions,
         * onComplete runs at once.
         */
        public Subscription subscribe(ErrorConsumer onNext, ErrorConsumer onError, Runnable onComplete, ErrorConsumer onSubscribe) {
            RequestSubscription subscription = new RequestSubscription(onNext, onError, onComplete);
            try {
                // onSubscribe runs before any result, so the caller can keep the subscription and
                // dispose it before onNext fires.
                onSubscribe.accept(subscription);
                ArrayList<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (checker.isGranted(permission)) {
                        // The third argument is false because a granted permission never needs a
                        // rationale.
                        subscription.next(new PermissionResult(permission, true, false));
                    } else {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    subscription.complete();
                } else {
                    checker.getFragment().request(missing.toArray(new String[0]), subscription);
                }
            } catch (Exception e) {
                subscription.error(e);
            }
            return subscription;
        }
    }

    public static class RequestSubscription implements Subscription {
        public final ErrorConsumer onNext;
        public final ErrorConsumer onError;
        public final Runnable onComplete;
        /**
         * Set by error, complete and dispose; volatile, so a dispose made on another thread is
         * seen by the callbacks that come after it.
         */
        public volatile boolean disposed;

        public RequestSubscription(ErrorConsumer onNext, ErrorConsumer onError, Runnable onComplete) {
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
        }

        /**
         * An exception thrown by onNext becomes an error, which disposes the subscription, so
         * later results and onComplete are dropped.
         */
        public void next(PermissionResult result) {
            if (disposed) {
                return;
            }
            try {
                onNext.accept(result);
            } catch (Exception e) {
                error(e);
            }
        }

        /**
         * disposed is marked before onError is called, so the error is reported at most once;
         * exceptions thrown by onError itself are swallowed.
         */
        public void error(Throwable throwable) {
            if (disposed) {
                return;
            }
            disposed = true;
            try {
                onError.accept(throwable);
            } catch (Exception ignored) {
            }
        }

        /**
         * disposed is set first, so onComplete runs at most once and no result can follow it.
         */
        public void complete() {
            if (disposed) {
                return;
            }
            disposed = true;
            onComplete.run();
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Headless fragment that asks the system and reports the answers to the waiting subscriptions.
     */
    public static class ResultFragment extends Fragment {
        public static final int REQUEST_CODE = 42;
        public final List<RequestSubscription> waiting = new ArrayList<>();

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained across configuration changes, so the waiting list survives until the system
            // answers.
            setRetainInstance(true);
        }

        public void request(String[] permissions, RequestSubscription subscription) {
            // Each call starts a system prompt, and every subscription added before an answer
            // arrives is completed by that one answer.
            waiting.add(subscription);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Empty arrays: the system dropped this request because another one was still open
            // (e.g. BaseActivity's and the screen's own request in one onCreate); its answer serves all.
            if (permissions.length == 0) {
                return;
            }
            // The list is copied and cleared before delivery. A subscriber that starts a new
            // request from onNext therefore adds to the fresh list instead of the one being
            // iterated, and its request waits for its own answer.
            ArrayList<RequestSubscription> subscriptions = new ArrayList<>(waiting);
            waiting.clear();
            for (RequestSubscription subscription : subscriptions) {
                for (int i = 0; i < permissions.length; i++) {
                    // A missing grant entry counts as denied, and the rationale is checked only
                    // for denied permissions.
                    boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    subscription.next(new PermissionResult(permissions[i], granted,
                            !granted && shouldShowRequestPermissionRationale(permissions[i])));
                }
                subscription.complete();
            }
        }
    }
}
