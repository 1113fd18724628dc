/*
 * Builds the app's user-agent string from the Android release, the BuildConfig version name and a
 * device name made from the maker and model. userAgentString calls getAndroidVersion and
 * getDeviceName in turn, and getDeviceName uses capitalize. The result is upper-cased and logged
 * through Config.showDebug, which prints only in debug mode.
 */
package uk.co.brivilor.Brivilor.HelperClasses;

import android.os.Build;

import java.util.Locale;

import uk.co.brivilor.Brivilor.BuildConfig;

public final class APIHelpers {

    /**
     * The whole string is upper-cased at the end, in the root locale. For example, release "13",
     * maker "samsung" and model "SM-G991B" give "BRIVILOR-ANDROID 13-TWINKLAPP 2.50.1-SAMSUNG SM-G991B".
     */
    public static String userAgentString() {

        StringBuilder res = new StringBuilder();
        res.append("BRIVILOR-ANDROID ")
                .append(getAndroidVersion())
                .append("-BrivilorApp")
                .append(" ")
                .append(BuildConfig.VERSION_NAME)
                .append("-")
                .append(getDeviceName());

        String result = res.toString().toUpperCase(Locale.ROOT);
        Config.showDebug("UserAgent: ", result);
        return result;
    }

    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-insensitive check keeps the maker from being repeated. Maker "samsung" with
        // model "Samsung Galaxy" gives "Samsung Galaxy", while maker "Google" with model "Pixel"
        // gives "Google Pixel".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        // A null or empty release becomes "unknownAndroid", which userAgentString then
        // upper-cases.
        if ((release == null) || (release.equalsIgnoreCase(""))) {
            return "unknownAndroid";
        } else {
            return release;
        }
    }

    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        // Only the first character is changed, so "samsung" gives "Samsung", while null or empty
        // input gives "".
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
