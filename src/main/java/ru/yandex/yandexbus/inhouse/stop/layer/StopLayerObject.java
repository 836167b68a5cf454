package ru.yandex.yandexbus.inhouse.stop.layer;

import java.util.ArrayList;
import java.util.Collection;

import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;

public class StopLayerObject {

    public final StopModel stopModel;
    /**
     * Starts with exactly one style from the constructor; more may be added to the collection
     * later, and it can hold duplicates.
     */
    public final Collection<CompositeIconStyle> compositeIconStyles = new ArrayList<>();

    public StopLayerObject(StopModel stopModel, CompositeIconStyle compositeIconStyle) {
        this.stopModel = stopModel;
        compositeIconStyles.add(compositeIconStyle);
    }
}
