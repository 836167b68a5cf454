/*
 * Picks the drawable for a stop's map placemark from three inputs: the selection flag, the current
 * ZoomRange and the stop's favourite flag. It then hands the drawable to GlideIconManager. The
 * constructor styles the marker once when a zoom range is known, and each later selection change
 * goes through the same updateStyle, so one method owns the icon choice.
 */
package ru.yandex.yandexbus.inhouse.stop.layer;

import android.support.annotation.Nullable;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.layer.BasePlacemarkLayerObject;
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata;
import ru.yandex.yandexbus.inhouse.map.Placemark;
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras;
import ru.yandex.yandexbus.inhouse.map.Range;
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconDesc;
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager;

/**
 * Map marker for one stop: a favourite stop and any other stop have their own icons, large from
 * zoom 16 and medium from 15; a selected stop always shows the large selected icon.
 */
public class StopLayerObject extends BasePlacemarkLayerObject<ExtendedStopModel, StopLayerObject.ZoomRange> {

    /**
     * Kept here as well as passed to the base class, because updateStyle needs it to set the icon.
     */
    private final GlideIconManager glideIconManager;

    public StopLayerObject(GlideIconManager glideIconManager,
                           Placemark<PlacemarkExtras> placemark,
                           PlacemarkLayerObjectMetadata<ExtendedStopModel> metadata,
                           @Nullable ZoomRange zoomRange) {
        super(glideIconManager, placemark, metadata, zoomRange);
        this.glideIconManager = glideIconManager;
        // With a null zoom range the constructor sets no icon itself.
        if (zoomRange != null) {
            updateStyle(metadata.getSelected(), zoomRange);
        }
    }

    @Override
    protected void updateStyle(boolean selected, ZoomRange zoom) {
        // Read on every call, so a stop whose favourite flag has changed gets the matching icon on
        // its next restyle.
        final boolean favorite = getMetadata().getData().isFavorite();
        final int icon;
        if (selected) {
            icon = favorite ? R.drawable.stops_favorite_large_selected : R.drawable.stops_map_large_selected;
        } else if (zoom == ZoomRange.BIG) {
            icon = favorite ? R.drawable.stops_favorite_large : R.drawable.stops_map_large;
        } else {
            icon = favorite ? R.drawable.stops_favorite_medium : R.drawable.stops_map_medium;
        }
        glideIconManager.setIcon(getPlacemark(), new GlideIconDesc(icon), null);
    }

    @Override
    protected void onSelectionChanged(boolean selected, ZoomRange zoom) {
        updateStyle(selected, zoom);
    }

    public enum ZoomRange implements Range {
        MEDIUM(15f, 16f),
        BIG(16f, Float.MAX_VALUE);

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
            // The ranges are half-open: at zoom 16.0, MEDIUM gives 16 < 16, which is false, and
            // BIG gives true; below 15 neither range matches.
            return f >= start && f < end;
        }
    }
}
