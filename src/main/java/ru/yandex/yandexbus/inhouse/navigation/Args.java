/*
 * Common Parcelable supertype for the arguments handed to screens when they open.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import android.os.Parcelable;

public interface Args extends Parcelable {
}
