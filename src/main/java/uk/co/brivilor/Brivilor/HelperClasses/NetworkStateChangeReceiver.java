/*
 * Receives system connectivity broadcasts, stores the result in the shared NetworkUtil flag and
 * re-sends it inside the app as a local broadcast with action NETWORK_AVAILABLE_ACTION and the
 * boolean extra IS_NETWORK_AVAILABLE. When the state goes from disconnected to connected, it
 * retries each start-up API load whose success flag in AppStaticVariableManager is still false. It
 * then refreshes the active fragment through ActiveFragmentManager. The static
 * lastNetworkStateConnected keeps the previous state between broadcasts, so the retries run only
 * on that offline-to-online change.
 */
package uk.co.brivilor.Brivilor.HelperClasses;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.Controller.AppStaticVariableManager;
import uk.co.brivilor.Brivilor.Controller.Cards;
import uk.co.brivilor.Brivilor.Controller.Folders;
import uk.co.brivilor.Brivilor.Controller.Home;
import uk.co.brivilor.Brivilor.Controller.Resources;

public class NetworkStateChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkStateChangeRecei";

    /**
     * Static, so the last known state is shared by every instance of this receiver. Starts
     * connected, so the first report at start-up retries nothing; DefaultTabVC makes the first
     * calls.
     */
    private static boolean lastNetworkStateConnected = true;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Intent connectionStateIntent = new Intent(NETWORK_AVAILABLE_ACTION);
        // isConnectedToInternet runs before the local broadcast is sent and may start API retries.
        // It returns false when the context is null or any exception is thrown.
        connectionStateIntent.putExtra(IS_NETWORK_AVAILABLE, isConnectedToInternet(context));
        LocalBroadcastManager.getInstance(context).sendBroadcast(connectionStateIntent);
    }

    private boolean isConnectedToInternet(Context context) {
        boolean isConnected = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    NetworkUtil.setConnected(true);
                } else {
                    NetworkUtil.setConnected(false);
                }

                // NetworkUtil.isConnected was set just above, so this is true only when the
                // previous broadcast saw no connection and this one sees one, for example false
                // then true.
                if(!lastNetworkStateConnected && NetworkUtil.isConnected()) {
                    Config.showDebug(TAG, "isConnectedToInternet: Refreshing current fragment");

                    if(!AppStaticVariableManager.isInitFoldsCallSuccess()) {
                        new Folders().foldersFromAPI(true);
                    }

                    if(!AppStaticVariableManager.isInitNFYCallSuccess()) {
                        new Resources().newForYouFromAPI(true);
                    }

                    if(!AppStaticVariableManager.isInitCardsCallSuccess()) {
                        new Cards().homeCardsFromAPI(true);
                    }

                    if(!AppStaticVariableManager.isInitHomeCallSuccess()) {
                        new Home().homeFromAPI(0,true);
                    }

                    if(!AppStaticVariableManager.isInitResCallSuccess()) {
                        new Resources().resourcesSavedForLaterFromAPI(0,true);
                    }

                    if (ActiveFragmentManager.getCurrentActiveFragment() != null) {
                        ActiveFragmentManager.refreshCurrentFragment();
                    }
                }

                // The stored state is updated only after the retry check, so that check compares
                // against the previous broadcast. Swapping these steps would make the retry
                // condition always false.
                if (lastNetworkStateConnected != NetworkUtil.isConnected()) {
                    lastNetworkStateConnected = NetworkUtil.isConnected();
                    Config.showDebug(TAG,"isConnectedToInternet: Connected: " + lastNetworkStateConnected);
                }

                // The returned value is worked out again from activeNetwork rather than read back
                // from NetworkUtil.
                isConnected = activeNetwork != null &&
                        activeNetwork.isConnected();
            } catch (Exception e){
                Log.e(NetworkStateChangeReceiver.class.getName(), e.getMessage());
            }
        }
        return isConnected;
    }

    public static final String NETWORK_AVAILABLE_ACTION = "uk.co.brivilor.Brivilor.NetworkAvailable";
    public static final String IS_NETWORK_AVAILABLE = "isNetworkAvailable";
}
