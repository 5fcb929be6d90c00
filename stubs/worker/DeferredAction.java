// Stand-in for a library deferred action (worker, shrunk).
package worker;

public interface DeferredAction {
    void perform();
}
