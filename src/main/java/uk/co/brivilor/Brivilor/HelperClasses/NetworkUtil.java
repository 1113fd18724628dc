/*
 * Holds the app-wide connected flag as LiveData, so observers can react when it changes, and shows
 * the "no connection" toast and snackbar. NetworkStateChangeReceiver writes the flag through
 * setConnected, and other code reads it through isConnected or observes connected. The flag starts
 * as false until the first connectivity broadcast sets it.
 */
package uk.co.brivilor.Brivilor.HelperClasses;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;

public class NetworkUtil {

    public static MutableLiveData<Boolean> connected = new MutableLiveData<>(false);

    private static Toast connectionToast;

    public static void showConnectionToast() {
        // Cancelling the previous toast first stops repeated calls from queueing a stack of
        // identical toasts, and connectionToast keeps only the latest one.
        if (connectionToast != null) {
            connectionToast.cancel();
        }

        if (AppContext.getAppContext() != null) {
            connectionToast = Toast.makeText(AppContext.getAppContext(), "No connection!", Toast.LENGTH_SHORT);
            connectionToast.show();
        }
    }

    public static void showConnectionSnackbar(View rootView, String secondMessage) {
        if (rootView != null) {
            // The text is "No Connection." followed by the given message. Passing SEARCH's message
            // gives "No Connection. Restore connection to carry out search.".
            Snackbar snackbar = Snackbar.make(rootView, SnackbarMessageClass.NOCONNECTION.getMessage() + " " + secondMessage, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    public static boolean isConnected() {
        return connected.getValue();
    }

    public static void setConnected(boolean connected) {
        // MutableLiveData.setValue must run on the main thread, which is where a receiver's
        // onReceive runs by default.
        NetworkUtil.connected.setValue(connected);
    }

    public enum SnackbarMessageClass {

        RESOURCE("Restore connection to view resource."),
        FILTERDOWNLOADS("Restore connection to filter downloads."),
        SEARCH("Restore connection to carry out search."),
        FILTERS("Restore connection to use filters."),
        CONTACTTWINKL("Restore connection to Contact Brivilor."),
        TWINKLLIVECHAT("Restore connection to access BrivilorCares Live Chat."),
        SAVEDFORLATER("Restore connection to view Saved For Later."),
        DOWNLOADED("Restore connection to view Downloaded Resources."),
        RECOMMENDED("Restore connection to view Recommended Resources."),
        CONNECTIONESTABLISHED("Connection Established."),
        NOCONNECTION("No Connection."),
        LET_ME_KNOW("Restore connection to subscribe/unsubscribe to notifications about this resource."),
        NULL("");

        private String message;

        SnackbarMessageClass(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

}
