// Stand-in for a library deferred action.
package worker;

public interface DeferredAction {
    void perform();
}
