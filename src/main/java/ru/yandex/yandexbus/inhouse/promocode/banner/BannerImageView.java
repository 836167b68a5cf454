/*
 * Image view that keeps the drawable's aspect ratio when the parent fixes the width but not the
 * height. In that case the height is computed from the width and the drawable's intrinsic size.
 * Every other combination of measure modes, and a missing drawable, falls back to normal ImageView
 * measuring.
 */
package ru.yandex.yandexbus.inhouse.promocode.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BannerImageView extends AppCompatImageView {

    public BannerImageView(final Context context) {
        super(context);
    }

    public BannerImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, final int heightMeasureSpec) {
        final Drawable d = getDrawable();

        // Do other measure modes by using standard ImageView way
        if (d != null && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            final int intrinsicWidth = d.getIntrinsicWidth();
            final int intrinsicHeight = d.getIntrinsicHeight();
            // The ratio is height over width. A zero intrinsic width gives a ratio of 0 to avoid
            // dividing by zero, so the measured height becomes 0.
            final float ratio = (intrinsicWidth != 0) ? (float) intrinsicHeight / intrinsicWidth : 0;
            // Rounds up so truncation never cuts the image short. For example, width 1000 and a
            // 300x100 drawable give a ratio of 0.3333, and 333.33 becomes a height of 334.
            final int height = (int) Math.ceil(widthSize * ratio);
            setMeasuredDimension(widthSize, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
