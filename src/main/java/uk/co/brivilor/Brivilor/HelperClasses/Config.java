/*
 * showDebug writes to the Android info log only while the static debugMode flag is set.
 */
package uk.co.brivilor.Brivilor.HelperClasses;

import android.util.Log;

public class Config {

    public static boolean debugMode;

    // DEBUG HELPER
    public static void showDebug(String title, String text) {
        if (debugMode) {
            Log.i( title, text );
        }
    }
}
