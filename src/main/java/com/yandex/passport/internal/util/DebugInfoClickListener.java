/*
 * Handles the debug dialog's "more information" button by collecting full debug info
 * asynchronously and then offering it in a second dialog. The request runs the provider held by
 * the shared LogoClickHelper through JsonCallable, and its handle is stored in that helper's
 * pendingRequest so LogoClickHelper.cancel() can stop it. On success a non-cancelable dialog
 * offers to send the text by email or copy it to the clipboard; on failure ErrorCallback logs the
 * error.
 */
package com.yandex.passport.internal.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.yandex.passport.R;
import com.yandex.passport.internal.async.Consumer;
import com.yandex.passport.internal.async.Requests;

final class DebugInfoClickListener implements DialogInterface.OnClickListener {

    private final LogoClickHelper dialog;
    private final Context context;

    private DebugInfoClickListener(LogoClickHelper logoClickHelper, Context context) {
        dialog = logoClickHelper;
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(LogoClickHelper dialog, Context context) {
        return new DebugInfoClickListener(dialog, context);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.pendingRequest =
                Requests.fromCallable(JsonCallable.create(dialog.provider))
                        .mainThread()
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String debugInfo) {
                                // Cleared once the result arrives, so a later cancel() has nothing
                                // to stop; the error path leaves the handle set.
                                dialog.pendingRequest = null;
                                new AlertDialog.Builder(context)
                                        .setCancelable(false)
                                        .setTitle(R.string.passport_debug_information_title)
                                        .setMessage(R.string.passport_debug_additional_info_collected)
                                        .setNeutralButton(R.string.passport_debug_send_email, EmailClickListener.create(context, debugInfo))
                                        .setPositiveButton(R.string.passport_debug_copy_to_clipboard, CopyClickListener.create(context, debugInfo))
                                        .create()
                                        .show();
                            }
                        }, ErrorCallback.getInstance());
    }

}
