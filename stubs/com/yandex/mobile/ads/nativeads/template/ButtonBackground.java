// Stand-in of the ads SDK (an ad service: every request is answered with "no ad"): the background of a promo banner's button, darker while pressed.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

final class ButtonBackground extends StateListDrawable {

    ButtonBackground(Context context) {
        addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0x1f000000));
        addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
    }
}
