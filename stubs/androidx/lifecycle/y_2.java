// Stand-in for AndroidX Lifecycle's LiveData (shrunk name androidx.lifecycle.y_2).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class y_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value = k;
    public final List<Consumer<Object>> observers = new ArrayList<>();

    public void e(Object newValue) {
        value = newValue;
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(newValue);
        }
    }
}
