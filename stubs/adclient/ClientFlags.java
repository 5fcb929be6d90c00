// Stand-in for Google Mobile Ads' client flag store (shrunk name adclient.ClientFlags): flag values keyed by w7.
package adclient;

import com.google.android.gms.internal.ads.w7;

import java.util.HashMap;
import java.util.Map;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();
    public final Map<Object, Object> values = new HashMap<>();

    ClientFlags() {
        values.put(w7.J0, w7.J0.defaultValue);
        values.put(w7.Q4, w7.Q4.defaultValue);
    }
}
