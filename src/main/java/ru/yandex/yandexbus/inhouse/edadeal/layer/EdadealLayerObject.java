/*
 * Pairs a geo model with the icon styles drawn for it; the constructor adds one style.
 */
package ru.yandex.yandexbus.inhouse.edadeal.layer;

import java.util.ArrayList;
import java.util.Collection;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;

public class EdadealLayerObject {

    public final GeoModel model;
    /**
     * Each style becomes one composite icon layer on the placemark.
     */
    public final Collection<CompositeIconStyle> styles = new ArrayList<>();

    public EdadealLayerObject(GeoModel model, CompositeIconStyle style) {
        this.model = model;
        styles.add(style);
    }
}
