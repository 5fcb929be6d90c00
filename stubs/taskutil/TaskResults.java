// Stand-in for Play services' Tasks.forResult (shrunk name taskutil.TaskResults).
package taskutil;

import tasks.TaskHandle;

public final class TaskResults {
    public static TaskHandle completed(Object value) {
        TaskHandle task = new TaskHandle();
        task.result = value;
        task.complete = true;
        return task;
    }
}
