// Stand-in for androidx.lifecycle.OnLifecycleEvent (AndroidX Lifecycle): marks an observer's method to be
// called when its Lifecycle passes the given event.
package androidx.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLifecycleEvent {
    Lifecycle.Event value();
}
