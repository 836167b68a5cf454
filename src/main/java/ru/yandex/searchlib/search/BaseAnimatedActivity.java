/*
 * Splits window focus gains between two hooks for subclasses. The first gain after the window
 * attaches goes to onRestoredFocus, and later gains go to onFocusGained. The attached flag is kept
 * across recreation through the saved instance state.
 */
package ru.yandex.searchlib.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseAnimatedActivity extends AppCompatActivity {
    private static final String WAS_ATTACHED_KEY = "was_attached";

    // set once the window is attached; the next focus gain is then treated as a restore
    private boolean attached = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the flag written by onSaveInstanceState; without saved state the flag stays
            // false.
            attached = savedInstanceState.getBoolean(WAS_ATTACHED_KEY, false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus losses reach neither hook.
        if (hasFocus) {
            if (attached) {
                onRestoredFocus();
                // Cleared after the hook runs, so only one focus gain per attach goes to
                // onRestoredFocus.
                attached = false;
            } else {
                onFocusGained();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(WAS_ATTACHED_KEY, attached);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    public void onRestoredFocus() {
        //interface callback
    }

    protected void onFocusGained() {
        //interface callback
    }
}
