/*
 * Draws the AvatarDrawable image inside a ring: a yellow stroke arc along the outer edge, then the
 * avatar inset within it. The arc is either a full circle or a partial sweep set through
 * setStrokeProgress. setStrokeProgress redraws at once, while callers that set the public
 * fullCircle field call invalidateSelf themselves, as AccountItemView does.
 */
package com.yandex.auth.ui.drawable.avatar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;

import com.yandex.auth.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class StrokedAvatarDrawable extends AvatarDrawable
{
    private int strokeColor;
    private int strokeWidth;
    /**
     * Extra inset applied to the avatar after the stroke width, leaving a gap between the ring and
     * the image.
     */
    private int avatarOffset; // difference between avatar and stroke
    public boolean fullCircle = false;
    /**
     * Sweep of the partial arc in degrees; a value of 0 or less draws no arc unless fullCircle is
     * set.
     */
    private float strokeProgress = 0;
    private final Rect avatarBounds = new Rect();
    private final RectF strokeBounds = new RectF();

    public StrokedAvatarDrawable(Context context, String sourceUrl)
    {
        super(context, sourceUrl);
        Resources res = context.getResources();
        strokeWidth = res.getDimensionPixelOffset(R.dimen.am_avatar_switcher_stroke_width);
        strokeColor = res.getColor(R.color.am_yellow_yandex);
        avatarOffset = res.getDimensionPixelOffset(R.dimen.am_account_avatar_offset);
    }

    @Override
    public void draw(Canvas canvas)
    {
        Rect bounds = getBounds();
        strokeBounds.set(bounds);
        // Inset by half the stroke width because a stroke is centred on its path; e.g. with 100 px
        // bounds and a 4 px stroke the arc runs on a 2..98 rect, so its outer edge stays at the
        // bounds. The avatar is inset by the full width, to 4..96, before the extra offset.
        strokeBounds.inset(strokeWidth / 2f, strokeWidth / 2f);
        avatarBounds.set(bounds);
        avatarBounds.inset(strokeWidth, strokeWidth);
        // Alpha and colour filter are saved because reset clears them, then reapplied so
        // drawable-level alpha and tint still affect both the ring and the avatar.
        int alpha = paint.getAlpha();
        ColorFilter colorFilter = paint.getColorFilter();
        paint.reset();
        paint.setFilterBitmap(false);
        paint.setAntiAlias(true);
        paint.setColorFilter(colorFilter);
        if (fullCircle || strokeProgress > 0) {
            float angle = fullCircle ? 360 : strokeProgress;
            paint.setColor(strokeColor);
            paint.setAlpha(alpha);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // Starts at -90 degrees, the top of the circle, and sweeps clockwise by the given
            // angle.
            canvas.drawArc(strokeBounds, -90, angle, false, paint);
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.DST_OVER);
        paint.reset();
        paint.setAlpha(alpha);
        paint.setColorFilter(colorFilter);
        avatarBounds.inset(avatarOffset, avatarOffset);
        super.drawAvatar(canvas, avatarBounds);
    }

    public void setStrokeProgress(float angle)
    {
        strokeProgress = angle;
        invalidateSelf();
    }
}
