/*
 * Builds a User-Agent string describing the Android version, the app and its version, the device,
 * and a hashed per-device identifier. userAgentString joins the results of the public helpers,
 * each wrapped in braces, and uppercases the whole string. getDeviceName and getAndroidVersion
 * read Build fields. getAppName, getPackageName and getAppSetID read the application context from
 * AppContext.getAppContext().
 */
package uk.co.brivilor.brivilor.androidbase.brivilorApiPurchasePackage.webAPI.extensions

import android.os.Build
import android.provider.Settings
import java.util.Locale
import uk.co.brivilor.Brivilor.BuildConfig
import uk.co.brivilor.Brivilor.HelperClasses.AppContext
import uk.co.brivilor.Brivilor.HelperClasses.Encryptions

class WebHelpers {
    companion object {
        /**
         * For example, Android 14, label "MyApp", version 1.2 and device "Acme X1" give
         * "BRIVILOR-{ANDROID 14}-{MYAPP APP 1.2}-{ACME X1}-{<dashed id>}".
         */
        fun userAgentString(): String {
            // The whole string is uppercased with the root locale, so the app and device names
            // appear in plain ASCII capitals whatever the device's language.
            return ("BRIVILOR-{ANDROID " + getAndroidVersion() + "}-{" + getAppName() + " " + getAppVersion() + "}-{" + getDeviceName() + "}-{" + getAppSetID() + "}").uppercase(Locale.ROOT)
        }

        fun getAppVersion(): String {
            return BuildConfig.VERSION_NAME
        }

        private fun capitalized(str: String): String {
            // Only the first character changes, in the root locale like the rest of the user agent;
            // an empty string is returned unchanged.
            if (str.length > 0) {
                val first: Char = str.get(0)
                return buildString {
                    append(if (first.isLowerCase()) first.titlecase(Locale.ROOT) else first.toString() + "")
                    this.append(str.substring(1))
                }
            }
            return str
        }

        // Formats a 32-character hash as 8-4-4-4-12 groups
        private fun postProcessAppSetID(id: String): String {
            // For example, "0123456789abcdef0123456789abcdef" becomes
            // "01234567-89ab-cdef-0123-456789abcdef". The input needs at least 20 characters, or
            // substring throws StringIndexOutOfBoundsException.
            return id.substring(0, 8) + "-" + id.substring(
                8,
                12
            ) + "-" + id.substring(12, 16) + "-" + id.substring(16, 20) + "-" + id.substring(20)
        }

        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The prefix test ignores case, so the manufacturer is not repeated: model "acme X1"
            // from "Acme" gives "Acme X1", while model "X1" gives "Acme X1".
            return if (model.lowercase(Locale.ROOT).startsWith(manufacturer.lowercase(Locale.ROOT)))
                capitalized(model)
            else capitalized(manufacturer) + " " + model
        }

        fun getAppName(): String {
            val context = AppContext.getAppContext()
            // The " APP" suffix ends up as, for example, "MYAPP APP" once userAgentString
            // uppercases it.
            return (context.applicationInfo.loadLabel(context.packageManager).toString() + " APP") ?: "this app"
        }

        fun getPackageName(): String {
            val context = AppContext.getAppContext()
            return context.packageName
        }

        fun getAppSetID(): String {
            // Hashes the ANDROID_ID secure setting with Encryptions.md5 before grouping it, so the
            // raw ID does not appear in the agent string.
            return postProcessAppSetID(
                Encryptions.md5(
                    Settings.Secure.getString(
                        AppContext.getAppContext().contentResolver, "android_id"
                    )
                )
            )
        }

        fun getAndroidVersion(): String {
            val version = Build.VERSION.RELEASE
            // An empty or null RELEASE becomes "unknownAndroid", which shows as UNKNOWNANDROID in
            // the user agent.
            return if (version == null || version.equals("", ignoreCase = true)) "unknownAndroid" else version
        }
    }

}
