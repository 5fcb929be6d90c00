// Stand-in for Firebase Analytics' "app went to the background" event.
package analytics;

import base.Ref;

public final class BackgroundEvent {
    public final Ref trackerRef;
    public final long eventTime;
    public final long elapsedTime;

    public BackgroundEvent(Ref trackerRef, long eventTime, long elapsedTime) {
        this.trackerRef = trackerRef;
        this.eventTime = eventTime;
        this.elapsedTime = elapsedTime;
    }
}
