/*
 * Draws the banner shape, a 540 by 60 rectangle with a triangular notch cut into its right edge,
 * onto any Canvas. drawPackageBanner first asks resizingBehaviorApply to map the fixed design
 * frame onto the caller's target rectangle. It then translates and scales the canvas so the
 * hard-coded path coordinates land inside that mapped frame, and fills and strokes the path in the
 * given colour. The canvas matrix is saved before and restored after, so the caller's canvas state
 * is unchanged on return.
 */
package uk.co.brivilor.Brivilor.PackageBanners;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BrivilorPackageBannerCanvas {

    public enum ResizingBehavior {
        AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch, //!< The content is stretched to match the entire target rectangle.
        Center, //!< The content is centered in the target rectangle, but it is NOT resized.
    }


    /**
     * Static objects that every draw call resets and reuses, so their contents are valid only
     * during a single call.
     */
    private static class CacheForPackageBanner {

        private static Paint paint = new Paint();
        /**
         * The design-space frame; the divisors 540 and 60 in drawPackageBanner must stay equal to
         * its width and height.
         */
        private static RectF originalFrame = new RectF(0, 0, 540, 60);
        private static RectF resizedFrame = new RectF();

        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
    }


    public static void drawPackageBanner(Canvas canvas) {
        drawPackageBanner(canvas, new RectF(0, 0, 540, 60), ResizingBehavior.AspectFit, Color.parseColor("#601a91"));
    }

    public static void drawPackageBanner(Canvas canvas,
                                         RectF targetFrame,
                                         ResizingBehavior resizing,
                                         int colour) {

        Paint paint = BrivilorPackageBannerCanvas.CacheForPackageBanner.paint;
        RectF originalFrame = BrivilorPackageBannerCanvas.CacheForPackageBanner.originalFrame;

        //// Save the context for undoing Aspect Ratio Fit.
        canvas.save();

        {
            //// Resize To Target Frame
            RectF resizedFrame = BrivilorPackageBannerCanvas.CacheForPackageBanner.resizedFrame;
            // For AspectFit with a 1080 by 60 target, xRatio is 2 and yRatio 1, so the frame stays
            // 540 by 60 and is centred from x 270 to 810; the scale below is then 1 by 1.
            BrivilorPackageBannerCanvas.resizingBehaviorApply(resizing, originalFrame, targetFrame, resizedFrame);
            canvas.translate(resizedFrame.left, resizedFrame.top);
            canvas.scale(resizedFrame.width() / 540.0f, resizedFrame.height() / 60.0F);


            //// Banner shape
            RectF bezierRect = BrivilorPackageBannerCanvas.CacheForPackageBanner.bezierRect;
            bezierRect.set(0.5f, 0.5f, 539.5f, 60.5f);
            Path bezierPath = BrivilorPackageBannerCanvas.CacheForPackageBanner.bezierPath;
            bezierPath.reset();
            // The path is left open: the fill closes it implicitly, while the stroke pass draws
            // only the four listed segments, so the left edge gets no stroke.
            bezierPath.moveTo(0.5f, 0.5f);
            bezierPath.lineTo(539.5f, 0.5f);
            bezierPath.lineTo(513.5f, 30.0f);
            bezierPath.lineTo(539.5f, 60.5f);
            bezierPath.lineTo(0.5f, 60.5f);
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colour);
            canvas.drawPath(bezierPath, paint);

            // Reset clears the fill style and anti-alias state from the fill pass before the
            // stroke settings are applied.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1);
            paint.setStrokeMiter(10);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colour);
            canvas.drawPath(bezierPath, paint);
            canvas.restore();

        }
        //// Restore the context to undo Aspect Ratio Fit
        canvas.restore();
    }

    ///// Resizing Behavior Apply

    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // An identical or null target leaves the design frame unchanged.
        if ((rect.equals(target)) || (target == null)) {
            result.set(rect);
            return;
        }

        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        float scale;
        // Ratios of target to design size per axis; abs keeps them positive when either rectangle
        // is inverted.
        float xRatio = Math.abs(target.width() / rect.width());
        float yRatio = Math.abs(target.height() / rect.height());

        switch (behavior) {
            case AspectFit: {
                // The smaller ratio keeps the whole shape inside the target, while AspectFill
                // below takes the larger ratio and may overflow one axis.
                scale = Math.min(xRatio, yRatio);
                break;
            }
            case AspectFill: {
                scale = Math.max(xRatio, yRatio);
                break;
            }
            case Center: {
                scale = 1f;
                break;
            }
            default: {
                scale = 0.0f;
            }
        }
        // Center keeps the design size via a scale of 1, and all three aspect modes centre the
        // scaled frame on the target centre.
        float newWidth = Math.abs(rect.width() * scale);
        float newHeight = Math.abs(rect.height() * scale);

        result.set(target.centerX() - newWidth / 2,
                target.centerY() - newHeight / 2,
                target.centerX() + newWidth / 2,
                target.centerY() + newHeight / 2);
    }
}
