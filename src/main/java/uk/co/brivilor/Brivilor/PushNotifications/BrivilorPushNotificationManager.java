/*
 * Receives Firebase Cloud Messaging pushes, turns each one into a system notification, and manages
 * the app's topic subscriptions. onMessageReceived sorts incoming messages into three cases:
 * data-only, notification without a click action, and notification with one. Each case ends in
 * createPushNotificationMessage, which builds the channel and notification and attaches a
 * PendingIntent to NotificationHandler carrying an action string and optional data parameters. The
 * two static methods walk the shared topic array to subscribe or unsubscribe this device.
 */
package uk.co.brivilor.Brivilor.PushNotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.R;

public class BrivilorPushNotificationManager extends FirebaseMessagingService {

    private static final String TAG = "BrivilorPushNotificationM";

    /**
     * Every notification is posted under this one ID, so each new push replaces the one currently
     * shown.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * The builder and the Oreo channel must use this same ID, or the notification is not tied to
     * the channel created below.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "my_notification_channel";

    /**
     * Both subscribe and unsubscribe walk this array in order; "Debug" is skipped only when
     * subscribing.
     */
    public static String[] subscriptionTopics = {"ResourceNotifications", "VirtualHugNotifications", "MotivationMessageNofications", "NewForYouDailyNotifications", "AlexFromBrivilorNotifications", "Debug"};

    // Push Notification Handling

    // Push Notification: On Message Received

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // True when the message has no notification block, meaning a data-only push.
        if (!(remoteMessage.getNotification() != null)) {

            // Handle Data Payload

            if (remoteMessage.getData() != null) {

                // Unlike the other paths, this passes the raw click_action string through without
                // mapping it to an ActionFunction, so NotificationHandler receives exactly what
                // the sender sent, or null.
                String clickAction = remoteMessage.getData().get("click_action");
                String messageTitle = remoteMessage.getData().get("title");
                String messageBody = remoteMessage.getData().get("body");

                Config.showDebug(TAG, "onMessageReceived: Click Action: " + clickAction);

                createPushNotificationMessage(clickAction, messageTitle, messageBody, null);
            }
            // Data-only messages stop here and never reach the click-action handling below.
            return;
        }

