/*
 * Serializable holder of a string resource id; resolve hands the id to the caller-supplied
 * getString function and returns its result.
 */
package ru.yandex.yandexbus.inhouse.common.util;

import java.io.Serializable;

import rx.functions.Func1;

public class Text implements Serializable {


    private final int resId;
    private final String text = null;

    public Text(int resId) {
        this.resId = resId;
    }

    private static String identity(String string) {
        return string;
    }

    public final String resolve(Func1<Integer, String> getString) {
        final Func1<String, String> getText = Text::identity;
        return text != null ? getText.call(text) : getString.call(resId);
    }
}
