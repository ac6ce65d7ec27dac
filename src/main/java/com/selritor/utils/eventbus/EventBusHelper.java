package com.selritor.utils.eventbus;

/**
 * Registers screens on the app bus (GlobalEventBus). Registering twice or unregistering a
 * subscriber that is not registered does nothing.
 */
public class EventBusHelper {

    private EventBusHelper() {
    }

    /**
     * The subscriber's class or one of its superclasses must declare a @Subscribe method.
     */
    public static void register(Object subscriber) {
        // EventBus throws when an object registers twice, so the check makes repeated calls
        // harmless.
        if (!GlobalEventBus.getBus().isRegistered(subscriber)) {
            GlobalEventBus.getBus().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // The check lets an unregister that comes after an earlier one do nothing.
        if (GlobalEventBus.getBus().isRegistered(subscriber)) {
            GlobalEventBus.getBus().unregister(subscriber);
        }
    }
}
