/*
 * Feed themes, each tied to the Android style resource applied for it; DARK is the builder
 * default.
 */
package com.yandex.zenkit.config;

import android.support.annotation.StyleRes;

import com.yandex.zenkit.R;

public enum ZenTheme {
    LIGHT(R.style.ZenTheme_Light),
    DARK(R.style.ZenTheme);

    public final int styleResId;

    ZenTheme(@StyleRes int resId) {
        styleResId = resId;
    }
}
