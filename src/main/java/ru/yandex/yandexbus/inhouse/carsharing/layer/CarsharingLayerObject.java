package ru.yandex.yandexbus.inhouse.carsharing.layer;

import java.util.ArrayList;
import java.util.Collection;

import ru.yandex.yandexbus.inhouse.carsharing.model.ExtendedCarsharingModel;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;

/**
 * Pairs one car model with the icon styles used to draw it on the map layer.
 */
public class CarsharingLayerObject {

    public final ExtendedCarsharingModel model;
    /**
     * Owned list, so later changes to the caller's collection do not affect this object.
     */
    public final Collection<CompositeIconStyle> styles = new ArrayList<>();

    /**
     * Styles are copied in, so the list passed in may be reused by the caller. A null collection
     * throws here.
     */
    public CarsharingLayerObject(ExtendedCarsharingModel model, Collection<CompositeIconStyle> styles) {
        this.model = model;
        this.styles.addAll(styles);
    }

    public CarsharingLayerObject(ExtendedCarsharingModel model, CompositeIconStyle style) {
        this.model = model;
        this.styles.add(style);
    }
}