        // A notification with no click action takes its action from the function_Type data key and
        // its parameters from data_Parameters.
        if (!(remoteMessage.getNotification().getClickAction() != null)) {

            // Handle no click action notifications...

            Config.showDebug(TAG, "onMessageReceived: Push No Click Action");

            String dataParams = null;
            String actionString = null;
            ActionFunction actionFunction = ActionFunction.Standard;

            if (remoteMessage.getData() != null) {

                Config.showDebug(TAG, "onMessageReceived: Push Body: " + remoteMessage.getNotification().getBody());
                Config.showDebug(TAG, "onMessageReceived: Push Title: " + remoteMessage.getNotification().getTitle());

                dataParams = remoteMessage.getData().get("data_Parameters");
                actionString = remoteMessage.getData().get("function_Type");

                // Guards the lookup, since retrieveActionFunctionValue calls trim on its argument
                // and cannot take null; without a function_Type the action stays Standard.
                if (!(actionString == null)) {
                    actionFunction = retrieveActionFunctionValue(actionString);
                }

                handleNotification(actionFunction, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), dataParams);
            }
            return;
        }

        // Reached only when getClickAction is non-null, so the lookup gets a string; no data
        // parameters are forwarded on this path.
        ActionFunction returnedEnum = retrieveActionFunctionValue(remoteMessage.getNotification().getClickAction());

        // Unknown click actions fall back to Standard

        handleNotification(returnedEnum, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), null);
    }

    enum ActionFunction {

        Search,
        Resource,
        Resources,
        OpenURL,
        Standard,
    }

    private ActionFunction retrieveActionFunctionValue(String actionType) {

        ActionFunction actionFunction = ActionFunction.Standard;

        // Matching ignores case and surrounding spaces, so " OpenURL " maps to OpenURL and any
        // unlisted string keeps the Standard default.
        switch (actionType.trim().toLowerCase()) {

            case "search":
                actionFunction = ActionFunction.Search;
                break;

            case "resource":
                actionFunction = ActionFunction.Resource;
                break;

            case "resources":
                actionFunction = ActionFunction.Resources;
                break;

            case "openurl":
                actionFunction = ActionFunction.OpenURL;
                break;

            case "standard":
                actionFunction = ActionFunction.Standard;
                break;

            default:
                break;
        }

        return actionFunction;
    }

    private void handleNotification(ActionFunction actionKey, String notificationTitle, String notificationBody, @Nullable String dataParams) {

        Config.showDebug(TAG, "handleNotification: Topic action: " + actionKey.toString());
        // toString yields the enum constant name, such as "OpenURL", which becomes the ACTION
        // extra read by NotificationHandler.
        createPushNotificationMessage(actionKey.toString(), notificationTitle, notificationBody, dataParams);
    }

    private void createPushNotificationMessage(String clickAction, String messageTitle, String messageBody, @Nullable String dataParameters) {

        ////////////////////////////////////
        //  Builder for Notifications     //
        ////////////////////////////////////

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        ///////////////////////////////////
        //  Adds Pending Intent          //
        ///////////////////////////////////
        Intent actionIntent = new Intent(this, NotificationHandler.class);
        // These extra keys must match the ones NotificationHandler reads; data_Parameters may be
        // null.
        actionIntent.putExtra("ACTION", clickAction);
        actionIntent.putExtra("data_Parameters", dataParameters);
        PendingIntent actionPendingIntent;

        // FLAG_IMMUTABLE was introduced in API level 23 (Marshmallow)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for
            // NotificationHandler and overwrites its extras, so an older notification's tap
            // carries the newest action and parameters.
            actionPendingIntent = PendingIntent.getService(this, 0,
                    actionIntent, PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_IMMUTABLE);

        } else {

            actionPendingIntent = PendingIntent
                    .getService(this, 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Adds the Default Sound

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        ///////////////////////////////////////
        //     Since android Oreo            //
        //     Notification Channel is need. //
        ///////////////////////////////////////

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelName = "My Notifications";
            String channelDescription = "Channel description";

            // Runs on every notification; creating a channel with an existing ID leaves its
            // importance, sound and vibration as first set, so changes here reach only fresh
            // installs.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setSound(defaultSoundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            notificationChannel.setLightColor(getColor(R.color.brivilorBlue));
            // Waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);

        }

        //////////////////////////////////////////
        //    Sets Notification Properties      //
        //////////////////////////////////////////

        notificationBuilder.setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.login_logo)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle(messageTitle)
                .setContentIntent(actionPendingIntent)
                .setContentText(messageBody);

        // Posts with the fixed ID, replacing any notification this service showed earlier.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////                                        ////////////////////////
    //////////////////////////////   FIREBASE PUSH NOTIFICATIONS TOPICS  /////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public static void subscribeToBrivilorPushNotification() {

        for (int i = 0; i < subscriptionTopics.length; i++) {

            // The Debug topic is never subscribed here, yet the log line below still reports it as
            // subscribed.
            if (!subscriptionTopics[i].equalsIgnoreCase("Debug")) {
                FirebaseMessaging.getInstance().subscribeToTopic(subscriptionTopics[i]);
            }
            Config.showDebug(TAG, "subscribeToBrivilorPushNotification: User Subscribed To: " + subscriptionTopics[i]);
        }
    }

    public static void unSubscribeToBrivilorPushNotification() {

        for (int i = 0; i < subscriptionTopics.length; i++) {

            // Unlike subscribing, this also unsubscribes from Debug.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(subscriptionTopics[i]);
            Config.showDebug(TAG, "unSubscribeToBrivilorPushNotification: User Unsubscribed From: " + subscriptionTopics[i]);
        }
    }
}
