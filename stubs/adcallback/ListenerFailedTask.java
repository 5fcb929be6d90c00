// Stand-in for the Google Mobile Ads "listener failed" callback task.
package adcallback;

public final class ListenerFailedTask {
    public final LoadListener listener;

    public ListenerFailedTask(LoadListener listener) {
        this.listener = listener;
    }
}
