package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.map.model;

public abstract class RouteElement {
    protected RouteElement() {}

    // Gives subclasses access to the otherwise private constructor
    public RouteElement(byte marker) {
        this();
    }
}
