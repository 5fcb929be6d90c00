// Stand-in for Firebase Analytics' session tracker, one component of the upload service.
package analytics;

public final class SessionTracker {
    final UploadService service;

    public SessionTracker(UploadService service) {
        this.service = service;
        service.totalComponents++;
    }

    public void initialize() {
        service.initializedComponents++;
    }
}
