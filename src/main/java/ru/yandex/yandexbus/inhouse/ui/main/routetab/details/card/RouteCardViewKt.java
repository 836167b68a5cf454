/*
 * Reads a view's bottom margin, yielding 0 when its layout parameters carry no margins.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card;

import android.view.View;
import android.view.ViewGroup;

public final class RouteCardViewKt {
    public static final int getViewBottomMargin(View receiver) {
        ViewGroup.LayoutParams param = receiver.getLayoutParams();
        ViewGroup.MarginLayoutParams margin;

        // instanceof is false for null, so a view with no layout params, or with plain
        // ViewGroup.LayoutParams, also gives 0; a null receiver throws.
        if (!(param instanceof ViewGroup.MarginLayoutParams)) {
            margin = null;
        } else {
            margin = (ViewGroup.MarginLayoutParams) param;
        }
        ViewGroup.MarginLayoutParams marginParams = margin;
        return marginParams != null ? marginParams.bottomMargin : 0;
    }
}
