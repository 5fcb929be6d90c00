package com.pritetix.pairLang;

import Q1.a_2;

import android.app.Application;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import q1.g;
import q1.h;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Any of the listed failures is only logged, so the application still starts.
        try {
            a_2.a(getApplicationContext());

            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Passing nulls to init uses the platform default key managers, trust managers and
            // random source.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (h | g | NoSuchAlgorithmException
                | KeyManagementException e) {
            e.printStackTrace();
        }
    }
}
