// Stand-in for AndroidX Lifecycle's LifecycleRegistry (shrunk name androidx.lifecycle.t_2): current state and observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    public m_2 c = m_2.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    public void a(Object observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }
}
