/*
 * Backs IndoorBuilding with native methods, so the level list, active index and validity all come
 * from the object behind the stored NativeObject handle.
 */
package com.yandex.mapkit.map.internal;

import android.support.annotation.NonNull;

import com.yandex.mapkit.map.IndoorBuilding;
import com.yandex.mapkit.map.IndoorLevel;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class IndoorBuildingBinding implements IndoorBuilding {
    private final NativeObject nativeObject;

    protected IndoorBuildingBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    @Override
    public native int getActiveLevelIndex();
    @Override
    @NonNull
    public native List<IndoorLevel> getLevels();
    @Override
    public native boolean isValid();
    /**
     * Java does no range check on the index, so native code receives it exactly as given.
     */
    @Override
    public native void setActiveLevelIndex(int index);
}
