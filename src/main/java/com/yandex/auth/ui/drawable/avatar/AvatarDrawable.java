/*
 * Draws a circle inscribed in its bounds. The circle is filled with the avatar bitmap scaled to
 * cover it, or with a grey placeholder when there is no bitmap. The constructor starts the load
 * through ImageLoader and shows at once whatever load returns. onBitmapLoaded later swaps in the
 * loaded bitmap and redraws. Alpha and color filter live on the shared paint, so draw rebuilds the
 * paint around them each time.
 */
package com.yandex.auth.ui.drawable.avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.yandex.auth.R;
import com.yandex.auth.ob.ImageLoader;

/**
 * An account's avatar in a circle: grey until the picture at its URL has loaded.
 */
public class AvatarDrawable extends Drawable implements ImageLoader.Listener {
    private static final int PLACEHOLDER_COLOR = 0xFFBDBDBD;

    protected final Paint paint = new Paint();
    private Bitmap avatar;
    private final Matrix matrix = new Matrix();

    public AvatarDrawable(Context context, String sourceUrl) {
        // An empty or null URL loads nothing, which leaves the placeholder for good.
        if (!TextUtils.isEmpty(sourceUrl)) {
            avatar = ImageLoader.getInstance().load(context, sourceUrl, new ImageLoader.BitmapCallback(this), null,
                    R.drawable.ui_kit_icon_auth_en);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        avatar = bitmap;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int alpha = paint.getAlpha();
        ColorFilter colorFilter = paint.getColorFilter();
        // Reset clears the shader or color left by the previous draw. Alpha and filter are saved
        // first and put back, so the values from setAlpha and setColorFilter survive.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setAlpha(alpha);
        paint.setColorFilter(colorFilter);
        drawAvatar(canvas, getBounds());
    }

    /**
     * The circle inscribed in the bounds, the picture scaled to cover it.
     */
    protected void drawAvatar(Canvas canvas, Rect bounds) {
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        paint.setAntiAlias(true);
        if (avatar != null) {
            BitmapShader shader = new BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Scales by the shorter side so the picture covers the circle. For 100x60 bounds the
            // radius is 30, and a 200x100 bitmap gets 60/100 = 0.6. It becomes 120x60, with its
            // top-left placed 60 left of and 30 above the centre.
            float scale = 2 * radius / Math.min(avatar.getWidth(), avatar.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(bounds.exactCenterX() - avatar.getWidth() * scale / 2f,
                    bounds.exactCenterY() - avatar.getHeight() * scale / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
        } else {
            int alpha = paint.getAlpha();
            paint.setColor(PLACEHOLDER_COLOR);
            paint.setAlpha(alpha);
        }
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        paint.setShader(null);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
