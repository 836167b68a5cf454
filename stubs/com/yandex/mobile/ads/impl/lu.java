// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): lu, the close button of a native ad as the server sends it.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.nativeads.NativeCloseButton;

public final class lu {

    private final String text;
    private final NativeCloseButton.CloseButtonType type;

    public lu(String text, NativeCloseButton.CloseButtonType type) {
        this.text = text;
        this.type = type;
    }

    /** The text, for a text button. */
    public String a() {
        return text;
    }

    public NativeCloseButton.CloseButtonType b() {
        return type;
    }
}
