/*
 * Fills the bar's RemoteViews with one informer's data; isRenderable tells whether there is
 * anything to put, and showDescription asks for the informer's description as well.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

/**
 * Puts one informer's data into the views of the bar.
 */
public interface InformerViewRenderer {

    /**
     * @return whether there is data to show
     */
    boolean isRenderable();

    void render(@NonNull Context context, @NonNull RemoteViews views, boolean showDescription);
}
