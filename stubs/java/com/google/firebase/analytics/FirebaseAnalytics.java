// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics 17.4.0).
// The real SDK cannot run in this build: getInstance() needs a FirebaseApp initialised from the
// values the Gradle google-services plugin generates, Google Play services on the device and the
// Firebase backend, none of which exist here (see the README). Only the members
// the app calls (HelperClasses/AnalyticsFirebase.java) are kept; events go nowhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /** One shared instance per process, as the real SDK gives. */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** No analytics backend: the event is dropped. */
    public void logEvent(String name, Bundle params) {
    }
}
