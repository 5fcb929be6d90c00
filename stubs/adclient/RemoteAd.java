// Stand-in for Google Mobile Ads' remote interstitial interface; keeps the content callback.
package adclient;

import android.os.RemoteException;

public class RemoteAd {
    public ContentCallbackBridge contentCallback;

    public void setContentCallback(ContentCallbackBridge callback) throws RemoteException {
        contentCallback = callback;
    }
}
