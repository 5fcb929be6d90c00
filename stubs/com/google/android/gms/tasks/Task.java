// Stand-in for Play services' Task: whether it is complete, and its result or exception.
package com.google.android.gms.tasks;

public class Task {
    public boolean complete;
    public Object result;
    public Exception exception;
}
