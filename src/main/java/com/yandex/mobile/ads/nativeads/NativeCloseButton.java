/*
 * Holds close button data copied once from an lu at construction; both fields are final, so later
 * changes to that lu are not seen.
 */
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.impl.lu;

public final class NativeCloseButton {

    public enum CloseButtonType {
        TEXT,
        IMAGE
    }

    private final String text;

    private final CloseButtonType type;

    NativeCloseButton(lu closeButtonData) {
        text = closeButtonData.a();
        type = closeButtonData.b();
    }

    public final String getText() {
        return text;
    }

    public final CloseButtonType getType() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NativeCloseButton that = (NativeCloseButton) o;
        // Text is compared null-safely, and type is an enum, so == compares identity.
        return (text != null ? text.equals(that.text) : that.text == null)
                && type == that.type;
    }

    @Override
    public final int hashCode() {
        int result = text != null ? text.hashCode() : 0;
        return 31 * result + type.hashCode();
    }
}
