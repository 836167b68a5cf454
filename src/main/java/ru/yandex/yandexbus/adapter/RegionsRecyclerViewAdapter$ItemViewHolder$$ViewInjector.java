/*
 * Looks up each view of a region row by id in the source view and stores it on the matching
 * item-holder field, casting the name and letter to TextView and the checkbox to CheckBox.
 * findRequiredView fails if any id is missing from the layout. reset nulls every field that inject
 * set.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class RegionsRecyclerViewAdapter$ItemViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.adapter.RegionsRecyclerViewAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.region_name, "field 'regionName'");
        target.regionName = (TextView) view;
        view = finder.findRequiredView(source, R.id.bus_icon, "field 'busIcon'");
        // The four transport icons are kept as plain Views because only their visibility is
        // changed.
        target.busIcon = view;
        view = finder.findRequiredView(source, R.id.trolleybus_icon, "field 'trolleybusIcon'");
        target.trolleybusIcon = view;
        view = finder.findRequiredView(source, R.id.tramway_icon, "field 'tramwayIcon'");
        target.tramwayIcon = view;
        view = finder.findRequiredView(source, R.id.minibus_icon, "field 'minibusIcon'");
        target.minibusIcon = view;
        view = finder.findRequiredView(source, R.id.first_letter, "field 'firstLetter'");
        target.firstLetter = (TextView) view;
        view = finder.findRequiredView(source, R.id.region_check_box, "field 'checkBox'");
        target.checkBox = (CheckBox) view;
    }

    public static void reset(ru.yandex.yandexbus.adapter.RegionsRecyclerViewAdapter.ItemViewHolder target) {
        target.regionName = null;
        target.busIcon = null;
        target.trolleybusIcon = null;
        target.tramwayIcon = null;
        target.minibusIcon = null;
        target.firstLetter = null;
        target.checkBox = null;
    }
}
