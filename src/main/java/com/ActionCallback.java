package com;

/**
 * Action to run once an ad step is over: onDone is called when the ad closes or when there is no
 * ad to show. Callers override the action under one of the names execute, onAction, onComplete,
 * onClosed or onContinue; onDone runs them all, and those not overridden do nothing.
 * onStart and onStop bracket an ad that is actually shown.
 */
public abstract class ActionCallback {
    public ActionCallback() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDone() {
        execute();
        onAction();
        onComplete();
        onClosed();
        onContinue();
    }

    public void execute() {
    }

    public void onAction() {
    }

    public void onComplete() {
    }

    public void onClosed() {
    }

    public void onContinue() {
    }
}
