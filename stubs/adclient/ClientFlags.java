// Stand-in for Google Mobile Ads' client flag store: flag values keyed by FlagKey.
package adclient;

import com.google.android.gms.internal.ads.FlagKey;

import java.util.HashMap;
import java.util.Map;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();
    public final Map<Object, Object> values = new HashMap<>();

    ClientFlags() {
        values.put(FlagKey.TRACKER_TIME_MS, FlagKey.TRACKER_TIME_MS.defaultValue);
        values.put(FlagKey.ERROR_EVENT_TYPE, FlagKey.ERROR_EVENT_TYPE.defaultValue);
    }
}
