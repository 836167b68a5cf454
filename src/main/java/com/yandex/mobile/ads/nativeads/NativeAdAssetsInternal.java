/*
 * Adds an optional close button to the native ad assets. The package sets it through a(lu), which
 * wraps the lu data in a new NativeCloseButton or clears it when given null. Equality and hash
 * code start from the superclass results and also compare the close button, treating two missing
 * buttons as equal.
 */
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.impl.lu;

public final class NativeAdAssetsInternal extends NativeAdAssets {

    private NativeCloseButton closeButton;

    NativeAdAssetsInternal() {
    }

    final void a(lu closeButton) {
        this.closeButton = closeButton != null ? new NativeCloseButton(closeButton) : null;
    }

    public final NativeCloseButton getCloseButton() {
        return closeButton;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NativeAdAssetsInternal that = (NativeAdAssetsInternal) o;
        return closeButton != null ? closeButton.equals(that.closeButton) : that.closeButton == null;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        return 31 * result + (closeButton != null ? closeButton.hashCode() : 0);
    }
}
