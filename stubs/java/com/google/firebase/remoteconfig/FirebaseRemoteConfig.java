// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config 21.5.0).
// The real SDK cannot run in this build: getInstance() needs a FirebaseApp initialised from the
// values the Gradle google-services plugin generates and the Firebase backend to fetch from, none
// of which exist here (see the README). Only the members the app calls
// (HelperClasses/RemoteConfigFirebase.java) are kept, answering as a config that was never
// fetched: fetch fails, activate activates nothing, values are the static defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** No backend to fetch from: the task fails. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forException(new IllegalStateException("Remote config fetch failed: no Firebase backend"));
    }

    /** Nothing was fetched, so nothing is activated: completes with false. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
