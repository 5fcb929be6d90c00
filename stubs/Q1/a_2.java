// Stand-in for Play services' ProviderInstaller (shrunk name Q1.a_2): checks that the platform's security provider serves TLS 1.2.
package Q1;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import q1.g;
import q1.h;

public final class a_2 {
    public static void a(Context context) throws h, g {
        try {
            SSLContext.getInstance("TLSv1.2").init(null, null, null);
        } catch (NoSuchAlgorithmException e) {
            throw new g("No security provider serves TLSv1.2");
        } catch (KeyManagementException e) {
            throw new h("The security provider could not be set up", e);
        }
    }
}
