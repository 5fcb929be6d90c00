// Stand-in for a Google Mobile Ads internal class (shrunk name Y9): the loaded interstitial, shown as a placeholder dialog.
package com.google.android.gms.internal.ads;

import adclient.ContentCallbackBridge;
import adclient.RemoteAd;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import interstitial.InterstitialHandle;

public class Y9 extends InterstitialHandle {
    public final String adUnitId;
    public final RemoteAd c;

    public Y9(String adUnitId, RemoteAd remoteAd) {
        this.adUnitId = adUnitId;
        c = remoteAd;
    }

    @Override
    public void show(Activity activity) {
        TextView text = new TextView(activity);
        text.setText("Placeholder ad: the ads service is not part of this build.");
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.setOnShowListener(d -> {
            if (callback() != null) callback().onAdOpened();
        });
        dialog.setOnDismissListener(d -> {
            if (callback() != null) callback().onAdClosed();
        });
        dialog.show();
    }

    ContentCallbackBridge callback() {
        return c != null ? c.contentCallback : null;
    }
}
