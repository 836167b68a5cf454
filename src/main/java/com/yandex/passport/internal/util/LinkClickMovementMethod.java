/*
 * Intercepts taps on URL spans in a TextView and reports the tapped URL to a listener instead of
 * letting the link open. Only a finger lift is examined; other events, and lifts outside any URL
 * span, go to LinkMovementMethod unchanged.
 */
package com.yandex.passport.internal.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public final class LinkClickMovementMethod extends LinkMovementMethod {
    private final OnUrlClickListener listener;

    public LinkClickMovementMethod(OnUrlClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int scrollX = (int) event.getX();

            int scrollY = (int) event.getY();

            Layout layout = widget.getLayout();

            // Converts view coordinates to layout coordinates: touch x 120 with 16 px total left
            // padding and no scroll gives 104.
            scrollX = scrollX - widget.getTotalPaddingLeft() + widget.getScrollX();

            scrollY = scrollY - widget.getTotalPaddingTop() + widget.getScrollY();

            int line = layout.getLineForVertical(scrollY);

            int off = layout.getOffsetForHorizontal(line, scrollX);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);


            if (link.length != 0) {
                String openUrl = link[0].getURL();

                if (listener != null) {
                    listener.onUrlClick(openUrl);
                }

                // Consuming the lift keeps LinkMovementMethod from handling it, which would open
                // the link; with no listener the tap is simply swallowed.
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public interface OnUrlClickListener {

        void onUrlClick(String url);

    }
}
