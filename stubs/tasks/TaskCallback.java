// Stand-in for Play services' OnCompleteListener (shrunk name tasks.TaskCallback).
package tasks;

public interface TaskCallback {
    void onComplete(TaskHandle task);
}
