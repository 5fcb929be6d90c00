// Stand-in for Google Mobile Ads' AdRequest (shrunk name adsapi.AdRequestInfo), built from a RequestBuilder.
package adsapi;

import requests.RequestBuilder;

public class AdRequestInfo {
    public final RequestBuilder builder;

    public AdRequestInfo(RequestBuilder builder) {
        this.builder = builder;
    }
}
