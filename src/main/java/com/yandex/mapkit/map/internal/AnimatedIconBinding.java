/*
 * Implements AnimatedIcon entirely with native methods, so play, pause, resume, stop, direction
 * and icon changes all run in native code against the object behind the stored NativeObject
 * handle. The Java object keeps no animation state of its own, so every query, such as isReversed,
 * reads the native side.
 */
package com.yandex.mapkit.map.internal;

import android.support.annotation.NonNull;

import com.yandex.mapkit.map.AnimatedIcon;
import com.yandex.mapkit.map.Callback;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.image.AnimatedImageProvider;

public class AnimatedIconBinding implements AnimatedIcon {
    private final NativeObject nativeObject;

    /**
     * The handle is stored once in a final field and is never replaced for the life of this
     * binding.
     */
    protected AnimatedIconBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    @Override
    public native boolean isReversed();
    @Override
    public native boolean isValid();
    @Override
    public native void pause();
    @Override
    public native void play();
    /**
     * The Callback overloads of play and setIcon hand the callback to native code together with
     * the call.
     */
    @Override
    public native void play(@NonNull Callback callback);
    @Override
    public native void resume();
    @Override
    public native void setIcon(@NonNull AnimatedImageProvider imageProvider, @NonNull IconStyle style);
    @Override
    public native void setIcon(@NonNull AnimatedImageProvider imageProvider, @NonNull IconStyle style, @NonNull Callback callback);
    @Override
    public native void setIconStyle(@NonNull IconStyle style);
    @Override
    public native void setReversed(boolean reversed);
    @Override
    public native void stop();
}
