package core.events;

/**
 * Something that happened, handed to EventDispatcher; it carries its name.
 */
public class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
