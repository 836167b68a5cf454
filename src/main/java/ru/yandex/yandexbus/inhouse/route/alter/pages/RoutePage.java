/*
 * Wraps an Android View as a page and remembers the adapter position assigned to it; the position
 * reads -2 until setAdapterPosition is first called.
 */
package ru.yandex.yandexbus.inhouse.route.alter.pages;

import android.support.annotation.NonNull;
import android.view.View;

public class RoutePage {
    protected View view;

    private int position = -2;

    public RoutePage(@NonNull View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * @param position current adapter position
     */
    public void setAdapterPosition(int position) {
        this.position = position;
    }

    public int getAdapterPosition() {
        return position;
    }

}
