package com.selritor.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The bus the app posts its events to. It is the default EventBus, which ApplicationUtil
 * installs with the generated subscriber index, so events posted here and through
 * EventBus.getDefault() reach the same subscribers.
 */
public class GlobalEventBus {

    private GlobalEventBus() {
    }

    public static EventBus getBus() {
        // This is not a separate instance; a new EventBus here would split subscribers from
        // EventBus.getDefault() posters.
        return EventBus.getDefault();
    }
}
