/*
 * Returns Glide's request manager for a view, cast to GlideRequests; the cast assumes Glide is set
 * up to build that type.
 */
package ru.yandex.yandexbus.inhouse.view.glide;

import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideApp {
    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }
}
