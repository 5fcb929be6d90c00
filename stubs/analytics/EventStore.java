// Stand-in for Firebase Analytics' event store, one component of the upload service.
package analytics;

public final class EventStore {
    final UploadService service;
    boolean initialized;
    public boolean prepared;

    public EventStore(UploadService service) {
        this.service = service;
        service.totalComponents++;
    }

    public void initialize() {
        initialized = true;
        service.initializedComponents++;
    }

    public void prepare() {
        prepared = true;
    }
}
