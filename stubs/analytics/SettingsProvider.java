// Stand-in for Firebase Analytics' settings provider (shrunk).
package analytics;

public final class SettingsProvider {
}
