/*
 * Shows an assertion message built from intent extras in a cancelable dialog, and finishes the
 * activity when the dialog is cancelled.
 */
package ru.yandex.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public final class AssertHandler
    extends Activity
    implements DialogInterface.OnCancelListener
{
    /**
     * These keys name the intent extras that onCreate reads.
     */
    static final String FIELD_CONDITION = "condition";
    static final String FIELD_FILE = "file";
    static final String FIELD_LINE = "line";

    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message reads condition, newline, file:line. For example, "x>0", "a.cpp" and 12 give
        // "x>0\na.cpp:12". A missing line shows -1, and a missing string shows "null". With
        // cancelable set to true and this as the listener, cancelling reaches onCancel.
        ProgressDialog.show(
            this,
            "Assert",
            getIntent().getStringExtra(FIELD_CONDITION) + "\n" +
                getIntent().getStringExtra(FIELD_FILE) + ":" +
                getIntent().getIntExtra(FIELD_LINE, -1),
            false,
            true,
            this).show();
    }
}
