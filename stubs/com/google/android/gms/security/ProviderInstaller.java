// Stand-in for Play services' ProviderInstaller: checks that the platform's security provider serves TLS 1.2.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public final class ProviderInstaller {
    public static void installIfNeeded(Context context) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        try {
            // Installs no provider and only checks the platform's, unlike Play services, which
            // installs its own security provider.
            SSLContext.getInstance("TLSv1.2").init(null, null, null);
        } catch (NoSuchAlgorithmException e) {
            throw new GooglePlayServicesNotAvailableException("No security provider serves TLSv1.2");
        } catch (KeyManagementException e) {
            throw new GooglePlayServicesRepairableException("The security provider could not be set up", e);
        }
    }
}
