/*
 * Rebuilds SavedState through its Parcel constructor, which must read the fields in the order they
 * were written. newArray supplies the typed array that the Parcelable machinery asks for.
 */
package com.yandex.auth.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores the strength bar's saved state.
 */
final class SavedStateCreator implements Parcelable.Creator<PasswordStrengthBar.SavedState> {
    @Override
    public PasswordStrengthBar.SavedState createFromParcel(Parcel source) {
        return new PasswordStrengthBar.SavedState(source);
    }

    @Override
    public PasswordStrengthBar.SavedState[] newArray(int size) {
        return new PasswordStrengthBar.SavedState[size];
    }
}
