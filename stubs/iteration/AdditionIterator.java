// Stand-in for AndroidX Arch's SafeIterableMap.IteratorWithAdditions (shrunk name iteration.AdditionIterator): also yields entries added while iterating.
package iteration;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class AdditionIterator implements Iterator<Map.Entry<Object, Object>> {
    final IterableMap map;
    int next;

    public AdditionIterator(IterableMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return next < map.entries.size();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        if (!hasNext()) throw new NoSuchElementException();
        return map.entries.get(next++);
    }
}
