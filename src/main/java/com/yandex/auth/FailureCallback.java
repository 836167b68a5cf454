/*
 * The cancel counterpart of AmHelper's success callback: both finish the activity with the matched
 * URL, so the caller tells them apart only by the result code.
 */
package com.yandex.auth;

import android.app.Activity;
import android.content.Intent;

import com.yandex.auth.util.PatternHandler;

/**
 * A web page that ends in failure or exit closes the web view as canceled, with the URL as
 * "ret_path".
 */
class FailureCallback implements PatternHandler.PatternCallback {
    private final Activity activity;

    FailureCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMatch(String url) {
        activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("ret_path", url));
        activity.finish();
    }
}
