// Stand-in for Google Mobile Ads' AdError as sent to the client.
package adclient;

public class AdErrorInfo {
    public final int code;
    public final String message;
    public final String domain;
    public final AdErrorInfo cause;
    public final Object responseInfo;

    public AdErrorInfo(int code, String message, String domain, AdErrorInfo cause, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
