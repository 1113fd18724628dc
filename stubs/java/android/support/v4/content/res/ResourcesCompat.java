// Stand-in for android.support.v4.content.res.ResourcesCompat (com.android.support:support-compat).
// Tooltip 0.1.9 (com.tooltip.Tooltip) calls it, but support-compat is not served to this build
// (see the README); the call is passed on to androidx.core's ResourcesCompat.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme)
            throws Resources.NotFoundException {
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
    }
}
