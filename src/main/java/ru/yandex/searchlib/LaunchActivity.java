/*
 * Does all its routing once in onCreate and finishes at once, whatever the outcome.
 */
package ru.yandex.searchlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Where the clicks on the bar and the widget lead: the library's own links go to their
 * deep-link handler, the other launch links to the launch intent handler. It shows nothing.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        SearchLibInternalCommon.logIntent("LaunchActivity", "onCreate", intent);
        final Uri data = intent != null ? intent.getData() : null;
        // A missing intent or data, or a deep link that no handler accepts, falls through to the
        // launch intent handler, so each click still leads somewhere.
        if (data == null
                || !SearchLibInternalCommon.getDeepLinkHandlerManager().handle(this, data, intent.getExtras())) {
            SearchLibInternalCommon.getLaunchIntentHandler().launch(this, intent);
        }
        // finish runs on every path, so the activity does not stay open after routing.
        finish();
    }
}
