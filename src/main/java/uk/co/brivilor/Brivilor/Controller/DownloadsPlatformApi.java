package uk.co.brivilor.Brivilor.Controller;

import android.app.NotificationChannel;

import uk.co.brivilor.Brivilor.View.ViewControllers.LoginVC;

/**
 * Thin wrappers over platform methods that were added in newer Android API levels.
 */
public final class DownloadsPlatformApi {

    /**
     * NotificationChannel exists only from API 26, so callers must check the level first.
     */
    public static android.app.NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new android.app.NotificationChannel(id, name, importance);
    }

    /**
     * Activity.requestPermissions exists only from API 23.
     */
    public static void requestPermissions(LoginVC activity, String[] perms, int requestCode) {
        activity.requestPermissions(perms, requestCode);
    }
}
