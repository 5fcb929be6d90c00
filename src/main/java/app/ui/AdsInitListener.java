/*
 * Receives the end of the Mobile Ads start-up and writes one debug log line, tagged with its class
 * name.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// The ads start-up callback: start-up needs no further step, so it is only logged.
public class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        Log.d(AdsInitListener.class.getName(), "Mobile ads initialised");
    }
}
