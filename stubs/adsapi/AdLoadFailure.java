// Stand-in for Google Mobile Ads' LoadAdError (shrunk name adsapi.AdLoadFailure).
package adsapi;

public class AdLoadFailure {
    public final int code;
    public final String message;

    public AdLoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
