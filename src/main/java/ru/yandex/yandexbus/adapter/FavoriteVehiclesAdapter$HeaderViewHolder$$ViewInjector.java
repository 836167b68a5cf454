/*
 * Finds the two header views by id in the source view, casts them and stores them on the holder's
 * fields; reset nulls both fields so the holder no longer holds those views.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class FavoriteVehiclesAdapter$HeaderViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.adapter.FavoriteVehiclesAdapter.HeaderViewHolder target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is not found, so the
        // layout must contain both ids.
        view = finder.findRequiredView(source, R.id.fav_user_defined_name, "field 'userDefinedName'");
        target.userDefinedName = (EditText) view;
        view = finder.findRequiredView(source, R.id.fav_stop_name, "field 'stopName'");
        target.stopName = (TextView) view;
    }

    public static void reset(ru.yandex.yandexbus.adapter.FavoriteVehiclesAdapter.HeaderViewHolder target) {
        target.userDefinedName = null;
        target.stopName = null;
    }
}
