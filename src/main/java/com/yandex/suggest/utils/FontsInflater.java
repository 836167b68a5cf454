/*
 * Hands out the context's standard LayoutInflater, from LayoutInflater.from, for inflating the
 * suggest views.
 */
package com.yandex.suggest.utils;

import android.content.Context;
import android.view.LayoutInflater;

import com.yandex.suggest.SuggestFontProvider;

/**
 * The inflater of the suggest views. A font provider declares no fonts of its own, so the views
 * keep the fonts of their layouts and styles.
 */
public final class FontsInflater {

    private FontsInflater() {
    }

    public static LayoutInflater create(Context context, SuggestFontProvider fontProvider) {
        return LayoutInflater.from(context);
    }
}
