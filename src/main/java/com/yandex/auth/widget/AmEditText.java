/*
 * Adds a validity look to a text field. setState stores a mode and calls refreshDrawableState,
 * which makes the framework call onCreateDrawableState. There the stored mode adds one custom
 * drawable state, so state-list resources can style valid or error input.
 */
package com.yandex.auth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.yandex.auth.R;

public class AmEditText extends EditText {

    private static final int[] validStateSet = { R.attr.state_valid };
    private static final int[] errorStateSet = { R.attr.state_error  };

    static final class ValidationState {
        public static final int VALID = 1;
        public static final int ERROR = 2;

        private static final int[] VALUES = { VALID, ERROR };

        public static int[] values() {
            return VALUES.clone();
        }

        protected ValidationState() {
        }
    }

    private int state;

    public AmEditText(Context context, AttributeSet set) {
        super(context, set);
    }

    public AmEditText(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks the base for two spare slots, since mergeDrawableStates copies into that extra
        // space; only one entry is merged here.
        final int[] drawableState = super.onCreateDrawableState((extraSpace + 2));

        // Zero, the initial field value, and any number other than VALID or ERROR leave the base
        // states unchanged.
        if (state != 0) {
            switch (state) {
            case ValidationState.VALID:
                mergeDrawableStates(drawableState, validStateSet);
                break;
            case ValidationState.ERROR:
                mergeDrawableStates(drawableState, errorStateSet);
                break;
            default:
                break;
            }
        }
        return drawableState;
    }

    public void setState(int state) {
        this.state = state;
        refreshDrawableState();
    }

    public void setValidState() {
        setState(ValidationState.VALID);
    }

    public void setErrorState() {
        setState(ValidationState.ERROR);
    }
}
