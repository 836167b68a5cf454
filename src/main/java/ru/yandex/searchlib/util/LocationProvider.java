/*
 * Abstraction that supplies a device location as an android Location object.
 */
package ru.yandex.searchlib.util;

import android.location.Location;

public interface LocationProvider {
    Location getLocation();
}
