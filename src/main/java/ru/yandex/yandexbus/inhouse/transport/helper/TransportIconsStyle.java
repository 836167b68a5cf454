/*
 * Builds the map marker styles for a vehicle of a given transport type at large, medium and small
 * sizes. The constructor prebuilds arrow, inner-icon and small-circle styles for each type listed
 * by VehicleTypes, using that type's image resources, and caches them in five maps keyed by type.
 * buildStyles then assembles a fresh map of nine StyleType entries per call. It reuses the cached
 * image styles and asks IconDrawer for four text styles that depend on the azimuth, name and type.
 */
package ru.yandex.yandexbus.inhouse.transport.helper;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;

import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.RotationType;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.utils.map.MapUtil;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;
import ru.yandex.yandexbus.inhouse.utils.ui.IconDrawer;

public class TransportIconsStyle {

    /**
     * Контейнеры для хранения разных стилей иконок маркеров транспорта в зависимости от его типа
     */
    private Map<Type, CompositeIconStyle> arrowLargeStyles = new HashMap<>();
    private Map<Type, CompositeIconStyle> innerLargeStyles = new HashMap<>();
    private Map<Type, CompositeIconStyle> arrowMediumStyles = new HashMap<>();
    private Map<Type, CompositeIconStyle> innerMediumStyles = new HashMap<>();
    private Map<Type, CompositeIconStyle> smallStyles = new HashMap<>();


    /**
     * Keys of the map returned by buildStyles. Large and medium each have an arrow icon, an inner
     * icon, a text style and a selected text style, while small has only an icon.
     */
    public enum StyleType {
        ICON_LARGE,
        ICON_INNER_LARGE,
        TEXT_LARGE,
        TEXT_LARGE_SELECT,
        ICON_MEDIUM,
        ICON_INNER_MEDIUM,
        TEXT_MEDIUM,
        TEXT_MEDIUM_SELECT,
        ICON_SMALL
    }

    @NonNull
    private IconDrawer iconDrawer;

    public TransportIconsStyle(final Context context) {
        // Arrow and small styles share the ICON z-index while inner icons use ICON_INNER, so the
        // two image layers of a large or medium marker stack in a fixed order.
        float iconZindex = CompositeIconStyle.StyleZIndex.ICON.zIndex;
        float iconInnerZindex = CompositeIconStyle.StyleZIndex.ICON_INNER.zIndex;

        // Arrow styles use RotationType.ROTATE and anchor at 0.5, 0.6 of the image, while the
        // inner and small styles set only a z-index.
        IconStyle iconStyleArrowLarge = new IconStyle()
                .setRotationType(RotationType.ROTATE)
                .setZIndex(iconZindex)
                .setAnchor(new PointF(0.5f, 0.6f));

        IconStyle iconStyleInnerLarge = new IconStyle()
                .setZIndex(iconInnerZindex);

        IconStyle iconStyleArrowMedium = new IconStyle()
                .setRotationType(RotationType.ROTATE)
                .setZIndex(iconZindex)
                .setAnchor(new PointF(0.5f, 0.6f));

        IconStyle iconStyleInnerMedium = new IconStyle()
                .setZIndex(iconInnerZindex);

        IconStyle iconStyleSmall = new IconStyle()
                .setZIndex(iconZindex);

        // Each IconStyle built above is shared by every type's entry; only the image provider
        // differs per type.
        for (Map.Entry<Type, VehicleTypes.VehicleTypeRes> entry : VehicleTypes.getTypeVehicles().entrySet()) {
            Type type = entry.getKey();
            VehicleTypes.VehicleTypeRes typeRes = entry.getValue();

            arrowLargeStyles.put(type, new CompositeIconStyle(CompositeIconStyle.StyleName.ARROW,
                                                              MapUtil.createImageProvider(context, typeRes.getArrowLarge()),
                                                              iconStyleArrowLarge));

            innerLargeStyles.put(type, new CompositeIconStyle(CompositeIconStyle.StyleName.INNER,
                                                              MapUtil.createImageProvider(context, typeRes.getIconLarge()),
                                                              iconStyleInnerLarge));

            arrowMediumStyles.put(type, new CompositeIconStyle(CompositeIconStyle.StyleName.ARROW,
                                                               MapUtil.createImageProvider(context, typeRes.getArrowMedium()),
                                                               iconStyleArrowMedium));

            innerMediumStyles.put(type, new CompositeIconStyle(CompositeIconStyle.StyleName.INNER,
                                                               MapUtil.createImageProvider(context, typeRes.getIconMedium()),
                                                               iconStyleInnerMedium));

            smallStyles.put(type, new CompositeIconStyle(CompositeIconStyle.StyleName.ICON,
                                                         MapUtil.createImageProvider(context, typeRes.getCircleSmall()),
                                                         iconStyleSmall));
        }

        iconDrawer = new IconDrawer(context);
    }

    public Map<StyleType, CompositeIconStyle> buildStyles(@NonNull final String name,
                                                          @NonNull final Type type,
                                                          final double azimuth) {

        // A new map on each call, but the five icon entries are the same cached CompositeIconStyle
        // objects across all calls for a given type.
        Map<StyleType, CompositeIconStyle> styleItems = new HashMap<>();

        // For a type absent from VehicleTypes.getTypeVehicles(), these lookups return null and the
        // map holds null for the five icon keys, since HashMap permits null values.
        styleItems.put(StyleType.ICON_LARGE, arrowLargeStyles.get(type));
        styleItems.put(StyleType.ICON_INNER_LARGE, innerLargeStyles.get(type));
        // Text styles are built afresh on every call because they vary with azimuth and name;
        // passing true as the last argument produces the _SELECT variant.
        styleItems.put(StyleType.TEXT_LARGE, iconDrawer.createLargeTextStyle(azimuth, name, type, false));
        styleItems.put(StyleType.TEXT_LARGE_SELECT, iconDrawer.createLargeTextStyle(azimuth, name, type, true));
        styleItems.put(StyleType.ICON_MEDIUM, arrowMediumStyles.get(type));
        styleItems.put(StyleType.ICON_INNER_MEDIUM, innerMediumStyles.get(type));
        styleItems.put(StyleType.TEXT_MEDIUM, iconDrawer.createMediumTextStyle(azimuth, name, type, false));
        styleItems.put(StyleType.TEXT_MEDIUM_SELECT, iconDrawer.createMediumTextStyle(azimuth, name, type, true));
        styleItems.put(StyleType.ICON_SMALL, smallStyles.get(type));

        return styleItems;
    }
}
