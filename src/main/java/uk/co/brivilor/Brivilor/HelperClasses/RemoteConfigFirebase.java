package uk.co.brivilor.Brivilor.HelperClasses;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.greenrobot.eventbus.EventBus;

import uk.co.brivilor.Brivilor.BuildConfig;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;

/**
 * Reads remote config and the stored app version. Both are compared with BuildConfig.VERSION_NAME,
 * and a mismatch would prompt an update or log the user out.
 */
public class RemoteConfigFirebase {

    private static final String TAG = "RemoteConfigFirebase";

    // APP VERSION
    public static String FIREBASE_VERSION_KEY = "latest_android_version";
    public static String APP_VERSION_KEY = "AppVersion";
    public static String APP_DEBUG_TAG = "***AppStatus***";

    // CARDS ENABLED
    public static String FIREBASE_CARDS_ENABLED = "cards_enabled";
    public static String CARDS_ENABLED_DEBUG_TAG = "***CardsEnabled***";


    /**
     * The listener is tied to the activity, so Play services drops the callback if the activity
     * stops first. If the fetch fails, the failure is only logged and no event is posted.
     */
    public static void retrieveFirebaseDataWForDebug(Activity activity, boolean debug)
    {
        final FirebaseRemoteConfig firebaseConfigurator = FirebaseRemoteConfig.getInstance();

        // In debug the cache expiry is 0 seconds so values are fetched every time, otherwise one hour
        firebaseConfigurator.fetch(debug ? 0 : 3600)
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {

                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            firebaseConfigurator.activate();

                            // Get App Latest Version
                            if(firebaseConfigurator.getString(FIREBASE_VERSION_KEY) != null)
                            {

                                String firebaseVersion = firebaseConfigurator.getString(FIREBASE_VERSION_KEY);
                                Config.showDebug(APP_DEBUG_TAG , "Firebase Version Code = " + firebaseVersion);

                                // This tests equality, not ordering. A remote value of "2.49.0"
                                // also posts appUpdatePrompt, as does any other value that differs
                                // from the build version.
                                if(!firebaseVersion.equalsIgnoreCase(BuildConfig.VERSION_NAME)) // The Value is Not The Same As The Current Build E.g Prompt User To Update
                                {
                                    Config.showDebug(APP_DEBUG_TAG, "User Should Update Their Version 2.50.1 To " + firebaseVersion);
                                    NotificationEvent notificationEvent = new NotificationEvent();
                                    notificationEvent.neName = NotificationCentre.Name.appUpdatePrompt;
                                    EventBus.getDefault().post(notificationEvent);
                                }
                            }
                            else
                            {
                                Config.showDebug(APP_DEBUG_TAG,"Fatal Error Download FireBase Version Key");
                            }

                            // Get Cards Enabled Status
                           if(firebaseConfigurator.getBoolean(FIREBASE_CARDS_ENABLED))
                            {

                                boolean isCardsEnabled = firebaseConfigurator.getBoolean(FIREBASE_CARDS_ENABLED);
                                Config.showDebug(CARDS_ENABLED_DEBUG_TAG, "Firebase Cards Enabled = " + isCardsEnabled);

                                if(isCardsEnabled)
                                {
                                    NotificationEvent notificationEvent = new NotificationEvent();
                                    notificationEvent.neName = NotificationCentre.Name.cardsEnabled;
                                    EventBus.getDefault().post(notificationEvent);
                                }
                            }
                        } else {
                            Config.showDebug(TAG, "onComplete: Task Unsuccessful");
                        }
                    }
                });
    }


    /**
     * getPreferences is scoped to the activity passed in. It must be the same activity each time,
     * otherwise the stored version looks absent and the method behaves as on a first launch. A
     * first launch only stores the version. A later mismatch stores the new version and then logs
     * out.
     */
    public static void checkAppVersion(Activity activity)
    {
        Config.showDebug(APP_DEBUG_TAG,"Version = 2.50.1");
        Config.showDebug(APP_DEBUG_TAG,"Build = 66");

        // Does The User Have Their App Version Number Stored
        // E.g. On App First Launch It Won't
        // Does the App Version Stored Match Then Do Nothing
        // Else is User Not Storing

        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();


        /**
         *
         * Check If User Has Stored The App Version In Their SharedPreferences
         *
         * If Null Then Means the User Has Not Saved It
         */
        if(preferences.getString(APP_VERSION_KEY,null) != null) {

            // Check If The User Has Upgraded To This Version
            // If They Have Then Log Them Out
            if (preferences.getString(APP_VERSION_KEY, null).equalsIgnoreCase(BuildConfig.VERSION_NAME)) {
                Config.showDebug(APP_DEBUG_TAG, "Users Version Matches The Latest Build");
                // Do Nothing
            } else {

                Config.showDebug(APP_DEBUG_TAG, "The User Has Updated Their Application So Do A Clean Launch");
                // Store The New Version And Do A Clean Launch For The User
                editor.putString(APP_VERSION_KEY, BuildConfig.VERSION_NAME);
                // The new version is stored before logOut runs, so the next launch of the same
                // build does not log out again. apply updates memory at once and writes to disk
                // later.
                editor.apply();
                Users users = new Users();
                users.logOut();
            }

        }
        else {
            // If The Key/value Is Not Set Represents The User Never Set It Therefore Set It
            editor.putString(APP_VERSION_KEY, BuildConfig.VERSION_NAME);
            editor.commit();
            Config.showDebug(APP_DEBUG_TAG,"The User Is Storing Their Application Version For The First Time");
        }
    }


}
