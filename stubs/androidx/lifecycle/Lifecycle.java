// Stand-in for AndroidX Lifecycle's Lifecycle, holding its State enum in Lifecycle's order.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}
