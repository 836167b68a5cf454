/*
 * Immutable, parcelable pair of a preceding and a transfer hotspot; AutoValue supplies
 * AutoValue_HotspotsPair with value-based equals and hashCode.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

@AutoValue
public abstract class HotspotsPair implements Parcelable {
    public abstract Hotspot getPrecedingHotspot();
    public abstract Hotspot getTransferHotspot();

    public static HotspotsPair create(Hotspot precendingHotspot, Hotspot transferHotspot) {
        // AutoValue rejects a null argument, since neither property is marked nullable.
        return new AutoValue_HotspotsPair(precendingHotspot, transferHotspot);
    }
}
