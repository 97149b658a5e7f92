// Stand-in for RxJava's Functions: the empty consumers and actions.
package com;

/**
 * Ready-made do-nothing callbacks for subscribe calls that don't care about some events.
 * Each constant serves as an ErrorConsumer and as the completion action.
 */
public final class Actions {
    public static final Empty EMPTY_ACTION = new Empty();
    public static final Empty EMPTY_CONSUMER = EMPTY_ACTION;
    public static final Empty ON_COMPLETE = EMPTY_ACTION;
    public static final Empty ON_ERROR = EMPTY_ACTION;
    public static final Empty ON_ERROR_MISSING = EMPTY_ACTION;
    public static final Empty ON_NEXT = EMPTY_ACTION;
    public static final Empty ON_SUCCESS = EMPTY_ACTION;
    public static final Empty emptyAction = EMPTY_ACTION;
    public static final Empty emptyConsumer = EMPTY_ACTION;
    public static final Empty errorConsumer = EMPTY_ACTION;
    public static final Empty onComplete = EMPTY_ACTION;
    public static final Empty onError = EMPTY_ACTION;
    public static final Empty onSubscribe = EMPTY_ACTION;

    private Actions() {
    }

    public static final class Empty implements ErrorConsumer<Object>, Runnable {
        @Override
        public void accept(Object o) {
        }

        @Override
        public void run() {
        }
    }
}
