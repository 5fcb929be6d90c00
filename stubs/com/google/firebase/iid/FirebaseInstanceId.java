// Stand-in for Firebase's FirebaseInstanceId; `app` is the app it belongs to.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

public class FirebaseInstanceId {
    public final FirebaseApp app;

    public FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }
}
