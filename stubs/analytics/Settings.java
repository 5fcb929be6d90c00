// Stand-in for Firebase Analytics' settings: the provider and whether the config is on.
package analytics;

public final class Settings {
    public SettingsProvider provider;
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
