package com;

/**
 * Events of a banner or native ad slot. Every method does nothing unless overridden; with no ad to
 * show, onAdUnavailable is the one that is called.
 */
public abstract class AdDismissListener {
    public AdDismissListener() {
    }

    public void onAdClicked() {
    }

    public void onAdUnavailable() {
    }

    public void onDismiss() {
    }
}
