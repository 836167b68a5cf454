/*
 * Builds a fixed, ordered list of road event types, each with a localized name, an icon and a
 * visibility flag, and keeps those flags in step with RoadEventsSettings. The constructor creates
 * every entry once. getEvents re-reads each type's enabled state on every call. The setters write
 * the global map switch and the per-type switches back to settings as State.ON or State.OFF.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatDrawableManager;

import com.yandex.mapkit.road_events.EventType;

import java.util.Collection;
import java.util.LinkedHashMap;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.road.events.RoadEvent;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.service.settings.RoadEventsSettings;

public class RoadEventsRepository {

    /**
     * Insertion order is kept, so iteration yields CHAT, CLOSED, ACCIDENT, OTHER. OTHER must stay
     * in the map because getEvent falls back to it.
     */
    private LinkedHashMap<EventType, RoadEvent> events;
    private Context context;
    private final RoadEventsSettings settings;

    public RoadEventsRepository(Context context) {
        events = new LinkedHashMap<>();
        this.context = context;
        // Settings must be assigned before the first createEvent call below, since createEvent
        // reads both context and settings.
        settings = new RoadEventsSettings(context);
        events.put(EventType.CHAT, createEvent(
                EventType.CHAT,
                R.string.road_events_event_type_chats,
                R.drawable.road_alert_settings_talk));
        events.put(EventType.CLOSED, createEvent(
                EventType.CLOSED,
                R.string.road_events_event_type_closed,
                R.drawable.road_alert_settings_stop));
        events.put(EventType.ACCIDENT, createEvent(
                EventType.ACCIDENT,
                R.string.road_events_event_type_accident,
                R.drawable.road_alert_settings_dtp));
        events.put(EventType.OTHER, createEvent(
                EventType.OTHER,
                R.string.road_events_event_type_other,
                R.drawable.road_alert_settings_other));
    }

    public Collection<RoadEvent> getEvents() {
        // Visibility is refreshed from settings on each call, so changes stored elsewhere show up.
        // The returned collection is the map's live values view over these same RoadEvent objects.
        for (RoadEvent event : events.values()) {
            event.setVisible(settings.isEnabled(event.getType()));
        }
        return events.values();
    }

    @NonNull
    public RoadEvent getEvent(EventType type) {
        // Any type not registered in the constructor maps to the OTHER entry, so the result is
        // never null while OTHER stays in the map.
        if (events.containsKey(type)) {
            return events.get(type);
        } else {
            return events.get(EventType.OTHER);
        }
    }

    public boolean isEventsOnMap() {
        // Only State.ON counts as enabled; any other state reads as false.
        return settings.getEnabledProperty().getValue() == State.ON;
    }

    public void setEventsOnMap(boolean state) {
        settings.getEnabledProperty().setValue(state ? State.ON : State.OFF);
    }

    public void setEventEnabled(RoadEvent event, boolean isEnabled) {
        // The in-memory flag and the stored per-type setting are updated together, so the next
        // getEvents call reads back the same value.
        event.setVisible(isEnabled);
        settings.getEventProperties().get(event.getType()).setValue(isEnabled ? State.ON : State.OFF);
    }

    private RoadEvent createEvent(@NonNull EventType eventType, @StringRes int name, @DrawableRes int drawableRes) {
        Resources resources = context.getResources();
        Drawable icon = AppCompatDrawableManager.get().getDrawable(context, drawableRes);
        RoadEvent event = new RoadEvent(eventType, resources.getString(name), icon);
        event.setVisible(settings.isEnabled(event.getType()));
        return event;
    }
}
