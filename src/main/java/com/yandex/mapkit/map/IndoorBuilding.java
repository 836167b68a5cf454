package com.yandex.mapkit.map;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * IndoorBuilding interface.
 */
public interface IndoorBuilding {
    /**
     * Active Indoor Building level index.
     * @return level index.
     */
    int getActiveLevelIndex();
    /**
     * Indoor Building levels array.
     * @return IndoorLevel array.
     */
    @NonNull
    List<IndoorLevel> getLevels();

    /**
     * Returns true if the underlying native object exists and is valid.
     *
     * @return true if IndoorBuilding is valid.
     */
    boolean isValid();
    /**
     * Makes the level at the given index active. The index refers to a position in the list
     * returned by getLevels().
     */
    void setActiveLevelIndex(int index);
}
