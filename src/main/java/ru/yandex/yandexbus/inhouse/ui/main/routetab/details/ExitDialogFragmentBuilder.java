/*
 * Passes the exit dialog's three arguments through a Bundle: create stores them under fixed keys
 * and attaches the bundle to a new ExitDialogFragment, and readArguments, called later on that
 * fragment, copies them back into its fields. The keys written here and the keys read there must
 * match.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import android.os.Bundle;

public final class ExitDialogFragmentBuilder {
    private final Bundle arguments;

    private ExitDialogFragmentBuilder(boolean z, Integer num, String str) {
        this.arguments = new Bundle();
        this.arguments.putBoolean("lastStop", z);
        // num is unboxed here, so a null request code throws NullPointerException.
        this.arguments.putInt("requestCode", num.intValue());
        this.arguments.putString("stopName", str);
    }

    public static ExitDialogFragment create(boolean z, Integer num, String str) {
        ExitDialogFragmentBuilder exitDialogFragmentBuilder = new ExitDialogFragmentBuilder(z, num, str);
        ExitDialogFragment exitDialogFragment = new ExitDialogFragment();
        exitDialogFragment.setArguments(exitDialogFragmentBuilder.arguments);
        return exitDialogFragment;
    }

    public static final void readArguments(ExitDialogFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // Each required key is checked before it is read, so a bundle built elsewhere without
            // one fails fast with IllegalStateException instead of yielding a default value.
            if (!arguments.containsKey("requestCode")) {
                throw new IllegalStateException("required argument requestCode is not set");
            }
            fragment.requestCode = arguments.getInt("requestCode");
            if (!arguments.containsKey("lastStop")) {
                throw new IllegalStateException("required argument lastStop is not set");
            }
            // The value stored under lastStop lands in needToExit.
            fragment.needToExit = arguments.getBoolean("lastStop");
            if (!arguments.containsKey("stopName")) {
                throw new IllegalStateException("required argument stopName is not set");
            }
            fragment.stopName = arguments.getString("stopName");
            return;
        }
        throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
}
