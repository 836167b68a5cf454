/*
 * Minimal adapter contract for a feed list: one refresh call, plus EMPTY, an instance whose
 * refresh does nothing.
 */
package com.yandex.zenkit.feed.feedlistview;

public interface AbstractAdapter {

    void notifyDataSetChanged();

    AbstractAdapter EMPTY = new AbstractAdapter() {
        @Override
        public void notifyDataSetChanged() {
            //nop.
        }
    };
}
