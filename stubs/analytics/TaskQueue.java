// Stand-in for Firebase Analytics' task queue, one component of the upload service.
package analytics;

public final class TaskQueue {
    final UploadService service;
    public final int kind;

    public TaskQueue(UploadService service, int kind) {
        this.service = service;
        this.kind = kind;
        service.totalComponents++;
    }

    public void initialize() {
        service.initializedComponents++;
    }
}
