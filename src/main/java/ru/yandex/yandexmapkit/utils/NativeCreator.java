/*
 * Returns Object, so each creator's result must be cast by its user.
 */
package ru.yandex.yandexmapkit.utils;

/**
 * Reads back an object that NativeSerializable wrote, from the parcel's current position.
 */
public interface NativeCreator {
    Object createFromNativeParcel(NativeParcel np);
}
