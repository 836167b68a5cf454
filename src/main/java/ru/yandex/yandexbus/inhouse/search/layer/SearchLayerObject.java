package ru.yandex.yandexbus.inhouse.search.layer;

import java.util.ArrayList;
import java.util.Collection;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;

/**
 * Map layer entry for one GeoModel; it starts with one icon style, and more can be added to
 * styles.
 */
public class SearchLayerObject {

    public final GeoModel model;
    public final Collection<CompositeIconStyle> styles = new ArrayList<>();

    public SearchLayerObject(GeoModel model, CompositeIconStyle style) {
        this.model = model;
        styles.add(style);
    }

}
