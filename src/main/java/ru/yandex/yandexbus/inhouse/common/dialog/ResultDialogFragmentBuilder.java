/*
 * Copies the required requestCode integer from a fragment's argument bundle into its field,
 * failing with IllegalStateException when the bundle or the key is absent.
 */
package ru.yandex.yandexbus.inhouse.common.dialog;

import android.os.Bundle;

public final class ResultDialogFragmentBuilder {

    public static final void readArguments(ResultDialogFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            throw new IllegalStateException(
                    "No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
            );
        }

        if (!bundle.containsKey("requestCode")) {
            throw new IllegalStateException("required argument requestCode is not set");
        }

        // The containsKey check above matters because getInt returns 0 for a missing key.
        fragment.requestCode = bundle.getInt("requestCode");
    }
}
