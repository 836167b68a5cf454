/*
 * Parcelable contract for anything that exposes a string id and a name.
 */
package ru.yandex.yandexbus.inhouse.model.search;

import android.os.Parcelable;

public interface GeoFeature extends Parcelable {

    String getId();

    String getName();

}
