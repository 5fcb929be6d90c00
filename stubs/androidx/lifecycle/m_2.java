// Stand-in for AndroidX Lifecycle's Lifecycle.State (shrunk name androidx.lifecycle.m_2), in Lifecycle's order.
package androidx.lifecycle;

public enum m_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
