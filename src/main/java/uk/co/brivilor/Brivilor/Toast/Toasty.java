/*
 * Builds coloured toasts by inflating toast_layout, tinting its background with a fixed colour and
 * styling its text view white, at a shared size and typeface. The static textSize and typeface are
 * read by make on every call. Config copies their current values, lets callers change them, and
 * writes them back on apply, so the new values reach only toasts made afterwards. Each factory
 * returns the Toast unshown.
 */
package uk.co.brivilor.Brivilor.Toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import uk.co.brivilor.Brivilor.R;

/**
 * Coloured toasts built from R.layout.toast_layout. Text size and typeface are global: set them
 * with Config.getInstance().setX(..).apply(); they stay for every later toast.
 */
public class Toasty {

    /**
     * Colours are ARGB, and the FF alpha makes them opaque.
     */
    private static final int ERROR_COLOR = 0xFFD50000;
    private static final int SUCCESS_COLOR = 0xFF388E3C;
    private static final int INFO_COLOR = 0xFF3F51B5;

    private static int textSize = 16; // sp
    private static Typeface typeface = null; // null = the layout's own

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, ERROR_COLOR);
    }

    public static Toast success(Context context, CharSequence message) {
        return success(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, SUCCESS_COLOR);
    }

    /**
     * info has only the three-argument form. Callers must pass a duration such as
     * Toast.LENGTH_SHORT.
     */
    public static Toast info(Context context, CharSequence message, int duration) {
        return make(context, message, duration, INFO_COLOR);
    }

    private static Toast make(Context context, CharSequence message, int duration, int color) {
        View root = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        Drawable background = root.getBackground();
        if (background != null) {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views loaded from the same resource.
            background = background.mutate();
            background.setTint(color);
            root.setBackground(background);
        } else {
            // Without a background drawable, the root view gets the plain colour instead.
            root.setBackgroundColor(color);
        }
        // The layout must contain a TextView with id toast_text, or setText fails on null.
        TextView text = root.findViewById(R.id.toast_text);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        // The size is in sp, so it scales with the user's font setting.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // A null typeface keeps whatever the layout declares.
        if (typeface != null) {
            text.setTypeface(typeface);
        }
        Toast toast = new Toast(context);
        toast.setView(root);
        toast.setDuration(duration);
        // Callers must call show() themselves.
        return toast;
    }

    /** Each getInstance() starts from the current settings; apply() makes them current. */
    public static class Config {
        /**
         * These initialisers snapshot the current globals. Any value a Config never sets is
         * written back unchanged by apply.
         */
        private int textSize = Toasty.textSize;
        private Typeface typeface = Toasty.typeface;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config setTextSize(int sizeInSp) {
            textSize = sizeInSp;
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * For example, getInstance().setTextSize(20).apply() makes later toasts 20 sp and rewrites
         * the typeface with the value copied at getInstance.
         */
        public void apply() {
            Toasty.textSize = textSize;
            Toasty.typeface = typeface;
        }
    }
}
