// Stand-in for Play services Tasks' TaskCompletionSource: settles once, with a result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public Object result;
    public Exception exception;
    public boolean complete;

    public synchronized void setResult(Object result) {
        settle();
        this.result = result;
    }

    public synchronized void setException(Exception exception) {
        settle();
        this.exception = exception;
    }

    private void settle() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
