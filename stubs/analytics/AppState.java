// Stand-in for Firebase Analytics' app state: whether the app is in the background.
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppState {
    public final AtomicBoolean inBackground = new AtomicBoolean();
}
