// Stand-in for Google Mobile Ads' MediationInterstitialListener.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
}
