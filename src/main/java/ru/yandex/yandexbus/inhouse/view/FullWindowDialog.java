/*
 * A plain dialog that can only be made through build and that stretches its window to match its
 * parent in width and height, so the content the caller sets fills all of it.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * A dialog over the whole window (the older route pages' sign-in prompt): the caller gives its
 * content.
 */
public class FullWindowDialog extends Dialog {

    private FullWindowDialog(Context context) {
        super(context);
    }

    public static FullWindowDialog build(Context context) {
        return new FullWindowDialog(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs after super.onStart, and so again each time the dialog starts, not once at
        // construction.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
