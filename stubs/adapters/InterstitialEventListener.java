// Stand-in for Google Mobile Ads' MediationInterstitialListener (shrunk name adapters.InterstitialEventListener).
package adapters;

public interface InterstitialEventListener {
}
