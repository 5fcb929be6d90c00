// Stand-in for Firebase Analytics' upload trigger: asks its service to schedule work.
package analytics;

public final class UploadTrigger {
    public final UploadService service;

    public UploadTrigger(UploadService service) {
        this.service = service;
    }
}
