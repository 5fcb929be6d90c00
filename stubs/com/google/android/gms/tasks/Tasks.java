// Stand-in for Play services' Tasks: forResult gives a task already complete with its result.
package com.google.android.gms.tasks;

public final class Tasks {
    public static Task forResult(Object value) {
        Task task = new Task();
        task.result = value;
        task.complete = true;
        return task;
    }
}
