// Stand-in for a Play services listener holder: the listener and its lock.
package dispatch;

public final class ListenerHolder {
    public final Object lock = new Object();
    public Listener listener;
}
