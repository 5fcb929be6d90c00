// Stand-in for Firebase Analytics' event logger: keeps the events logged.
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public final List<String> events = new ArrayList<>();

    public void logEvent(long time, Bundle params, String origin, String name) {
        events.add(origin + ":" + name + "@" + time);
    }
}
