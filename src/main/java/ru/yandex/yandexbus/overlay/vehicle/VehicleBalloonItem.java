/*
 * Balloon anchored at a map point whose view comes from the vehicle balloon layout.
 */
package ru.yandex.yandexbus.overlay.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class VehicleBalloonItem extends BalloonItem {

    Context context;

    public VehicleBalloonItem(Context context, GeoPoint geoPoint) {
        super(context, geoPoint);
        this.context = context;
    }

    @Override
    public void inflateView(Context context) {
        // Inflated with no parent, so the layout root is not attached to any view group here; the
        // view is kept in the inherited model field.
        model = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.vehicle_balloon_item, null);
    }


}
