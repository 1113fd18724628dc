// Stand-in for android.support.v4.widget.TextViewCompat (com.android.support:support-compat).
// Tooltip 0.1.9 (com.tooltip.Tooltip) calls it, but support-compat is not served to this build
// (see the README); the call is passed on to androidx.core's TextViewCompat.
package android.support.v4.widget;

import android.widget.TextView;

public final class TextViewCompat {

    private TextViewCompat() {
    }

    public static void setTextAppearance(TextView textView, int resId) {
        androidx.core.widget.TextViewCompat.setTextAppearance(textView, resId);
    }
}
