// Stand-in for Firebase Analytics' upload helper (shrunk).
package analytics;

public final class UploadHelper {
    final UploadService service;

    public UploadHelper(UploadService service) {
        this.service = service;
    }
}
