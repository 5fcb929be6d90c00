// Stand-in for a Play services listener (dispatch, shrunk).
package dispatch;

public interface Listener {
    void onEvent();
}
