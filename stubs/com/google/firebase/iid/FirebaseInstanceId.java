// Stand-in for Firebase's FirebaseInstanceId; `b` is the app it belongs to.
package com.google.firebase.iid;

import appcore.AppInstance;

public class FirebaseInstanceId {
    public final AppInstance b;

    public FirebaseInstanceId(AppInstance app) {
        b = app;
    }
}
