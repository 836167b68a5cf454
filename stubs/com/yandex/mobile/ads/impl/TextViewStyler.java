// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): applies the appearances of a template to its views.
package com.yandex.mobile.ads.impl;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.template.appearance.BannerAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance;

public final class TextViewStyler {

    public static void applyAppearance(TextView view, TextAppearance appearance) {
        view.setTextColor(appearance.getTextColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, appearance.getTextSize());
        view.setTypeface(Typeface.create(appearance.getFontFamilyName(), appearance.getFontStyle()));
    }

    public static void apply(View view, BannerAppearance appearance) {
        view.setBackgroundColor(appearance.getBackgroundColor());
    }
}
