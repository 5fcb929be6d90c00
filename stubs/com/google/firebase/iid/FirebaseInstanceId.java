// Stand-in for Firebase's FirebaseInstanceId; `app` is the app it belongs to.
package com.google.firebase.iid;

import appcore.AppInstance;

public class FirebaseInstanceId {
    public final AppInstance app;

    public FirebaseInstanceId(AppInstance app) {
        this.app = app;
    }
}
