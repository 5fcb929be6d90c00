// Stand-in for the Google Mobile Ads "load failed" callback task.
package adcallback;

public final class LoadFailedTask {
    public final AdLoader loader;

    public LoadFailedTask(AdLoader loader) {
        this.loader = loader;
    }
}
