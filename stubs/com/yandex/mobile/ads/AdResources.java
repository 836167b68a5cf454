// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the colours, drawables, sizes and views of the ad activity.
package com.yandex.mobile.ads;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

final class AdResources {

    private AdResources() {
    }

    /** Colours. */
    static final class a {
        /** The browser's control panel. */
        static final int c = 0xfff2f2f2;
    }

    /** Drawables. */
    static final class b {
        /** Behind the browser. */
        static final Drawable a_5 = new ColorDrawable(Color.WHITE);
        /** Behind an interstitial: the app, dimmed. */
        static final Drawable b = new ColorDrawable(0xb2000000);
        /** Behind the ad in its frame. */
        static final Drawable c = new ColorDrawable(Color.WHITE);
        /** The browser's progress bar. */
        static final Drawable d = new ClipDrawable(new ColorDrawable(0xff3f8ae0), Gravity.START, ClipDrawable.HORIZONTAL);
    }

    /** Layout parameters. */
    static final class c {
        /** The ad's size in the middle of the screen; the whole screen with no ad. */
        static RelativeLayout.LayoutParams a(Context context, n response) {
            RelativeLayout.LayoutParams params = response == null
                    ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new RelativeLayout.LayoutParams(response.b().getWidthInPixels(context), response.b().getHeightInPixels(context));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            return params;
        }

        /** A button of the browser's control panel. */
        static LinearLayout.LayoutParams a() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Images. */
    static final class d {
        /** A button showing the image of a "data:" url, with {@code padding} pixels around it. */
        static ImageView a(Context context, String dataUrl, int padding) {
            byte[] png = Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT);
            ImageView view = new ImageView(context);
            view.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setPadding(padding, padding, padding, padding);
            return view;
        }
    }

    /** Sizes, in dp. */
    enum f {
        BROWSER_CONTROL_PANEL_TITLE_TEXT_SIZE(16), BROWSER_CONTROL_PANEL_BUTTON_PADDING(12), BROWSER_CONTROL_PANEL_HEIGHT(48);

        private final int dp;

        f(int dp) {
            this.dp = dp;
        }

        int b(Context context) {
            return dp;
        }

        /** In pixels. */
        int c(Context context) {
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }

    /** The close cross of an interstitial. */
    static final class CrossView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CrossView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        /** The width of the cross's lines, in dp. */
        void a(float width) {
            paint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = getWidth() / 4f;
            canvas.drawLine(inset, inset, getWidth() - inset, getHeight() - inset, paint);
            canvas.drawLine(getWidth() - inset, inset, inset, getHeight() - inset, paint);
        }
    }

    /** Turns from a background to the content like a card, around a pivot. */
    static final class e extends RelativeLayout {
        private View back;
        private View front;
        private float pivotX;
        private float pivotY;
        private long duration;
        private Interpolator outInterpolator;
        private Interpolator inInterpolator;

        e(Context context) {
            super(context);
        }

        /** The content, hidden until turned to. */
        void b(View content, RelativeLayout.LayoutParams params) {
            front = content;
            front.setVisibility(INVISIBLE);
            addView(content, params);
        }

        /** The background, shown first. */
        void a(View background, RelativeLayout.LayoutParams params) {
            back = background;
            addView(background, params);
        }

        void a(float x, float y) {
            pivotX = x;
            pivotY = y;
        }

        /** How far the eye is from the turning card, in pixels. */
        void a(float cameraDistance) {
            setCameraDistance(cameraDistance * getResources().getDisplayMetrics().density);
        }

        void a(long duration) {
            this.duration = duration;
        }

        void a(Interpolator interpolator) {
            outInterpolator = interpolator;
        }

        void b(Interpolator interpolator) {
            inInterpolator = interpolator;
        }

        /** Turns the background away, then the content in. */
        void a() {
            for (View view : new View[]{back, front}) {
                view.setPivotX(pivotX);
                view.setPivotY(pivotY);
                view.setCameraDistance(getCameraDistance());
            }
            back.animate().rotationY(90f).setDuration(duration / 2).setInterpolator(outInterpolator).withEndAction(() -> {
                back.setVisibility(INVISIBLE);
                front.setRotationY(-90f);
                front.setVisibility(VISIBLE);
                front.animate().rotationY(0f).setDuration(duration / 2).setInterpolator(inInterpolator);
            });
        }
    }
}
