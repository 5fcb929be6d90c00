// Stand-in for Google Mobile Ads' AdRequest.Builder (shrunk name requests.RequestBuilder, built by kind).
package requests;

public class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
