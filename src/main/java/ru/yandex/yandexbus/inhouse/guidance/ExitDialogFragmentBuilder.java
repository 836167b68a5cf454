/*
 * Packs a hotspot and a request code into a Bundle for ExitDialogFragment, and unpacks them onto
 * its fields. build attaches the bundle as the fragment's arguments. injectArguments must run on
 * that fragment before onCreateDialog reads hotspot and index.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.Hotspot;

public final class ExitDialogFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public ExitDialogFragmentBuilder(@NonNull Hotspot hotspot, @NonNull Integer requestCode) {
        // The keys "hotspot" and "requestCode" must match the ones injectArguments reads.
        this.mArguments.putParcelable("hotspot", hotspot);
        // The Integer is unboxed here, so a null requestCode throws at this line.
        this.mArguments.putInt("requestCode", requestCode.intValue());
    }

    @NonNull
    public static ExitDialogFragment newInstance(@NonNull Hotspot hotspot, @NonNull Integer requestCode) {
        return new ExitDialogFragmentBuilder(hotspot, requestCode).build();
    }

    @NonNull
    public ExitDialogFragment build() {
        ExitDialogFragment fragment = new ExitDialogFragment();
        fragment.setArguments(this.mArguments);
        return fragment;
    }

    public static final void injectArguments(@NonNull ExitDialogFragment fragment) {
        Bundle args = fragment.getArguments();
        // A fragment made without this builder has no arguments and fails here.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Only the presence of the key is checked: a bundle holding a null hotspot passes this
        // check and leaves the field null.
        if (!args.containsKey("hotspot")) {
            throw new IllegalStateException("required argument hotspot is not set");
        }
        fragment.hotspot = (Hotspot) args.getParcelable("hotspot");
        if (!args.containsKey("requestCode")) {
            throw new IllegalStateException("required argument requestCode is not set");
        }
        // getInt's result is boxed into the Integer field, so index is non-null once this line
        // runs.
        fragment.index = args.getInt("requestCode");
    }
}
