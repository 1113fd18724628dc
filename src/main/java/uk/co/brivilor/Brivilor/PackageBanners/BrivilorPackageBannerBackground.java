/*
 * Custom View that paints the notched package banner over its whole bounds in one colour. Every
 * constructor funnels into init to pick the colour, onDraw hands it to
 * BrivilorPackageBannerCanvas, and setCanvasColour swaps it and requests a redraw.
 */
package uk.co.brivilor.Brivilor.PackageBanners;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.R;

public class BrivilorPackageBannerBackground extends View {
    private static final String TAG = "BrivilorPackageBannerBack";
    private int packageBannerColour;

    public BrivilorPackageBannerBackground(Context context) {
        super(context);
        init(null, 0);
    }

    public BrivilorPackageBannerBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BrivilorPackageBannerBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BrivilorPackageBannerBackground, defStyle, 0);

        // Read as a plain int, so the attribute must hold a resolved ARGB colour; when it is
        // absent the brivilorBlue resource is resolved as the fallback.
        packageBannerColour = typedArray.getInt(R.styleable.BrivilorPackageBannerBackground_packageBannerColour, getResources().getColor(R.color.brivilorBlue));

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Stretch maps the 540 by 60 design onto the exact view size, so a 1080 by 60 view scales
        // x by 2 and y by 1.
        BrivilorPackageBannerCanvas.drawPackageBanner(canvas, new RectF(0f, 0f, this.getWidth(), this.getHeight()), BrivilorPackageBannerCanvas.ResizingBehavior.Stretch, packageBannerColour);

    }

    /**
     * Takes an ARGB colour int, not a colour resource ID such as getPackageColourFromID returns;
     * invalidate makes the change show on the next draw.
     */
    public void setCanvasColour(int colour) {
        Config.showDebug(TAG, "setCanvasColour: Changing Brivilor Package Banner Colour");
        packageBannerColour = colour;
        invalidate();
    }
}
