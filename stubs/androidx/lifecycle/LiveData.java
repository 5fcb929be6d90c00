// Stand-in for AndroidX Lifecycle's LiveData.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public Object value = NOT_SET;
    public final List<Consumer<Object>> observers = new ArrayList<>();

    public void setValue(Object newValue) {
        // No main-thread check, unlike AndroidX's setValue.
        value = newValue;
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(newValue);
        }
    }
}
