// Stand-in for WorkManager's Worker (androidx.work): doWork() and the settable future mFuture of its result.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

public abstract class Worker extends ListenableWorker {
    public final SettableFuture mFuture = new SettableFuture();

    public abstract ListenableWorker.Result doWork();
}
