package uk.co.brivilor.Brivilor.HelperClasses;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import com.tooltip.Tooltip;

/**
 * Responsible for providing a method that allows easy initialisation of a tool tip, containing
 * useful text. It has tooltip associated with it to allow it to be dismissed from outside this
 * class.
 */
public class Tools
{
    /**
     * Holds only the most recently shown tooltip. A new call overwrites the reference, so
     * dismissToolTip reaches only the latest one.
     */
    public static Tooltip tooltip;

    /**
     * Displays a tool tip with information on the the position on the screen, given a specified
     * string.
     *
     * This method will display a tool tip and set the tooltip property to allow the user or method
     * deploying it to dismiss it if necessary.
     *
     * @param anchorView The view to attach the tool tip to.
     * @param gravity The position on the screen to locate the  tool tip.
     * @param toolTipText This will save a specified string in the textview of the tool tip.
     */
    public static void showToolTip(View anchorView, int gravity, String toolTipText)
    {
        // The anchor must be an ImageButton; any other view throws ClassCastException.
        ImageButton btn = (ImageButton) anchorView;
        tooltip = new Tooltip.Builder(btn)
                .setText(toolTipText)
                .setTextColor(Color.WHITE)
                .setGravity(gravity)
                .setCornerRadius(8f)
                .setDismissOnClick(true)
                .show();
    }

    /**
     * A method to allow the dismissal of the tool tip from a different method/class.
     * The tool tip is only dismissed if one has been shown.
     */
    public static void dismissToolTip()
    {
        // Stays null until showToolTip has been called at least once.
        if (tooltip != null)
        {
            tooltip.dismiss();
        }
    }
}
