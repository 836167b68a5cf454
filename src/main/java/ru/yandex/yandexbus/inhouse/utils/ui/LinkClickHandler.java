/*
 * LinkMovementMethod that, on a finger release, finds the URLSpan under the touch and offers its
 * url to the handler. A true answer consumes the event. Anything else, including null or no link
 * at that spot, falls through to the normal link handling.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.annimon.stream.function.Function;

/**
 * Movement method that hands the url of a tapped link to a handler; when the handler returns
 * false the link opens as usual.
 */
public class LinkClickHandler extends LinkMovementMethod {

    private final Function<String, Boolean> handler;

    public LinkClickHandler(Function<String, Boolean> handler) {
        this.handler = handler;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Removing the padding and adding the scroll turns touch coordinates into layout
            // coordinates, so taps on scrolled text hit the right character.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // getOffsetForHorizontal gives the nearest character, so a tap past a line's end maps
            // to that line's last offset and can still hit a link there.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            // Only the first span at the offset is offered to the handler.
            if (links.length > 0 && Boolean.TRUE.equals(handler.apply(links[0].getURL()))) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
