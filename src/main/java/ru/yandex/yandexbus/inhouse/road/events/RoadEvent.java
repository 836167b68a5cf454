/*
 * Type, title and icon are fixed when the object is built, and only visibility changes. Visibility
 * starts false, so a new entry counts as hidden until setVisible(true).
 */
package ru.yandex.yandexbus.inhouse.road.events;

import android.graphics.drawable.Drawable;

import com.yandex.mapkit.road_events.EventType;

/**
 * One kind of road event as the settings list it: its type, title and icon, and whether events of
 * this kind are shown on the map.
 */
public class RoadEvent {
    private final EventType type;
    private final String title;
    /**
     * A public final field with no getter, read directly by callers.
     */
    public final Drawable icon;
    private boolean visible;

    public RoadEvent(EventType type, String title, Drawable icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }

    public EventType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
