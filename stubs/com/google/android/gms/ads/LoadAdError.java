// Stand-in for Google Mobile Ads' LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // The library prints JSON, with the domain and cause too.
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
