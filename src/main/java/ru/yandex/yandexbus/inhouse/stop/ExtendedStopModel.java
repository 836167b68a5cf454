/*
 * Immutable pair of a non-null StopModel and a favorite flag, both held in public final fields.
 */
package ru.yandex.yandexbus.inhouse.stop;

import android.support.annotation.NonNull;

public class ExtendedStopModel {

    @NonNull
    public final StopModel stop;
    public final boolean favorite;

    public ExtendedStopModel(@NonNull StopModel stop, boolean favorite) {
        this.stop = stop;
        this.favorite = favorite;
    }
}
