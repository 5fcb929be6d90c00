// Stand-in for a library pending update.
package sync;

public interface PendingUpdate {
    void apply();
}
