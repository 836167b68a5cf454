/*
 * Opens a share chooser for an email-style message that carries the captured text as its body,
 * with a fixed recipient and subject.
 */
package com.yandex.passport.internal.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class EmailClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final String text;

    private EmailClickListener(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public static DialogInterface.OnClickListener create(Context context, String text) {
        return new EmailClickListener(context, text);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that declare they handle email
        // messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Example Accounts report");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // If no activity can handle the intent, nothing is opened.
        try {
            // A chooser is shown even when a default handler exists, so the user picks the app
            // each time; a null title leaves the system default.
            context.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException ignored) {
        }
    }

}
