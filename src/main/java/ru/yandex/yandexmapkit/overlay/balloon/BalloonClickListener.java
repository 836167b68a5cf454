/*
 * Sends a click on any of a balloon's views to the OnBalloonListener that the item's
 * listenersByView map holds for that view, so one instance serves all of the item's views.
 */
package ru.yandex.yandexmapkit.overlay.balloon;

import android.view.View;

/**
 * The balloon's shared click listener: tells the listener set for the clicked view.
 */
class BalloonClickListener implements View.OnClickListener {
    private final BalloonItem item;

    BalloonClickListener(BalloonItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        OnBalloonListener listener = (OnBalloonListener) item.listenersByView.get(view);
        // A view with no listener in the map is ignored.
        if (listener != null) {
            listener.onBalloonViewClick(item, view);
        }
    }
}
