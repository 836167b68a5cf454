/*
 * Parcelable contract for an alert that exposes only its text.
 */
package ru.yandex.yandexbus.inhouse.model.alert;

import android.os.Parcelable;

public interface ThreadAlert extends Parcelable {
    String getText();
}
