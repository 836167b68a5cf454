/*
 * Draws one search result on the map as a placemark whose icon switches with selection. The
 * constructor sets the first icon only when a zoom range is given. Selection changes arrive
 * through onSelectionChanged, which routes to updateStyle and on to the GlideIconManager.
 */
package ru.yandex.yandexbus.inhouse.search.layer;

import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.yandex.mapkit.map.IconStyle;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.layer.BasePlacemarkLayerObject;
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata;
import ru.yandex.yandexbus.inhouse.map.Placemark;
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras;
import ru.yandex.yandexbus.inhouse.map.Range;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc;
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager;

/**
 * Map marker for one search result: a small pin, and the search pin, above the others, when the
 * result is selected. Results show at every zoom.
 */
public class SearchLayerObject extends BasePlacemarkLayerObject<GeoModel, SearchLayerObject.ZoomRange> {

    /**
     * Anchor (0.5, 1) puts the icon's bottom centre on the result's point, so the foot of the pin
     * marks the location.
     */
    private static final GlideIconDesc PIN = new GlideIconDesc(R.drawable.map_elements_pin_small,
            new IconStyle().setAnchor(new PointF(0.5f, 1f)), null, false);
    /**
     * A z-index of 1 draws the selected pin above the plain pin, which sets none.
     */
    private static final GlideIconDesc SELECTED_PIN = new GlideIconDesc(R.drawable.search_overlay_item,
            new IconStyle().setAnchor(new PointF(0.5f, 1f)).setZIndex(1f), null, true);

    private final GlideIconManager glideIconManager;

    public SearchLayerObject(GlideIconManager glideIconManager,
                             Placemark<PlacemarkExtras> placemark,
                             PlacemarkLayerObjectMetadata<GeoModel> metadata,
                             @Nullable ZoomRange zoomRange) {
        super(glideIconManager, placemark, metadata, zoomRange);
        this.glideIconManager = glideIconManager;
        // With a null zoom range, no icon is set at construction.
        if (zoomRange != null) {
            updateStyle(metadata.getSelected(), zoomRange);
        }
    }

    @Override
    protected void updateStyle(boolean selected, ZoomRange zoom) {
        // The zoom argument is ignored; only selection decides between the two icons.
        glideIconManager.setIcon(getPlacemark(), selected ? SELECTED_PIN : PIN, null);
    }

    @Override
    protected void onSelectionChanged(boolean selected, ZoomRange zoom) {
        updateStyle(selected, zoom);
    }

    public enum ZoomRange implements Range {
        ANY(0f, Float.MAX_VALUE);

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

        @Override
        public boolean contains(float f) {
            // The range is half-open: contains(0f) is true, contains(-1f) is false, and
            // Float.MAX_VALUE itself is excluded.
            return f >= start && f < end;
        }
    }
}
