/*
 * Wraps a lazily created PerseidsViewHolder in an Optional and forwards scene commands to it.
 * Until inflateScene runs, or after releaseViewHolder, every command is a no-op and isShowing
 * reports false. The listener given here is passed to the holder, which calls it when the scene
 * opens or closes.
 */
package ru.yandex.yandexbus.inhouse.easteregg.perseids;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Optional;

import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;

public final class PerseidsDay {
    @NonNull
    private final PerseidsSceneListener listener;

    @NonNull
    private Optional<PerseidsViewHolder> viewHolder = Optional.empty();

    public PerseidsDay(@NonNull PerseidsSceneListener listener) {
        this.listener = listener;
    }

    public boolean isPerseidsDay() {
        return DateTimeUtils.isToday(12, 7);
    }

    public boolean isShowing() {
        // Returns false when no holder exists yet, even if the date check would pass.
        return viewHolder.map(holder -> holder.isShown()).orElse(false);
    }

    public void startStars() {
        viewHolder.ifPresent(holder -> holder.resumeStars());
    }

    public void stopStars() {
        viewHolder.ifPresent(holder -> holder.stopStars());
    }

    public void inflateScene(@NonNull Context context, @Nullable ViewGroup container) {
        // Inflation happens only once: a second call keeps the existing holder and does not report
        // the analytics event again.
        if (!viewHolder.isPresent()) {
            AnalyticsEvents.reportPerseidsInflated();
            viewHolder = Optional.of(new PerseidsViewHolder(listener, context, container, true));
        }
    }

    public void releaseViewHolder() {
        // close() is called even when the scene is not shown, so the listener's onSceneHidden
        // still fires before the holder is dropped.
        viewHolder.ifPresent(holder -> holder.close());
        viewHolder = Optional.empty();
    }

    public void showMainButton() {
        viewHolder.ifPresent(holder -> holder.setMainButtonVisibility(View.VISIBLE));
    }

    public void hideMainButton() {
        viewHolder.ifPresent(holder -> holder.setMainButtonVisibility(View.GONE));
    }

    /**
     * Returns true only when it actually closed a visible scene. It returns false with no holder,
     * or with a holder whose scene is hidden.
     */
    public boolean closeIfOpen() {
        if (viewHolder.isPresent() && viewHolder.get().isShown()) {
            viewHolder.get().close();
            return true;
        }
        return false;
    }
}
