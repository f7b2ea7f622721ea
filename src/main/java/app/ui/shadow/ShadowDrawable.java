/*
 * Static helpers work out how far a shadow inset reaches, optionally adding the part of a rounded
 * corner that lies outside its 45-degree diagonal; the drawable itself draws nothing, ignores
 * alpha and color filters, and reports opacity 0.
 */
package app.ui.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class ShadowDrawable extends Drawable
{
    public static final double COS_45_DEG = Math.cos(Math.toRadians(45.0D));

    /**
     * Multiplies the inset by 1.5 before adding the corner term; e.g. inset 4, radius 10, corners
     * on gives 6 + (1 − 0.7071) × 10 ≈ 8.93.
     */
    public static float getInsetOffsetScaled(float inset, float radius, boolean includeCorners)
    {
        inset *= 1.5F;
        if (includeCorners)
            return (float)(inset + (1.0D - COS_45_DEG) * radius);
        return inset;
    }

    /**
     * Same sum without the 1.5 factor, so inset 4, radius 10, corners on gives ≈ 6.93.
     */
    public static float getInsetOffset(float inset, float radius, boolean includeCorners)
    {
        if (includeCorners)
            return (float)(inset + (1.0D - COS_45_DEG) * radius);
        return inset;
    }


    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public void draw(Canvas canvas) {

    }
}
