package com;

/**
 * A set-up step: isDone tells whether it has already taken effect, execute does the work, and
 * onStart and onFinish bracket it.
 */
public abstract class AbstractController {
    public abstract boolean isDone();

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void execute();
}
