/*
 * A writer must put its fields in the order its matching NativeCreator reads them.
 */
package ru.yandex.yandexmapkit.utils;

/**
 * An object that writes itself into a NativeParcel, the buffer handed to the native side.
 */
public interface NativeSerializable {
    void writeToNativeParcel(NativeParcel np);
}
