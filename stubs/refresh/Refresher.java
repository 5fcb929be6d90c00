// Stand-in for a library refresh callback (refresh, shrunk).
package refresh;

public interface Refresher {
    void refresh();
}
