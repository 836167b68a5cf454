/*
 * An immutable pair of what happened and an optional traffic level. The constructor wraps a null
 * level as an empty Optional, so level itself is never null, and a CHANGED event may also carry no
 * level.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols;

import com.annimon.stream.Optional;
import com.yandex.mapkit.traffic.TrafficLevel;

/**
 * What the traffic layer reported: a change comes with its level, loading and expiry without one.
 */
public final class TrafficEvent {

    public enum State {
        CHANGED,
        LOADING,
        EXPIRED
    }

    public final State type;
    public final Optional<TrafficLevel> level;

    public TrafficEvent(State type, TrafficLevel level) {
        this.type = type;
        this.level = Optional.ofNullable(level);
    }
}
