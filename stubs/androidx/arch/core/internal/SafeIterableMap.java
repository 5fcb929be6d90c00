// Stand-in for AndroidX Arch's SafeIterableMap: entries in insertion order.
package androidx.arch.core.internal;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;

public class SafeIterableMap {
    public final List<Map.Entry<Object, Object>> entries = new ArrayList<>();
    /**
     * Nothing here fills it; AndroidX registers each iterator its map hands out.
     */
    public final WeakHashMap<IteratorWithAdditions, Boolean> iterators = new WeakHashMap<>();

    public Object putIfAbsent(Object key, Object value) {
        for (Map.Entry<Object, Object> entry : entries) {
            if (entry.getKey().equals(key)) return entry.getValue();
        }
        entries.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
        return null;
    }

    // Stand-in for AndroidX Arch's SafeIterableMap.IteratorWithAdditions: also yields entries added while iterating.
    public static class IteratorWithAdditions implements Iterator<Map.Entry<Object, Object>> {
        final SafeIterableMap map;
        int next;

        public IteratorWithAdditions(SafeIterableMap map) {
            this.map = map;
        }

        @Override
        public boolean hasNext() {
            return next < map.entries.size();
        }

        @Override
        public Map.Entry<Object, Object> next() {
            // Throws past the end; AndroidX's returns null there.
            if (!hasNext()) throw new NoSuchElementException();
            return map.entries.get(next++);
        }
    }
}
