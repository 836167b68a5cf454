/*
 * Copies a fixed piece of text to the system clipboard when a dialog button is clicked, then
 * confirms with a long toast; the context and text are captured at creation through create().
 */
package com.yandex.passport.internal.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.yandex.passport.R;

final class CopyClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final String text;

    private CopyClickListener(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public static DialogInterface.OnClickListener create(Context context, String text) {
        return new CopyClickListener(context, text);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard service can be absent; then nothing is copied, yet the toast below still
        // reports a copy.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("AM debug info", text));
        }

        Toast.makeText(context, context.getString(R.string.passport_debug_copied_to_clipboard), Toast.LENGTH_LONG).show();
    }

}
