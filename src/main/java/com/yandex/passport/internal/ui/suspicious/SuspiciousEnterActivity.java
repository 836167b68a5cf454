/*
 * Activity hosting the suspicious-sign-in screen. createIntent stores a PushEvent under
 * "push_payload". onCreate locks orientation, sets the layout and stretches the window. On first
 * creation only, it adds a SuspiciousFragment built from the intent extras into R.id.container.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import com.yandex.passport.R;
import com.yandex.passport.internal.push.PushEvent;
import com.yandex.passport.internal.ui.BaseAccountSelectorActivity;
import com.yandex.passport.internal.util.BundleHelper;

public class SuspiciousEnterActivity extends BaseAccountSelectorActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is requested on every API level except 26, and the request comes before
        // super.onCreate.
        if (26 != Build.VERSION.SDK_INT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_suspicious_enter_activity);
        // The window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // After recreation the fragment manager brings back the existing fragment, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, SuspiciousFragment.newInstance(BundleHelper.requireNonNull(getIntent().getExtras()))).commit();
        }
    }

    public static Intent createIntent(Context context, PushEvent pushEvent) {
        // An instance already in the task is reused instead of stacking a second one.
        Intent intent = new Intent(context, SuspiciousEnterActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The PushEvent is stored as an extra, so it reaches SuspiciousFragment.newInstance inside
        // the extras bundle.
        intent.putExtra("push_payload", pushEvent);
        return intent;
    }
}
