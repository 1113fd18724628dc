// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics 18.4.3).
// The real SDK cannot run in this build: getInstance() needs a FirebaseApp initialised from the
// values the Gradle google-services and Crashlytics plugins generate and the Firebase backend,
// none of which exist here (see the README). Only the member the app calls
// (DefaultTabVC.onCreate) is kept; no crash reports are sent.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Accepted and ignored: there is nowhere to send reports. */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
