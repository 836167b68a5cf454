/*
 * Turns a MSG_REPAINT message into an invalidate of the static view, so the platform redraws it on
 * this handler's looper. Other message codes are ignored.
 */
package ru.yandex.yandexmapkit;

import android.os.Handler;
import android.os.Message;

/**
 * Handler of MapStaticView on the UI thread: a repaint message redraws the view.
 */
class MapStaticViewHandler extends Handler {
    private final MapStaticView view;

    MapStaticViewHandler(MapStaticView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MapStaticView.MSG_REPAINT) {
            view.invalidate();
        }
    }
}
