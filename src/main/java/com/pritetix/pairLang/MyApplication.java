/*
 * At process start, asks Google Play services to install or update the security provider, then
 * creates and initializes a TLSv1.2 SSLContext. If any of the four caught exceptions occurs it is
 * only printed, and startup continues.
 */
package com.pritetix.pairLang;

import android.app.Application;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());

            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments select the default key managers, trust managers and random source.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException
                | KeyManagementException e) {
            e.printStackTrace();
        }
    }
}
