package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model;

import java.util.List;

/**
 * T is limited to RouteElement subtypes, so getElements() can only return elements of one kind.
 */
public abstract class RouteSections<T extends RouteElement> {

    protected RouteSections() {
    }

    // Gives subclasses access to the otherwise private constructor
    public RouteSections(byte marker) {
        this();
    }

    public abstract String getTitle();
    public abstract List<T> getElements();

}
