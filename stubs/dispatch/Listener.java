// Stand-in for a Play services listener.
package dispatch;

public interface Listener {
    void onEvent();
}
