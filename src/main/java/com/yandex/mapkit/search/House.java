/*
 * Pairs a required name with a Point as plain Java fields; the full constructor rejects null for
 * either one, and serialize reads or writes both through an Archive.
 */
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class House implements Serializable {

    private String name;
    private Point position;

    public String getName() {
        return name;
    }

    public Point getPosition() {
        return position;
    }

    public House(String name, Point position) {
        if (name == null) throw new IllegalArgumentException("Required field \"name\" cannot be null");
        if (position == null) throw new IllegalArgumentException("Required field \"position\" cannot be null");
        this.name = name;
        this.position = position;
    }
    public House() {
    }

    public void serialize(Archive _archive) {
        // Each add result is assigned back so that a reading archive fills the field; the false
        // flag goes with fields the constructor requires.
        name = _archive.add(name, false);
        position = _archive.add(position, false, Point.class);
    }

}
