// Stand-in for WorkManager's Worker (androidx.work): doWork() and the settable future w of its result.
package androidx.work;

public abstract class Worker extends ListenableWorker {
    public final Future w = new Future();

    public abstract ListenableWorker.Result doWork();

    // The first of j (result) or k (failure) settles the future; later calls are refused.
    public static final class Future {
        public Object result;
        public Throwable failure;
        public boolean done;

        public synchronized boolean j(Object value) {
            if (done) {
                return false;
            }
            result = value;
            return done = true;
        }

        public synchronized boolean k(Throwable error) {
            if (done) {
                return false;
            }
            failure = error;
            return done = true;
        }
    }
}
