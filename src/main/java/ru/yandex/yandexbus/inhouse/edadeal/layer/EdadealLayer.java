/*
 * Keeps one map placemark per business id and reconciles the set with each new batch of objects:
 * ids still present are rebound, new ids get placemarks, and missing ids are removed. Selecting an
 * object adds a separate placemark drawn above the rest and hides the regular one. Taps are mapped
 * back to layer objects through the placemarks' user data.
 */
package ru.yandex.yandexbus.inhouse.edadeal.layer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.yandex.mapkit.Animation;

import java.util.Collection;
import java.util.HashMap;

import ru.yandex.yandexbus.inhouse.map.MapObjectLayer;
import com.yandex.mapkit.map.PlacemarkMapObject;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;

import rx.Observable;

public class EdadealLayer {

    static final Animation smoothAnimation = new Animation(Animation.Type.SMOOTH, 0.2f);

    @NonNull private final Context context;
    @NonNull private final MapObjectLayer<?> mapObjectLayer;
    /**
     * Regular placemarks by business id; after updateObjects it holds exactly the ids of the
     * latest objects.
     */
    @NonNull final HashMap<String, PlacemarkMapObject> placemarks = new HashMap<>();
    /**
     * The selected object paired with its overlay placemark, or empty when nothing is selected.
     */
    @NonNull Optional<Pair<EdadealLayerObject, PlacemarkMapObject>> selection = Optional.empty();


    public EdadealLayer(@NonNull Context context, @NonNull MapObjectLayer<?> mapObjectLayer) {
        this.context = context;
        this.mapObjectLayer = mapObjectLayer;
    }

    // Reuses placemarks of objects that are still present and removes the rest.
    public void updateObjects(@NonNull Collection<EdadealLayerObject> objects) {
        HashMap<String, PlacemarkMapObject> result = new HashMap<>();
        Stream.of(objects)
                .forEach(o -> {
                    PlacemarkMapObject placemark = obtainPlacemark(o);
                    // keep the regular placemark hidden while the object is shown as selected
                    selection
                            .filter(sel -> sel.first.model.getBusinessId().equals(o.model.getBusinessId()))
                            .ifPresent(sel -> placemark.setVisible(false));

                    result.put(o.model.getBusinessId(), placemark);
                    // Removing the id marks it as kept, so the cleanup below will not delete a
                    // placemark that is reused.
                    placemarks.remove(o.model.getBusinessId());
                });

        // What remains belongs to ids that are gone: old {a,b} and new {b,c} removes a, then the
        // map becomes {b,c}.
        Stream.of(placemarks.values()).forEach(mapObjectLayer.getCollection()::remove);
        placemarks.clear();
        placemarks.putAll(result);
    }

    /**
     * Reuses the placemark stored under the business id or adds an empty one, and rebinds it
     * either way; it never stores new placemarks in the map.
     */
    final PlacemarkMapObject obtainPlacemark(@NonNull EdadealLayerObject layerObject) {
        PlacemarkMapObject placemark;
        if (!placemarks.containsKey(layerObject.model.getBusinessId())) {
            placemark = mapObjectLayer.getCollection().addEmptyPlacemark(layerObject.model.getPosition());
        } else {
            placemark = placemarks.get(layerObject.model.getBusinessId());
        }
        bindPlacemark(layerObject, placemark);
        return placemark;
    }

    /**
     * Each style sets one composite icon layer named by its label, and the object becomes user
     * data for tapEvents.
     */
    private void bindPlacemark(EdadealLayerObject layerObject, PlacemarkMapObject placemark) {
        placemark.setGeometry(layerObject.model.getPosition());
        for (CompositeIconStyle style : layerObject.styles) {
            placemark.useCompositeIcon().setIcon(style.getStyleName().getLabel(), style.getImageProvider(), style.getIconStyle());
        }
        placemark.setUserData(layerObject);
    }

    public void select(@NonNull EdadealLayerObject ro) {
        // Clearing first keeps a single overlay placemark and shows the previously hidden regular
        // one again.
        deselect();

        PlacemarkMapObject selectedPlacemark = mapObjectLayer.getCollection().addEmptyPlacemark(ro.model.getPosition());
        selectedPlacemark.setZIndex(1000f);
        bindPlacemark(ro, selectedPlacemark);
        selection = Optional.of(new Pair<>(ro, selectedPlacemark));
        // Hides the regular placemark with the same id, if there is one, so the two do not
        // overlap.
        selection
                .ifPresent(sel -> {
                    if (placemarks.containsKey(sel.first.model.getBusinessId())) {
                        placemarks.get(sel.first.model.getBusinessId())
                                .setVisible(false, smoothAnimation, null);
                    }
                });
    }

    // Removes the selected placemark and shows the regular one again.
    public void deselect() {
        // The overlay is removed only while it is still valid; the selection is emptied either
        // way.
        selection
                .filter(s -> s.second.isValid())
                .ifPresent(s -> {
                    mapObjectLayer.getCollection().remove(s.second);
                    if (placemarks.containsKey(s.first.model.getBusinessId())) {
                        placemarks.get(s.first.model.getBusinessId())
                                .setVisible(true, smoothAnimation, null);
                    }
                });
        selection = Optional.empty();
    }

    /**
     * Removes only regular placemarks; a selected overlay stays until deselect.
     */
    public void clearPlacemarks() {
        Stream.of(placemarks.values()).forEach(mapObjectLayer.getCollection()::remove);
        placemarks.clear();
    }

    public void setVisible(boolean on) {
        mapObjectLayer.setVisible(on);
    }

    public Observable<EdadealLayerObject> tapEvents() {
        // The cast relies on every tapped object having been bound by bindPlacemark.
        return mapObjectLayer.getTapEvents()
                .map(event -> (EdadealLayerObject) event.getMapObject().getUserData());
    }
}
