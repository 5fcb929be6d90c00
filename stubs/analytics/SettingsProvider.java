// Stand-in for Firebase Analytics' settings provider.
package analytics;

public final class SettingsProvider {
}
