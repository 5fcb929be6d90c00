// Stand-in for a Google Mobile Ads background runnable (built by kind); the ads service's background set-up is not rebuilt.
package tasks;

import android.content.Context;

public final class WorkRunnable implements Runnable {
    public final Object target;
    public final Context context;
    public final int kind;
    public final boolean flag;

    public WorkRunnable(Object target, Context context, int kind, boolean flag) {
        this.target = target;
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
