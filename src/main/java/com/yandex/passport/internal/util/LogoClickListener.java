/*
 * Counts rapid taps on a view and, after a streak of fast taps, shows a debug dialog with brief
 * info from the helper's provider. The dialog ignores outside touches, Back closes it through
 * BackKeyListener, one button only closes it and the other fetches full info via
 * DebugInfoClickListener.
 */
package com.yandex.passport.internal.util;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.yandex.passport.R;

public final class LogoClickListener implements View.OnClickListener {
    final LogoClickHelper helper;
    private long lastClickTime;
    private short clickCount;

    public LogoClickListener(LogoClickHelper logoClickHelper) {
        helper = logoClickHelper;
        lastClickTime = 0L;
        clickCount = 0;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A gap of 500 ms or more resets the count to 0, so eleven taps each under 500 ms apart
        // show the dialog.
        if (elapsedRealtime - lastClickTime < 500L) {
            clickCount++;
            if (clickCount == 10L) {
                Context context = view.getContext();
                new AlertDialog.Builder(context).setTitle(R.string.passport_debug_information_title).setCancelable(false).setMessage(helper.provider.getBriefDebugInfo()).setOnKeyListener(BackKeyListener.getInstance()).setPositiveButton(R.string.passport_thank_you_button, EmptyClickListener.getInstance()).setNeutralButton(R.string.passport_debug_more_information, DebugInfoClickListener.create(helper, context)).create().show();
                // After the dialog opens, ten more quick taps are needed to show it again.
                clickCount = 0;
            }
        } else {
            clickCount = 0;
        }
        lastClickTime = elapsedRealtime;
    }
}
