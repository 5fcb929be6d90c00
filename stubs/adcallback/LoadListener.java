// Stand-in for the Google Mobile Ads load listener binder.
package adcallback;

import android.os.RemoteException;

public interface LoadListener {
    void onFailedToLoad(int errorCode) throws RemoteException;
}
