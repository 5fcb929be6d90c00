package app.ui;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitCompleteListener;

// The ads start-up callback: start-up needs no further step, so it is only logged.
public class AdsInitListener implements InitCompleteListener {
    @Override
    public void onInitComplete() {
        Log.d(AdsInitListener.class.getName(), "Mobile ads initialised");
    }
}
