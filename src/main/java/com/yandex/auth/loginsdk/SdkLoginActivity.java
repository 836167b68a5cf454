/*
 * Hosts the SDK login screen and sets its header title. On back press, it lets the fragment at
 * permissions_list record a cancel result, then leaves the default back handling to finish the
 * activity.
 */
package com.yandex.auth.loginsdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.yandex.auth.R;
import com.yandex.auth.base.AmActivity;

public class SdkLoginActivity extends AmActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView header = (TextView) findViewById(R.id.am_header);
        header.setText(R.string.sdk_ask_access_title);
    }

    @Override
    public void onBackPressed() {
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.permissions_list);

        // finishWithCancel only sets a result, so super.onBackPressed still has to run.
        if (frag != null)
            ((SdkLoginFragment) frag).finishWithCancel();

        super.onBackPressed();
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.am_activity_sdk_login;
    }
}
