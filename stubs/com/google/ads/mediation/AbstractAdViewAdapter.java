// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (the mediation adapter).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
