/*
 * Draws Edadeal store markers on an EdadealLayer and hides them outside a zoom band. showMarkers
 * replaces the remembered set of models and redraws; setSelectedPosition tracks camera zoom and
 * redraws or hides only when the zoom crosses into or out of the band; clearMarkers empties both
 * the set and the layer. Marker icons come from a per-chain table filled once in the constructor.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.runtime.image.ImageProvider;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.edadeal.EdadealChain;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayerObject;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.map.MapUtil;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;

import rx.Observable;

class EdadealMapView implements EdadealMapContract.View {

    /**
     * Icons are keyed by the hashCode of a chain id string; applyZoomRange looks them up by
     * hashing model.getChainId() the same way, and a chain without an entry gets null from
     * SparseArray.get.
     */
    @NonNull
    final SparseArray<ImageProvider> chainIcons = new SparseArray<>();

    @NonNull
    private final EdadealLayer layer;

    /**
     * Last range applied by setSelectedPosition; it starts at NONE, so the first zoom between 16
     * and 19 triggers a redraw.
     */
    @NonNull
    private ZoomRange currentZoomRange = ZoomRange.NONE;

    /**
     * Being a HashSet, it keeps equal models given to showMarkers only once.
     */
    @NonNull
    private final Collection<GeoModel> selectedModels = new HashSet<>();

    EdadealMapView(@NonNull Context context, @NonNull EdadealLayer layer) {
        this.layer = layer;

        chainIcons.put(EdadealChain.PYATEROCHKA.chainId.hashCode(), MapUtil.createImageProvider(context, R.drawable.poi_normal_paterochka, true));
        chainIcons.put(EdadealChain.DIKSI.chainId.hashCode(), MapUtil.createImageProvider(context, R.drawable.poi_normal_diksi, true));
        chainIcons.put(EdadealChain.MAGNIT.chainId.hashCode(), MapUtil.createImageProvider(context, R.drawable.poi_normal_magnit, true));
        chainIcons.put(EdadealChain.MAGNOLIYA.chainId.hashCode(), MapUtil.createImageProvider(context, R.drawable.poi_normal_magnolia, true));
        chainIcons.put(EdadealChain.PERECRYOSTOK.chainId.hashCode(), MapUtil.createImageProvider(context, R.drawable.poi_normal_perekrestok, true));

    }

    @Override
    public Observable<GeoModel> markerClicks() {
        return layer.tapEvents().map(o -> o.model);
    }

    @Override
    public void setSelectedPosition(int zoom) {
        ZoomRange newCurrentZoomRange = ZoomRange.NONE;
        // Any zoom outside 16..19, including 20 and above, falls back to NONE and hides the layer.
        if (ZoomRange.BIG.contains(zoom)) newCurrentZoomRange = ZoomRange.BIG;

        // Redraws only on a range change: moving from zoom 16 to 18 stays BIG and does nothing,
        // while moving from 15 to 16 switches to BIG and rebuilds every marker.
        if (currentZoomRange != newCurrentZoomRange) {
            currentZoomRange = newCurrentZoomRange;
            applyZoomRange(currentZoomRange);
        }
    }

    @Override
    public void showMarkers(int zoom, @NonNull Collection<GeoModel> geoModels) {
        selectedModels.clear();
        selectedModels.addAll(geoModels);
        // Redraws right away for the given zoom without updating currentZoomRange.
        applyZoomRange(ZoomRange.BIG.contains(zoom) ? ZoomRange.BIG : ZoomRange.NONE);
    }

    private void applyZoomRange(ZoomRange zoomRange) {
        if (zoomRange == ZoomRange.NONE) {
            layer.setVisible(false);
        } else {
            layer.setVisible(true);

            // Each model becomes a layer object whose z-index is its longitude, so overlapping
            // markers are stacked in order of longitude.
            List<EdadealLayerObject> updateList = Stream.of(selectedModels)
                    .map(model -> new EdadealLayerObject(model,
                            new CompositeIconStyle(CompositeIconStyle.StyleName.ICON,
                                    chainIcons.get(model.getChainId().hashCode()),
                                    new IconStyle().setZIndex((float) model.getPosition().getLongitude()))))
                    .collect(Collectors.toList());

            layer.updateObjects(updateList);
        }
    }

    @Override
    public void clearMarkers() {
        // Layer visibility is left as it is; a later showMarkers refills the set.
        selectedModels.clear();
        layer.clearPlacemarks();
    }


    // Markers are shown only while the zoom lies within BIG
    private enum ZoomRange {
        BIG(16, 19),
        NONE(0, 15);

        private final int from;
        private final int to;

        ZoomRange(int from, int to) {
            this.from = from;
            this.to = to;
        }

        /**
         * Both bounds are inclusive: BIG.contains(19) is true and BIG.contains(20) is false.
         */
        public boolean contains(int zoom) {
            return zoom >= from && zoom <= to;
        }
    }
}
