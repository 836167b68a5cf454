/*
 * Represents a block with no routes to show and keeps only the reason. create builds the
 * parcelable value implementation.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.os.Parcelable;

import ru.yandex.yandexbus.inhouse.route.variants.model.Reason;

public abstract class EmptyBlock implements Parcelable, EtaBlock {
    public static EmptyBlock create(Reason reason) {
        return new AutoValue_EmptyBlock(reason);
    }

    public abstract Reason getReason();
}
