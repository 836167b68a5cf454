/*
 * Recolors a button's compound drawables each time its drawable state changes. It picks the text
 * color for the current state and passes each drawable through ColorUtil.wrapForTint and then
 * ColorUtil.tint with that color.
 */
package ru.yandex.yandexbus.inhouse.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;

public class TintableComboundDrawablesButton extends AppCompatButton {
    public TintableComboundDrawablesButton(Context context) {
        super(context);
    }

    public TintableComboundDrawablesButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintableComboundDrawablesButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged(){
        super.drawableStateChanged();

        int[] state = getDrawableState();
        ColorStateList stateList = getTextColors();

        // When no entry of the text color list matches the current state, the list's default color
        // is used.
        int color = stateList.getColorForState(state, stateList.getDefaultColor());

        Drawable[] srcDrawables = getCompoundDrawables();
        Drawable[] result = new Drawable[srcDrawables.length];
        for (int i = 0; i < getCompoundDrawables().length; i++) {
            // Empty slots stay null, so that side keeps no drawable.
            if (srcDrawables[i] == null) {
                result[i] = null;
                continue;
            }

            Drawable drawable = ColorUtil.wrapForTint(srcDrawables[i]);
            drawable = ColorUtil.tint(drawable, color);

            result[i] = drawable;
        }

        // The four slots are left, top, right and bottom. setCompoundDrawables keeps each
        // drawable's existing bounds rather than resetting them to intrinsic size.
        setCompoundDrawables(result[0], result[1], result[2], result[3]);
    }

}
