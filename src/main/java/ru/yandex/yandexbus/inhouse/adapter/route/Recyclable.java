/*
 * Lets an adapter delegate release per-holder work when RecyclerView recycles a holder it created.
 */
package ru.yandex.yandexbus.inhouse.adapter.route;

import android.support.v7.widget.RecyclerView;

public interface Recyclable {
    void recycle(RecyclerView.ViewHolder viewHolder);
}
