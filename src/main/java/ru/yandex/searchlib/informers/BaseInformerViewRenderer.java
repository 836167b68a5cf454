/*
 * Adapts InformerViewRenderer to two overridable hooks: hasData decides whether the informer is
 * renderable, true by default, and updateViews does the drawing, nothing by default.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

/**
 * Renderer of a main informer: it draws in {@link #updateViews}, once {@link #hasData()} says that
 * there is something to draw.
 */
public abstract class BaseInformerViewRenderer implements InformerViewRenderer {

    public boolean hasData() {
        return true;
    }

    @Override
    public boolean isRenderable() {
        return hasData();
    }

    @Override
    public void render(@NonNull final Context context, @NonNull final RemoteViews views, final boolean showDescription) {
        // The showDescription flag arrives in updateViews as isFinalRenderer, so a subclass
        // overriding updateViews sees the same value.
        updateViews(context, views, showDescription);
    }

    /**
     * @param isFinalRenderer whether this is the only informer shown, which may then show its
     *                        description too
     */
    public void updateViews(final Context context, final RemoteViews views, final boolean isFinalRenderer) {
    }
}
