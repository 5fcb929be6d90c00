// Stand-in for AndroidX Lifecycle's LifecycleRegistry: current state and observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public Lifecycle.State currentState = Lifecycle.State.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) {
        // Stored only; AndroidX also dispatches catch-up events.
        if (!observers.contains(observer)) observers.add(observer);
    }
}
