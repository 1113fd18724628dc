package uk.co.brivilor.Brivilor.HelperClasses;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * The application class (android:name in the manifest). It keeps the application context for
 * classes that have none of their own, and registers the connectivity receiver: a manifest entry
 * for CONNECTIVITY_ACTION is not delivered to apps targeting API 24+, and until the receiver runs
 * NetworkUtil reports no connection.
 */
public class AppContext extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        // CONNECTIVITY_ACTION is sticky, so the receiver runs at once with the current state and
        // then on each change, on the main thread. It comes from the system, which reaches a
        // receiver that is not exported; from API 33 the flag is given explicitly.
        NetworkStateChangeReceiver receiver = new NetworkStateChangeReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Null until the application's onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }
}
