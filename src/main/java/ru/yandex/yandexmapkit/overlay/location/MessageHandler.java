/*
 * Bound to the main looper, so any thread can post to it while the handling runs on the UI thread.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * MyLocationOverlay's messages on the UI thread: a message with a "msg" text is shown as a toast,
 * 1 asks for the location by cell, 5 shows the location by cell (which just came).
 */
public class MessageHandler extends Handler {
    private final MyLocationOverlay overlay;

    public MessageHandler(MyLocationOverlay overlay) {
        super(Looper.getMainLooper());
        this.overlay = overlay;
    }

    @Override
    public void handleMessage(Message msg) {
        // The text check comes first, so a message carrying text only shows a toast, whatever its
        // what code.
        String text = msg.getData().getString("msg");
        if (text != null) {
            Toast.makeText(overlay.getContext(), text, Toast.LENGTH_LONG).show();
            return;
        }
        // Codes other than 1 and 5 are ignored.
        switch (msg.what) {
            case 1:
                if (overlay.getCellLocationProvider() != null) {
                    overlay.getLocationDownloader().requestCellLocation();
                }
                break;
            case 5:
                // Hides the GPS marker, so the location by cell shows alone.
                overlay.setGpsVisible(false);
                overlay.refresh();
                break;
        }
    }
}
