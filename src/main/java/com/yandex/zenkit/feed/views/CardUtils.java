/*
 * Helpers that replace an image view's picture with a cross-fade from whatever the view shows now.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class CardUtils {

    public static void crossFadeBitmap(final Context context, final Bitmap bitmap, final ImageView view) {
        // Uses a fixed 200 ms fade.
        crossFadeBitmapWithDuration(context, bitmap, view, 200);
    }

    public static void crossFadeBitmapWithDuration(final Context context, final Bitmap bitmap, final ImageView view, final int duration) {
        final Drawable shown = view.getDrawable();
        // For a view showing a fade from A to B, current is B, so this call builds a fade from B
        // to the new bitmap.
        final Drawable current = shown instanceof TransitionDrawable
                ? ((TransitionDrawable) shown).getDrawable(((TransitionDrawable) shown).getNumberOfLayers() - 1)
                : shown;
        final BitmapDrawable next = new BitmapDrawable(context.getResources(), bitmap);

        // A view with no drawable fades in from a transparent ColorDrawable.
        final Drawable drawableFrom = current == null ? new ColorDrawable() : current;
        final Drawable drawableTo = next;

        final Drawable[] layers = {drawableFrom, drawableTo};
        TransitionDrawable td = new TransitionDrawable(layers);

        // Only the target layer of a previous transition becomes the first layer, so repeated
        // calls do not nest.
        view.setImageDrawable(td);
        // Starts at once, so the new bitmap fades in over duration milliseconds.
        td.startTransition(duration);
    }
}
