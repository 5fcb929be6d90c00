// Stand-in for the Google Mobile Ads loader (adcallback, shrunk) that holds its load listener.
package adcallback;

public final class AdLoader {
    public LoadListener listener;
}
