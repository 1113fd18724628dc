package uk.co.brivilor.Brivilor.PushNotifications;

import android.app.IntentService;
import android.content.Intent;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC;
import uk.co.brivilor.Brivilor.View.ViewControllers.LaunchScreenVC;

/**
 * An {@link IntentService} subclass for handling push notification actions in
 * a service on a separate handler thread.
 */
public class NotificationHandler extends IntentService {

    private static final String TAG = "NotificationHandler";

    public NotificationHandler() {
        super("Brivilor Notification Handler");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // "ACTION" is the extra BrivilorPushNotificationManager puts on the notification intent.
        // "function_Type" is tried when it is absent, and both may be null.
        String clickAction = intent.getStringExtra("ACTION");
        String dataParameters = intent.getStringExtra("data_Parameters");

        if (clickAction == null) {
            clickAction = intent.getStringExtra("function_Type");
        }
        initializeResponse(clickAction, dataParameters);
    }

    private void initializeResponse(String notificationAction, String dataParams) {

        Config.showDebug(TAG, "initializeResponse: PN String " + notificationAction);

        // When the app is not running, only the launch screen opens, and the action and parameters
        // are not passed to it. NEW_TASK is required to start an activity from a service.
        if (DefaultTabVC.applicationRunning == null) {

            Config.showDebug(TAG, "App was closed and was opened by a Push Notification");

            Intent intent = new Intent(this.getApplicationContext(), LaunchScreenVC.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);

        } else {

            Config.showDebug(TAG, "App was closed and was opened by a Push Notification");

            // This runs on the service's worker thread, not the main thread.
            DefaultTabVC.filterActionFunction(notificationAction, dataParams);
        }
    }
}
