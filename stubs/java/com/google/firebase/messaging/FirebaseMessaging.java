// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging 22.0.0).
// The real SDK cannot run in this build: getInstance() needs a FirebaseApp initialised from the
// values the Gradle google-services plugin generates, Google Play services on the device and the
// Firebase backend, none of which exist here (see the README). Only the members
// the app calls (DefaultTabVC, BrivilorPushNotificationManager) are kept, plus getSubscribedTopics()
// so tests can see the topic subscriptions. Tasks are the real play-services-tasks ones.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** There is no messaging service to register with, so no token: the task fails. */
    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
        return Tasks.forResult(null);
    }

    /** Not in the real SDK: a snapshot of the topics subscribed to, for tests. */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }
}
