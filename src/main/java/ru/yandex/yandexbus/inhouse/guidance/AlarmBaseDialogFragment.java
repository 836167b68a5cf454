/*
 * Keeps the fragment that showed a dialog for as long as the dialog lives, so subclasses can hand
 * the chosen action back to it; the reference is read once in onCreate and dropped in onDestroy.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

/**
 * Base of the alarm's dialogs: the screen that showed the dialog (its target fragment) is the
 * alarm view that gets the chosen action through {@link AlarmDialogHelper}.
 */
public abstract class AlarmBaseDialogFragment extends DialogFragment {

    /** Null when the dialog was shown without a target. */
    @Nullable
    protected Fragment alarmView;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alarmView = getTargetFragment();
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so a destroyed dialog holds no reference to the screen.
        alarmView = null;
        super.onDestroy();
    }
}
