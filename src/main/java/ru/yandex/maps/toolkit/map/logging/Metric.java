/*
 * Distance function between two values of one type, given to MapMovementDetector.
 */
package ru.yandex.maps.toolkit.map.logging;

import android.support.annotation.NonNull;

public interface Metric<T> {

    double distance(@NonNull T first, @NonNull T second);

}
