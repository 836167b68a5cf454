/*
 * Resolves theme attributes and checks their type, returning a color int or a boolean. It throws
 * Resources.NotFoundException when the attribute is absent or has another type. Both public
 * getters go through one resolver that follows references to the final value.
 */
package com.yandex.zenkit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.AttrRes;
import android.util.TypedValue;

import java.lang.reflect.Method;

public class AttrUtils {

    public static int getColor(Context context, @AttrRes int attrId) throws Resources.NotFoundException {
        final TypedValue value = AttrUtils.getTypedValue(context, attrId);

        // Any of the color int types is accepted; a color state list or drawable reference falls
        // outside the range and throws.
        if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
            throw new Resources.NotFoundException("Attr [id=" + attrId + "] type is not color");
        }
        return value.data;
    }

    public static boolean getBoolean(Context context, @AttrRes int attrId) throws Resources.NotFoundException {
        final TypedValue value = AttrUtils.getTypedValue(context, attrId);

        if (value.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Only an all-ones data word counts as true; any other value of a boolean attribute
            // reads as false.
            return value.data == 0xFFFFFFFF;
        }
        throw new Resources.NotFoundException("Attr [id=" + attrId + "] type is not boolean");
    }

    private static TypedValue getTypedValue(Context context, @AttrRes int attrId) throws Resources.NotFoundException {
        final TypedValue value = new TypedValue();
        // The true flag resolves references, so an attribute that points at another resource
        // yields that resource's value.
        context.getTheme().resolveAttribute(attrId, value, true);
        if (value.type == TypedValue.TYPE_NULL) {
            throw new Resources.NotFoundException("Attr [id=" + attrId
                    + "] not found in Theme [id=" + AttrUtils.getThemeResId(context) + "]");
        }
        return value;
    }

    private static int getThemeResId(Context context) {
        int themeId = 0;
        try {
            // The theme id is used only in the error text, so a reflection failure leaves it 0 and
            // the message is still thrown.
            final Method getThemeResIdMethod = Context.class.getMethod("getThemeResId");
            getThemeResIdMethod.setAccessible(true);
            themeId = (Integer)getThemeResIdMethod.invoke(context);
        } catch (Exception e) {
            // theme id is 0 :(
        }
        return themeId;
    }
}
