// Stand-in for AndroidX Arch's SafeIterableMap (shrunk name iteration.IterableMap): entries in insertion order.
package iteration;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap {
    public final List<Map.Entry<Object, Object>> entries = new ArrayList<>();
    public final WeakHashMap<AdditionIterator, Boolean> iterators = new WeakHashMap<>();

    public Object putIfAbsent(Object key, Object value) {
        for (Map.Entry<Object, Object> entry : entries) {
            if (entry.getKey().equals(key)) return entry.getValue();
        }
        entries.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
        return null;
    }
}
