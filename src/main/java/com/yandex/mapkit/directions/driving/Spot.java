/*
 * Holds a spot's type and polyline position as a plain Java value that the runtime Archive can
 * read or write. Both values are kept in ordinary fields with no native object behind them.
 */
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * Special spot on route.
 *
 * @noextend This class is not meant to be subclassed by users.
 */
public class Spot implements Serializable
{
    private SpotType type;
    private PolylinePosition position;

    /**
     * Both fields are required here, while the no-argument constructor leaves them null for
     * serialize to fill.
     */
    public Spot(SpotType type, PolylinePosition position)
    {
        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }
        if (position == null) {
            throw new IllegalArgumentException("Required field \"position\" cannot be null");
        }
        this.type = type;
        this.position = position;
    }

    public Spot() {
    }

    public SpotType getType() {
        return type;
    }

    public PolylinePosition getPosition() {
        return position;
    }

    @Override
    public void serialize(Archive archive) {
        // The result of each add is assigned back, so this one method serves both reading into the
        // fields and writing them out.
        type = archive.add(type, false, SpotType.class);
        position = archive.add(position, false, PolylinePosition.class);
    }
}
