// Stand-in for a Google Mobile Ads internal class: names the source of an error in `name`.
package com.google.android.gms.internal.ads;

public class ErrorSource {
    public final String name;

    public ErrorSource(String name) {
        this.name = name;
    }
}
