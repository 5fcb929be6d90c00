// Stand-in for Firebase Analytics' upload helper.
package analytics;

public final class UploadHelper {
    final UploadService service;

    public UploadHelper(UploadService service) {
        this.service = service;
    }
}
