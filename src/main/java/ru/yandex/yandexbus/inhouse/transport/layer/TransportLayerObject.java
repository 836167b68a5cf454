package ru.yandex.yandexbus.inhouse.transport.layer;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.helper.TransportIconsStyle;
import ru.yandex.yandexbus.inhouse.transport.helper.TransportIconsStyle.StyleType;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;

public class TransportLayerObject {

    /**
     * Each constant lists the style layers it is drawn from, in order; getIconStyles returns
     * styles in this same order.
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
    public final Map<StyleType, CompositeIconStyle> styles = new HashMap<>();

    public TransportLayerObject(@NonNull final Style style,
                                @NonNull final TransportModel model,
                                @NonNull final Map<TransportIconsStyle.StyleType, CompositeIconStyle> styles) {
        this.style = style;
        this.model = model;
        // The given map is copied, so later changes to the caller's map do not reach this object.
        this.styles.putAll(styles);
    }

    /**
     * Returns one entry per type of the given style, in the order of Style.types. A type missing
     * from the map yields a null entry rather than being skipped, so the size always equals
     * style.types.length.
     */
    public Collection<CompositeIconStyle> getIconStyles(Style style) {
        final Collection<CompositeIconStyle> result = new ArrayList<>();
        for (final StyleType type : style.types) {
            result.add(styles.get(type));
        }

        return result;
    }
}
