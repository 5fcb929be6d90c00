// Stand-in for a Google Mobile Ads internal class: the loaded interstitial, shown as a placeholder dialog.
package com.google.android.gms.internal.ads;

import adclient.ContentCallbackBridge;
import adclient.RemoteAd;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class LoadedInterstitial extends InterstitialAd {
    public final String adUnitId;
    public final RemoteAd remoteAd;

    public LoadedInterstitial(String adUnitId, RemoteAd remoteAd) {
        this.adUnitId = adUnitId;
        this.remoteAd = remoteAd;
    }

    @Override
    public void show(Activity activity) {
        // Unlike the Google Mobile Ads SDK, which shows a full-screen ad, this stub only opens a
        // plain dialog holding fixed text.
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
        return remoteAd != null ? remoteAd.contentCallback : null;
    }
}
