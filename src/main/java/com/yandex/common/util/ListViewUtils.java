/*
 * A single static helper for keeping a ListView's scroll position.
 */
package com.yandex.common.util;

import android.view.View;
import android.widget.ListView;

/**
 * List view helpers.
 */
public final class ListViewUtils {

    private ListViewUtils() {
    }

    /**
     * Stops a running scroll and pins the list where it stands: the first visible item at its
     * current offset.
     */
    public static void fixScrollPosition(ListView listView) {
        final int position = listView.getFirstVisiblePosition();
        final View first = listView.getChildAt(0);
        // getTop is negative when the first row is partly scrolled off, say -40, so the row is
        // pinned 40 px above the top; an empty list falls back to offset 0.
        listView.setSelectionFromTop(position, first == null ? 0 : first.getTop());
    }
}
