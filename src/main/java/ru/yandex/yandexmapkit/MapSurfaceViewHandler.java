/*
 * Runs the surface view's work in the order messages were posted: MSG_REPAINT calls doRepaint and
 * MSG_QUIT calls doQuit, both on the render thread whose looper the handler uses. Other codes are
 * ignored.
 */
package ru.yandex.yandexmapkit;

import android.os.Handler;
import android.os.Message;

/**
 * Handler of MapSurfaceView's render thread, created on that thread's looper.
 */
class MapSurfaceViewHandler extends Handler {
    private final MapSurfaceView view;

    MapSurfaceViewHandler(MapSurfaceView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MapSurfaceView.MSG_REPAINT:
                view.doRepaint();
                break;
            case MapSurfaceView.MSG_QUIT:
                view.doQuit();
                break;
        }
    }
}
