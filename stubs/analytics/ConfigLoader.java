// Stand-in for Firebase Analytics' config loader, one component of the upload service.
package analytics;

public final class ConfigLoader {
    final UploadService service;

    public ConfigLoader(UploadService service) {
        this.service = service;
        service.totalComponents++;
    }

    public void initialize() {
        service.initializedComponents++;
    }
}
