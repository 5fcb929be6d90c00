// Stand-in for WorkManager's ListenableWorker (androidx.work) and its Result.
package androidx.work;

public abstract class ListenableWorker {
    public static class Result {
    }
}
