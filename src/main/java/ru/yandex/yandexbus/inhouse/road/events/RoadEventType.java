/*
 * Maps the map kit's road EventType onto four app categories, each with a title string resource
 * and an icon drawable resource. fromEventType passes ACCIDENT, CLOSED and CHAT through and sends
 * every other event type to OTHER.
 */
package ru.yandex.yandexbus.inhouse.road.events;

import com.yandex.mapkit.road_events.EventType;

import ru.yandex.yandexbus.R;

public enum RoadEventType {
    ACCIDENT(R.string.road_events_event_type_accident, R.drawable.ic_road_accident),
    CLOSED(R.string.road_events_event_type_closed, R.drawable.ic_road_closures),
    CHAT(R.string.road_events_event_type_chats, R.drawable.ic_road_talks),
    OTHER(R.string.road_events_event_type_other, R.drawable.ic_road_event_other);
    
    public final int iconRes;
    public final int titleRes;

    /**
     * Takes the title first and the icon second, matching the argument order in each constant
     * above.
     */
    private RoadEventType(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public static RoadEventType fromEventType(EventType eventType) {
        switch (eventType) {
            case ACCIDENT:
                return ACCIDENT;
            case CLOSED:
                return CLOSED;
            case CHAT:
                return CHAT;
            default:
                return OTHER;
        }
    }
}
