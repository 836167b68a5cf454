/*
 * Shows password strength as a progress bar whose progress drawable is swapped for each strength
 * level. setPasswordStrength records the level and picks the drawable. On save, the level is kept
 * in SavedState as a zero-based index and written to the parcel. On restore, that index is mapped
 * back through Strength.fromIndex and replayed through setPasswordStrength, so the drawable is
 * applied again.
 */
package com.yandex.auth.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.yandex.auth.R;

public class PasswordStrengthBar extends ProgressBar {

    public static final class Strength {
        public static final int NONE = 1;
        public static final int WEAK = 2;
        public static final int MEDIUM = 3;
        public static final int STRONG = 4;

        private static final int[] VALUES = { NONE, WEAK, MEDIUM, STRONG };

        /**
         * Cached copy of the levels in index order, used by fromIndex so index 0 maps to NONE and
         * index 3 to STRONG.
         */
        private static int[] valueOrdinals = values();

        public static int[] values() {
            return VALUES.clone();
        }

        // Maps a saved zero-based index back to a strength, falling back to NONE.
        public static int fromIndex(int ordinal) {
            return ordinal < valueOrdinals.length ? valueOrdinals[ordinal] : NONE;
        }

        protected Strength() {
        }
    }

    private int strength = Strength.NONE;

    public PasswordStrengthBar(Context context) {
        super(context);
    }

    public PasswordStrengthBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordStrengthBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPasswordStrength(int strength) {
        this.strength = strength;
        // NONE, or any other value, keeps the current progress drawable while still storing the
        // value.
        switch (strength) {
        case Strength.WEAK:
            setProgressDrawable(getResources().getDrawable(R.drawable.ui_kit_weak_password));
            break;
        case Strength.MEDIUM:
            setProgressDrawable(getResources().getDrawable(R.drawable.ui_kit_medium_password));
            break;
        case Strength.STRONG:
            setProgressDrawable(getResources().getDrawable(R.drawable.ui_kit_strong_password));
            break;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);

        // Strength codes start at 1, so subtracting one gives the index fromIndex expects; MEDIUM
        // (3) is saved as 2 and restored as valueOrdinals[2], which is 3.
        ss.strength = strength - 1;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from this view's onSaveInstanceState.
        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        setPasswordStrength(Strength.fromIndex(ss.strength));
    }

    static final class SavedState extends View.BaseSavedState {
        int strength;

        SavedState(Parcelable base) {
            super(base);
        }

        SavedState(Parcel parcel) {
            super(parcel);
            strength = parcel.readInt();
        }

        @Override
        public final void writeToParcel(Parcel result, int flags) {
            super.writeToParcel(result, flags);
            result.writeInt(strength);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    }
}
