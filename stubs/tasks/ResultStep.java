// Stand-in for Play services' SuccessContinuation (shrunk name tasks.ResultStep).
package tasks;

public interface ResultStep {
    TaskHandle buildResult(Object value);
}
