// Stand-in for ML Kit's lazily built per-key instance map; subclasses build the value for a key in apply.
package cache;

public abstract class MemoizedFunction {
    public MemoizedFunction(int size) {
    }

    public abstract Object apply(Integer key);
}
