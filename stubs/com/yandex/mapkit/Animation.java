// Stand-in of the map SDK (MapKit): how a change on the map is animated.
package com.yandex.mapkit;

public class Animation {
    public enum Type { SMOOTH, LINEAR, STEP }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) { this.type = type; this.duration = duration; }
    public Type getType() { return type; }
    public float getDuration() { return duration; }
}
