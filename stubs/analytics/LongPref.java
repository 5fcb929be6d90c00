// Stand-in for Firebase Analytics' long preference: one key of the upload preferences.
package analytics;

public final class LongPref {
    final UploadPrefs owner;
    final String key;

    LongPref(UploadPrefs owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public long get() {
        return owner.prefs.getLong(key, 0L);
    }

    public void set(long value) {
        owner.prefs.edit().putLong(key, value).apply();
    }
}
