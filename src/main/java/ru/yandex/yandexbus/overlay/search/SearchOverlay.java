/*
 * Map overlay that shows one marker for a search result, placed at the first geometry point of the
 * current geo object. The constructor only stores the object, so addOverlayItem must be called to
 * place the first marker. changeOverlayItem swaps in a new object and rebuilds the marker from it.
 */
package ru.yandex.yandexbus.overlay.search;

import android.util.Log;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.BusActivity;
import ru.yandex.yandexbus.proto.GeoObjectProtos;
import ru.yandex.yandexbus.proto.GeometryProtos;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class SearchOverlay extends Overlay {

    GeoObjectProtos.GeoObject geoObject;
    BusActivity activity;

    public SearchOverlay(BusActivity activity, GeoObjectProtos.GeoObject geoObject) {
        super(activity.getMapController());
        this.geoObject = geoObject;
        this.activity = activity;
    }

    /**
     * The new object is stored before addOverlayItem runs because that method reads the field, and
     * clearing first keeps a single marker.
     */
    public void changeOverlayItem(GeoObjectProtos.GeoObject geoObject){
        this.geoObject = geoObject;
        Log.i("YBus", "Clearing overlay items");
        clearOverlayItems();
        addOverlayItem();
    }

    public void addOverlayItem(){
        // Only the first geometry is used, and this throws if the object has none.
        GeometryProtos.Point point = geoObject.getGeometry(0).getPoint();
        GeoPoint geoPoint = new GeoPoint(point.getLat(), point.getLon());
        OverlayItem item = new OverlayItem(geoPoint, getMapController().getContext().getResources().getDrawable(R.drawable.search_overlay_item));
        item.setPriority((byte) 7);
        addOverlayItem(item);
    }

    @Override
    public boolean onSingleTapUp(float x, float y) {
        // Library lookup of the overlay item under the tap point
        OverlayItem item = findItemAt(x, y);
        return item != null;
    }

}
