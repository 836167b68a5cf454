/*
 * Cuts out the part of the current wallpaper that lies behind a given view. getWallpaperFragment
 * measures the view on screen, and calcWallpaperFragment maps that rectangle onto the wallpaper
 * bitmap. It takes a centred crop with the screen's aspect ratio as the visible area, scales view
 * coordinates into it, then scales and crops the bitmap to the view's pixel size. A null result
 * means no wallpaper, or a fragment empty or below the wallpaper's top edge. Geometry that the
 * bitmap calls reject comes back as WallpaperCalcException.
 */
package ru.yandex.searchlib.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public final class WallpaperUtils {

    private static final String TAG = "[SL:WallpaperUtils]";

    public static Bitmap getWallpaperFragment(final View view) throws WallpaperCalcException {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Only the vertical screen position is used, clamped to 0 for a view partly above the
        // screen; the fragment is always centred horizontally, so x is ignored.
        return calcWallpaperFragment(view.getContext(), view.getWidth(), view.getHeight(),
            Math.max(0, location[1]));
    }

    private static Bitmap getWallpaperBitmap(final Context context) {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

        // failures of WallpaperManager are logged and treated as no wallpaper

        Drawable drawable = null;
        try {
            drawable = wallpaperManager.getDrawable();
        } catch (Throwable e) {
            android.util.Log.e(TAG, "WallpaperManager.getDrawable() failed", e);
        }

        Bitmap wallpaper = GraphicsUtils.drawableToBitmap(drawable);
        // When the current wallpaper gives no bitmap, API 19 and later try the system's built-in
        // wallpaper.
        if (wallpaper == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                drawable = wallpaperManager.getBuiltInDrawable();
            } catch (Throwable e) {
                android.util.Log.e(TAG, "WallpaperManager.getBuiltInDrawable() failed", e);
                drawable = null;
            }
            wallpaper = GraphicsUtils.drawableToBitmap(drawable);
        }

        if (wallpaper != null && (wallpaper.getWidth() <= 0 || wallpaper.getHeight() <= 0)) {
            wallpaper = null; // empty bitmaps count as no wallpaper
        }
        return wallpaper;
    }

    private static Bitmap calcWallpaperFragment(final Context context, int fragmentWidth,
        int fragmentHeight, int fragmentTop) throws WallpaperCalcException {

        if (fragmentTop < 0) {
            throw new IllegalArgumentException("top must be >= 0");
        }
        
        final Bitmap wallpaper = getWallpaperBitmap(context);
        
        // A zero-sized view gets back the whole wallpaper unchanged, not a fragment.
        if (wallpaper == null || fragmentWidth <= 0 || fragmentHeight <= 0) {
            return wallpaper; // may be null
        }

        Point screenSize = GraphicsUtils.getScreenSize(context);

        int wallpaperWidth = wallpaper.getWidth();
        int wallpaperHeight = wallpaper.getHeight();

        float screenRatio = (float) screenSize.x / screenSize.y;
        float wallpaperRatio = (float) wallpaperWidth / wallpaperHeight;
        
        int ww;
        int wh;
        // Example: a 1080x1920 screen (ratio 0.5625) with a 2160x1920 wallpaper (ratio 1.125). The
        // wallpaper is wider, so ww = 1920*0.5625 = 1080 and wh = 1920, giving wx = 540 and wy =
        // 0.
        if (wallpaperRatio <= screenRatio) {
            ww = wallpaperWidth;
            wh = (int) (wallpaperWidth / screenRatio);
        } else {
            ww = (int) (wallpaperHeight * screenRatio);
            wh = wallpaperHeight;
        }
        int wx = (wallpaperWidth - ww) / 2;
        int wy = (wallpaperHeight - wh) / 2;

        // viewport rect indicates visible part of wallpaper,
        // a centered crop with the screen's aspect ratio
        Rect wallpaperViewport = new Rect(wx, wy, wx + ww, wy + wh);

        int wfx = wallpaperViewport.left;
        int wfy = wallpaperViewport.top;
        int wfw = wallpaperViewport.width();

        int sw = screenSize.x;

        int ww2;
        int wh2;

        // Scale calculation
        // fill the rest of screen only when really needed
        float scale = Math.max(1.0f, Math.max((fragmentWidth / (float) sw), (fragmentHeight / ((float) sw / screenRatio))));

        // The scale is at least 1 and grows only for a view wider than the screen or taller than
        // sw / screenRatio, which is the screen height. View sizes convert to wallpaper pixels by
        // wfw / sw per screen pixel. In the example that factor is 1080/1080, so a 1080x300 view
        // maps to a 1080x300 fragment.
        ww2 = (int) (fragmentWidth / scale * (((float) wfw) / sw));
        wh2 = (int) ((fragmentHeight / scale) * (((float) wfw) / sw));

        // But when fragment is larger than scale coordinates can go beyond
        // wallpaper viewport => add visibility check
        int y = wfy + (int) (fragmentTop / scale * (((float) wfw) / sw));

        // The fragment is centred horizontally in the viewport, and its top is the viewport top
        // plus the view's converted screen top. In the example, l = 540 + (1080 - 1080) / 2 = 540,
        // and a view top of 200 gives t = 200.
        int l = wfx + (wfw - ww2) / 2;
        int t = y;

        Rect wallpaperFragment = new Rect(l, t, l + ww2, t + wh2);
        // Only the top edge is tested here. A fragment that runs past the bottom passes this test,
        // and createBitmap then rejects it, which is reported as WallpaperCalcException.
        if (wallpaperFragment.top > wallpaper.getHeight()) {
            // fragment is beyond wallpaper vertically
            return null;
        }

        int wallpaperFragmentWidth = wallpaperFragment.width();
        int wallpaperFragmentHeight = wallpaperFragment.height();
        if (wallpaperFragmentWidth == 0 || wallpaperFragmentHeight == 0) {
            // empty fragment
            return null;
        }

        try {
            Bitmap fragmentBitmap;
            // scaleX turns wallpaper pixels into view pixels. The whole bitmap is scaled by it in
            // both directions so the fragment comes out exactly fragmentWidth wide with its
            // proportions kept. A 540-wide fragment for a 1080-wide view gives 2, doubling the
            // bitmap and the offsets.
            float scaleX = fragmentWidth / (float) (wallpaperFragment.width());

            int fbx = wallpaperFragment.left;
            int fby = wallpaperFragment.top;

            if (scaleX == 1.0f) {
                // When the sizes already match, the original bitmap is cropped directly and no
                // scaled copy is made.
                fragmentBitmap = wallpaper;
            } else {
                fragmentBitmap = Bitmap.createScaledBitmap(wallpaper,
                                                            (int) (wallpaper.getWidth() * scaleX),
                                                            (int) (wallpaper.getHeight() * scaleX),
                                                            false);

                // The compound assignment truncates the scaled float offsets back to int.
                fbx *= scaleX;
                fby *= scaleX;
            }

            // actual cropping
            fragmentBitmap = Bitmap.createBitmap(fragmentBitmap, fbx, fby, fragmentWidth, fragmentHeight);

            return fragmentBitmap;
        } catch (IllegalArgumentException e) {
            // The message records every input and intermediate rectangle, so a failed crop can be
            // reproduced from the log.
            throw new WallpaperCalcException("fragmentWidth = " + fragmentWidth +
                ", fragmentHeight = " + fragmentHeight +
                ", fragmentTop = " + fragmentTop +
                ", wallpaper.getWidth() = " + wallpaper.getWidth() +
                ", wallpaper.getHeight() = " + wallpaper.getHeight() +
                ", screenSize.x = " + screenSize.x +
                ", screenSize.y = " + screenSize.y +
                ", wallpaperViewport.left = " + wallpaperViewport.left +
                ", wallpaperViewport.top = " + wallpaperViewport.top +
                ", wallpaperViewport.width() = " + wallpaperViewport.width() +
                ", wallpaperViewport.height() = " + wallpaperViewport.height() +
                ", wallpaperFragment.left = " + wallpaperFragment.left +
                ", wallpaperFragment.top = " + wallpaperFragment.top +
                ", wallpaperFragment.width() = " + wallpaperFragment.width() +
                ", wallpaperFragment.height() = " + wallpaperFragment.height(), e);
        }
    }

    /**
     * Checked exception that wraps the IllegalArgumentException from bitmap creation; its
     * constructor is package-private, so it can be created only within this package.
     */
    public static class WallpaperCalcException extends Exception {

        WallpaperCalcException(String message, Throwable cause) {
            super(message, cause);
        }

    }

}
