/*
 * Dims a touched view to half opacity on press and restores it on release or cancel.
 */
package ru.yandex.yandexbus.inhouse.activity.handler;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch feedback for the map's buttons: a touched button is dimmed until the finger lifts. It
 * returns false, so the touch still reaches the button's click listener.
 */
public class ButtonTapHandler implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getActionMasked strips the pointer index, so the cases compare plain actions.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            // A cancel also restores full opacity, so the button is not left dimmed when the touch
            // is taken away.
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
        }
        return false;
    }
}
