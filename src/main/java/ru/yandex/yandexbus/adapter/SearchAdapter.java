/*
 * Backs a list widget with the child objects of one GeoObject protobuf message, showing each
 * child's name and description in a suggestion row. Count and items are read from the message on
 * every call, so the rows always match the message given to the constructor. getView reuses a
 * recycled row when one is passed in and otherwise inflates the suggestion layout, then fills its
 * text views for the requested position.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Locale;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.BusActivity;
import ru.yandex.yandexbus.proto.GeoObjectProtos;

public class SearchAdapter extends BaseAdapter {
    /**
     * getItemId returns this same value for every position, so row ids do not tell items apart.
     */
    public static final long ITEM_ID = 2;
    private final BusActivity context;
    private final GeoObjectProtos.GeoObject geoObject;

    public SearchAdapter(BusActivity context, GeoObjectProtos.GeoObject geoObject) {
        this.context = context;
        this.geoObject = geoObject;
    }

    @Override
    public int getCount() {
        return geoObject.getGeoObjectCount();
    }

    @Override
    public Object getItem(int position) {
        return geoObject.getGeoObject(position);
    }

    @Override
    public long getItemId(int position) {
        return ITEM_ID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;

        if (convertView != null) {
            row = convertView;
        } else {
            // Inflated with no parent, so the row is built without layout params from the list it
            // will join.
            row = context.getLayoutInflater().inflate(R.layout.suggest_list_item, null);
        }

        // The cast holds because getItem returns the message's child at that position.
        final GeoObjectProtos.GeoObject geoObjectAt =
                (GeoObjectProtos.GeoObject) getItem(position);

        TextView text = (TextView) row.findViewById(R.id.suggest_item_text);
        text.setText(geoObjectAt.getName());

        TextView description = (TextView) row.findViewById(R.id.suggest_item_description);
        description.setText(geoObjectAt.getDescription());

        TextView distance = (TextView) row.findViewById(R.id.suggest_item_distance);
        return row;
    }

    /**
     * Values under 1000 are rounded to whole meters, e.g. 999.6 gives "1000 м", while 1234.0 gives
     * "1.23 км"; Locale.ENGLISH keeps the decimal separator a dot whatever the device locale.
     */
    private String formatDistance(double dist) {
        // Дистанция в метрах; от 1 км и больше показываем в км
        final String distanceString;
        if (dist < 1000.0) {
            distanceString = Math.round(dist) + " м";
        } else {
            distanceString =
                    String.format(Locale.ENGLISH, "%.2f", dist / 1000.0) + " км";
        }
        return distanceString;
    }
}
