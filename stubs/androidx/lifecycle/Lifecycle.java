// Stand-in for androidx.lifecycle.Lifecycle (AndroidX Lifecycle): the owner's current state and its
// observers; each observer method marked @OnLifecycleEvent is called when the owner passes that event.
package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Lifecycle {

    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void addObserver(LifecycleObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public State getCurrentState() {
        return state;
    }

    /** Called by the owner as it moves: records the new state and tells the observers of the event. */
    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            case ON_DESTROY: state = State.DESTROYED; break;
            default: break;
        }
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            for (Method m : observer.getClass().getMethods()) {
                OnLifecycleEvent mark = m.getAnnotation(OnLifecycleEvent.class);
                if (mark == null || (mark.value() != event && mark.value() != Event.ON_ANY)) continue;
                try {
                    if (m.getParameterCount() == 0) m.invoke(observer);
                    else if (m.getParameterCount() == 1) m.invoke(observer, owner);
                    else m.invoke(observer, owner, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
