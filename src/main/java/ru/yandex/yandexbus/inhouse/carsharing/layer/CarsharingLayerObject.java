/*
 * Represents a carsharing car on the map in one of two ways. The first two constructors hold an
 * ExtendedCarsharingModel with its icon styles and leave placemarkObject unset. The Context
 * constructor leaves model null and wraps an anonymous BasePlacemarkLayerObject that redraws the
 * operator icon. The four overridden methods delegate to placemarkObject, so they work only on
 * objects built by the Context constructor.
 */
package ru.yandex.yandexbus.inhouse.carsharing.layer;

import android.content.Context;

import com.yandex.mapkit.map.IconStyle;

import java.util.ArrayList;
import java.util.Collection;

import ru.yandex.yandexbus.inhouse.carsharing.model.CarData;
import ru.yandex.yandexbus.inhouse.carsharing.model.ExtendedCarsharingModel;
import ru.yandex.yandexbus.inhouse.common.layer.BasePlacemarkLayerObject;
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObject;
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata;
import ru.yandex.yandexbus.inhouse.map.Placemark;
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras;
import ru.yandex.yandexbus.inhouse.map.Range;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc;
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager;

public class CarsharingLayerObject implements PlacemarkLayerObject<CarData, CarsharingLayerObject.ZoomRange> {

    public final ExtendedCarsharingModel model;
    /**
     * Filled by copying the caller's elements into this list, so later changes to the passed
     * collection do not show up here.
     */
    public final Collection<CompositeIconStyle> styles = new ArrayList<>();

    public CarsharingLayerObject(ExtendedCarsharingModel model, Collection<CompositeIconStyle> styles) {
        this.model = model;
        this.styles.addAll(styles);
    }

    public CarsharingLayerObject(ExtendedCarsharingModel model, CompositeIconStyle style) {
        this.model = model;
        this.styles.add(style);
    }

    // CarsharingLayer's car placemark: its operator's icon (the selected one while selected), drawn
    // at the big size in the BIG band and scaled down to the medium size in the MEDIUM band; below
    // MEDIUM the car shows no icon. The placemark base keeps its metadata, position and zoom.
    private PlacemarkLayerObject<CarData, ZoomRange> placemarkObject;

    public CarsharingLayerObject(Context context,
                                 final GlideIconManager glideIconManager,
                                 Placemark<PlacemarkExtras> placemark,
                                 final PlacemarkLayerObjectMetadata<CarData> metadata,
                                 final ZoomRange zoomRange,
                                 final int mediumZoomSize,
                                 final int bigZoomSize) {
        // Left null on this path; the car's data travels in the metadata instead.
        this.model = null;
        placemarkObject = new BasePlacemarkLayerObject<CarData, ZoomRange>(glideIconManager, placemark, metadata, zoomRange) {
            {
                // The initializer runs after the base constructor finishes and draws the first
                // icon; with a null zoom no icon is set at construction.
                if (zoomRange != null) {
                    updateStyle(metadata.getSelected(), zoomRange);
                }
            }

            @Override
            protected void updateStyle(boolean selected, ZoomRange zoom) {
                // Reads the operator through getMetadata on every redraw rather than capturing it
                // once at construction.
                final CarData.Operator operator = getMetadata().getData().getOperator();
                // Casting before dividing keeps the ratio fractional. With mediumZoomSize 24 and
                // bigZoomSize 32, MEDIUM gives 24 / 32 = 0.75 and BIG gives 32 / 32 = 1.0. Any
                // zoom other than BIG, null included, takes the medium scale.
                final float scale = (float) (zoom == ZoomRange.BIG ? bigZoomSize : mediumZoomSize) / bigZoomSize;
                glideIconManager.setIcon(getPlacemark(), new GlideIconDesc(selected ? operator.getSelectedIcon() : operator.getNormalIcon(),
                        new IconStyle().setScale(scale)), null);
            }

            @Override
            protected void onSelectionChanged(boolean selected, ZoomRange zoom) {
                // Selection changes reuse the same drawing path, switching between the selected
                // and normal operator icon at the current zoom's scale.
                updateStyle(selected, zoom);
            }
        };
    }

    @Override
    public PlacemarkLayerObjectMetadata<CarData> getMetadata() {
        return placemarkObject.getMetadata();
    }

    @Override
    public void setMetadata(PlacemarkLayerObjectMetadata<CarData> value) {
        placemarkObject.setMetadata(value);
    }

    @Override
    public void setZoom(ZoomRange value) {
        placemarkObject.setZoom(value);
    }

    @Override
    public Placemark<PlacemarkExtras> getPlacemark() {
        return placemarkObject.getPlacemark();
    }

    public enum ZoomRange implements Range {
        /**
         * MEDIUM spans zoom 12 to 15 and BIG starts where MEDIUM ends; Float.MAX_VALUE leaves BIG
         * effectively unbounded above.
         */
        MEDIUM(12f, 15f),
        BIG(15f, Float.MAX_VALUE);

        private final float start;
        private final float end;

        ZoomRange(float start, float end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public float getStart() {
            return start;
        }

        @Override
        public float getEnd() {
            return end;
        }
    }
}
