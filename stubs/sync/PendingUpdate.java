// Stand-in for a library pending update (sync, shrunk).
package sync;

public interface PendingUpdate {
    void apply();
}
