// Stand-in for the Firebase app and its options (app id, API key, project number) as ML Kit reads them.
package options;

public final class ModelOptions {
    public Info info;
    private final String appId;
    private final String apiKey;
    private final String projectNumber;

    public ModelOptions(String appId, String apiKey, String projectNumber) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.projectNumber = projectNumber;
    }

    // Makes info ready on first use.
    public synchronized void initialize() {
        if (info == null) {
            info = new Info(appId, apiKey, projectNumber);
        }
    }

    public void load() {
        initialize();
    }

    public static final class Info {
        public final String appId;
        public final String apiKey;
        public final String projectNumber;

        Info(String appId, String apiKey, String projectNumber) {
            this.appId = appId;
            this.apiKey = apiKey;
            this.projectNumber = projectNumber;
        }
    }
}
