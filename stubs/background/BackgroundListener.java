// Stand-in for Play services' BackgroundDetector listener: told when the app moves to or from the background.
package background;

public interface BackgroundListener {
    void onBackgroundChanged(boolean inBackground);
}
