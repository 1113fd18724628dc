// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging 22.0.0).
// The real class is built only by the Firebase SDK from a push delivered by Google Play services,
// neither of which exists in this build (see the README). Only the getters the
// app calls (BrivilorPushNotificationManager.onMessageReceived) are kept, plus public constructors
// so a test can hand a message to the service as the messaging service would.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    /**
     * @param data  the data payload (null = empty)
     * @param title notification title; with body and clickAction all null the message is
     *              data-only and getNotification() returns null
     */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this(data, title, body, null);
    }

    public RemoteMessage(Map<String, String> data, String title, String body, String clickAction) {
        this.data = data == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = (title == null && body == null && clickAction == null)
                ? null : new Notification(title, body, clickAction);
    }

    /** Never null, as in the real SDK. */
    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String clickAction;

        Notification(String title, String body, String clickAction) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }
    }
}
