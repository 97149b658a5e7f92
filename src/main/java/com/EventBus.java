package com;

/**
 * The app's name for greenrobot's EventBus (served library); EventBus.getDefault().post(event).
 */
public class EventBus extends org.greenrobot.eventbus.EventBus {
}
