// Stand-in for Google Mobile Ads' AdRequest, built from its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    // Stand-in for Google Mobile Ads' AdRequest.Builder, built by kind.
    public static class Builder {
        public final int kind;

        public Builder(int kind) {
            this.kind = kind;
        }
    }
}
