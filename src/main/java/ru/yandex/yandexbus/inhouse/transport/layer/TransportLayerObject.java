/*
 * Keeps a transport model together with the icon styles it is drawn with. In its second form, it
 * also keeps a map placemark in step with a vehicle's metadata and zoom range. The setters re-run
 * update only when the value has changed. update moves the placemark and then sets or clears its
 * icons, with the icon style picked by ZoomRange.styleFor.
 */
package ru.yandex.yandexbus.inhouse.transport.layer;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.map.Placemark;
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras;
import ru.yandex.yandexbus.inhouse.map.Range;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.helper.TransportIconsStyle;
import ru.yandex.yandexbus.inhouse.transport.helper.TransportIconsStyle.StyleType;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportIconsStyle.TransportIconStyle;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayerObjectMetadata.Selection;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;
import ru.yandex.yandexbus.inhouse.view.glide.GlideIconManager;

public class TransportLayerObject {

    /**
     * Each constant lists, in order, the StyleType slots that getIconStyles gathers: one slot for
     * SMALL_ICON, two for MEDIUM_ICON and three for the text styles, whose _SELECT variants differ
     * only in the text slot.
     */
    public enum Style {
        BIG_ICON_TEXT(StyleType.ICON_LARGE, StyleType.ICON_INNER_LARGE, StyleType.TEXT_LARGE),
        BIG_ICON_TEXT_SELECT(StyleType.ICON_LARGE, StyleType.ICON_INNER_LARGE, StyleType.TEXT_LARGE_SELECT),
        MEDIUM_ICON_TEXT(StyleType.ICON_MEDIUM, StyleType.ICON_INNER_MEDIUM, StyleType.TEXT_MEDIUM),
        MEDIUM_ICON_TEXT_SELECT(StyleType.ICON_MEDIUM, StyleType.ICON_INNER_MEDIUM, StyleType.TEXT_MEDIUM_SELECT),
        MEDIUM_ICON(StyleType.ICON_MEDIUM, StyleType.ICON_INNER_MEDIUM),
        SMALL_ICON(StyleType.ICON_SMALL);

        public StyleType[] types;

        Style(StyleType... styleTypes) {
            this.types = styleTypes;
        }
    }

    public final Style style;
    public final TransportModel model;
    /**
     * The first constructor fills this by putAll, so it holds its own entries. The second
     * constructor leaves it empty.
     */
    public final Map<StyleType, CompositeIconStyle> styles = new HashMap<>();

    public TransportLayerObject(@NonNull final Style style,
                                @NonNull final TransportModel model,
                                @NonNull final Map<TransportIconsStyle.StyleType, CompositeIconStyle> styles) {
        this.style = style;
        this.model = model;
        this.styles.putAll(styles);
    }

    /**
     * Adds one element per slot of the given style, in the style's order, and adds null for a slot
     * with no stored style. For example, MEDIUM_ICON with only ICON_MEDIUM stored gives two
     * elements, the second null.
     */
    public Collection<CompositeIconStyle> getIconStyles(Style style) {
        final Collection<CompositeIconStyle> result = new ArrayList<>();
        for (final StyleType type : style.types) {
            result.add(styles.get(type));
        }

        return result;
    }

    // TransportLayer's vehicle placemark: it follows the vehicle's position and draws the icon
    // style that the zoom range and the selection (the vehicle itself, or its line) call for.
    // Outside every zoom range the vehicle shows no icon.
    private ru.yandex.yandexbus.inhouse.transport.layer.TransportIconsStyle iconsStyle;
    private GlideIconManager iconManager;
    private Placemark<PlacemarkExtras> placemark;
    private TransportLayerObjectMetadata metadata;
    private ZoomRange zoomRange;

    public TransportLayerObject(ru.yandex.yandexbus.inhouse.transport.layer.TransportIconsStyle iconsStyle,
                                GlideIconManager iconManager,
                                Placemark<PlacemarkExtras> placemark,
                                TransportLayerObjectMetadata metadata,
                                ZoomRange zoomRange) {
        // This form has no Style, and the model comes from the metadata's data. update runs at
        // once, so the placemark is placed and drawn on construction.
        this.style = null;
        this.model = metadata.getData().getTransportModel();
        this.iconsStyle = iconsStyle;
        this.iconManager = iconManager;
        this.placemark = placemark;
        this.metadata = metadata;
        this.zoomRange = zoomRange;
        update();
    }

    public TransportLayerObjectMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(TransportLayerObjectMetadata metadata) {
        // Metadata must not be null, since equals is called on it. An equal new instance is stored
        // without redrawing.
        final boolean changed = !metadata.equals(this.metadata);
        this.metadata = metadata;
        if (changed) update();
    }

    public ZoomRange getZoomRange() {
        return zoomRange;
    }

    public void setZoomRange(ZoomRange zoomRange) {
        // Enum constants compare by identity. A null range is accepted and makes update clear the
        // icons.
        final boolean changed = zoomRange != this.zoomRange;
        this.zoomRange = zoomRange;
        if (changed) update();
    }

    private void update() {
        // An invalid placemark keeps its old point and icons.
        if (!placemark.isValid()) return;
        placemark.setPoint(metadata.getLocation());
        if (zoomRange == null) {
            GlideIconManager.clearIcons(placemark);
        } else {
            // For example, MEDIUM with Selection.TRANSPORT gives MEDIUM_ICON_TEXT_SELECT, which
            // iconsStyle turns into descriptors for this vehicle's data.
            iconManager.setIcons(placemark, iconsStyle.createIconDescs(metadata.getData(), zoomRange.styleFor(metadata.getSelection())), null);
        }
    }

    /**
     * Neighbouring bands share a bound, so 13 is both SMALL's end and MEDIUM's start, and BIG ends
     * at Float.MAX_VALUE.
     */
    public enum ZoomRange implements Range {
        SMALL(11f, 13f),
        MEDIUM(13f, 15f),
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

        /**
         * Any selection enlarges the icon. SMALL goes from small to medium icon, and MEDIUM adds
         * text, highlighted only for TRANSPORT. BIG always shows text, so a null selection there
         * gets BIG_ICON_TEXT.
         */
        TransportIconStyle styleFor(Selection selection) {
            switch (this) {
                case SMALL:
                    return selection == null ? TransportIconStyle.SMALL_ICON : TransportIconStyle.MEDIUM_ICON;
                case MEDIUM:
                    if (selection == null) return TransportIconStyle.MEDIUM_ICON;
                    return selection == Selection.TRANSPORT ? TransportIconStyle.MEDIUM_ICON_TEXT_SELECT : TransportIconStyle.MEDIUM_ICON_TEXT;
                default:
                    return selection == Selection.TRANSPORT ? TransportIconStyle.BIG_ICON_TEXT_SELECT : TransportIconStyle.BIG_ICON_TEXT;
            }
        }
    }
}
