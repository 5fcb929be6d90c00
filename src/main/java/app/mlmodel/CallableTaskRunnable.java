/*
 * Runs a Callable and completes a TaskCompletionSource with its outcome, so that work posted to a
 * handler can be observed as a Task. An MlKitException from the callable is passed through
 * unchanged. Any other Exception is wrapped in an MlKitException with code 13 and an
 * internal-error message. A normal return becomes the task's result.
 */
package app.mlmodel;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class CallableTaskRunnable implements
        Runnable {
    public final int mode;
    public final Callable callable;
    public final TaskCompletionSource completer;

    public CallableTaskRunnable(Callable callable, TaskCompletionSource taskCompletionSource, int mode) {
        this.mode = mode;
        this.callable = callable;
        this.completer = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Object result;
                try {
                    result = this.callable.call();
                } catch (MlKitException e) {
                    this.completer.setException(e);
                    return;
                } catch (Exception e2) {
                    this.completer.setException(new MlKitException(13, "Internal error has occurred when executing Firebase ML tasks", e2));
                    return;
                }
                // This is reached only when call() returned normally. An Error thrown by call() is
                // not caught here.
                this.completer.setResult(result);
                return;
            }
            // Any mode other than 0 runs the same steps as mode 0.
            default: {
                Object result;
                try {
                    result = this.callable.call();
                } catch (MlKitException e) {
                    this.completer.setException(e);
                    return;
                } catch (Exception e2) {
                    this.completer.setException(new MlKitException(13, "Internal error has occurred when executing Firebase ML tasks", e2));
                    return;
                }
                this.completer.setResult(result);
                return;
            }
        }
    }
}
