// Stand-in for Play services' Task (shrunk name tasks.TaskHandle): whether it is complete, and its result or exception.
package tasks;

public class TaskHandle {
    public boolean complete;
    public Object result;
    public Exception exception;
}
