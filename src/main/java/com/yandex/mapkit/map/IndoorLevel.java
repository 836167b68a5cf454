/*
 * Holds one indoor level's name and underground flag as a value that the runtime Archive can write
 * and fill through serialize.
 */
package com.yandex.mapkit.map;

import android.support.annotation.NonNull;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * IndoorLevel info.
 */
public class IndoorLevel implements Serializable {
    private boolean isUnderground;
    private String name;

    /**
     * The empty constructor leaves name null, so the object needs serialize to fill it, while the
     * other constructor rejects a null name outright.
     */
    public IndoorLevel() {
    }

    public IndoorLevel(@NonNull String name, boolean isUnderground) {
        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }
        this.name = name;
        this.isUnderground = isUnderground;
    }
    /**
     * True, if Level is underground.
     * @return underground status.
     */
    public boolean getIsUnderground() {
        return isUnderground;
    }
    /**
     * Level name.
     * @return name.
     */
    @NonNull
    public String getName() {
        return name;
    }

    @Override
    public void serialize(Archive archive) {
        // Each archive.add result is assigned back so the archive can supply the field's value,
        // and name must stay before isUnderground to keep the archive layout.
        name = archive.add(name, false);
        isUnderground = archive.add(isUnderground);
    }
}
