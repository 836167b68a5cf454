/*
 * Finds the current-region text view by id in the source view and stores it on the header holder;
 * reset clears that field.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class RegionsRecyclerViewAdapter$HeaderViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.adapter.RegionsRecyclerViewAdapter.HeaderViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.current_region, "field 'currentRegion'");
        target.currentRegion = (TextView) view;
    }

    public static void reset(ru.yandex.yandexbus.adapter.RegionsRecyclerViewAdapter.HeaderViewHolder target) {
        target.currentRegion = null;
    }
}
