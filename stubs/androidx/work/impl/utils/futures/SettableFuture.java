// Stand-in for WorkManager's SettableFuture (androidx.work.impl.utils.futures): a future set once,
// by set (a value) or setException (a failure); later calls are refused.
package androidx.work.impl.utils.futures;

public final class SettableFuture {
    public Object result;
    public Throwable failure;
    public boolean done;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        result = value;
        return done = true;
    }

    public synchronized boolean setException(Throwable error) {
        if (done) {
            return false;
        }
        failure = error;
        return done = true;
    }
}
