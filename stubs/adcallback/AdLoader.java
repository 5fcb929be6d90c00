// Stand-in for the Google Mobile Ads loader that holds its load listener.
package adcallback;

public final class AdLoader {
    public LoadListener listener;
}
