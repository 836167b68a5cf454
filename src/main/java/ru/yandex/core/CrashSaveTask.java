/*
 * Runs CrashHandler.saveBug off the main thread. Then, on the main thread, it dismisses the dialog
 * and finishes the activity. The activity closes only after the save has returned.
 */
package ru.yandex.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Saves the crash report off the main thread, then closes the progress dialog and the activity.
 */
class CrashSaveTask extends AsyncTask<Void, Void, Void> {
    private final Activity activity;
    private final ProgressDialog dialog;

    CrashSaveTask(Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected Void doInBackground(Void... params) {
        CrashHandler.saveBug("native crash");
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The dialog is dismissed before finish so it isn't left attached to a finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
