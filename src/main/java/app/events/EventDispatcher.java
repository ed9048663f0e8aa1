package app.events;

import org.greenrobot.eventbus.EventBus;

import core.events.Event;

/**
 * Hands app events to their subscribers through the default EventBus.
 */
public class EventDispatcher {
    public static EventDispatcher instance = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void dispatch(Event event) {
        EventBus.getDefault().post(event);
    }
}
