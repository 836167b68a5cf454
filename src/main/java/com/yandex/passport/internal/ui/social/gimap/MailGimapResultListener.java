/*
 * Event observer that completes the mail sign-in flow. For each delivered MasterAccount it reports
 * a success analytics event tagged with the account uid. It then sets the account as RESULT_OK
 * extras and finishes the activity.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.ui.livedata.EventObserver;

import java.util.Map;

final class MailGimapResultListener implements EventObserver {
    private final MailGIMAPActivity activity;

    @Override
    public final void onChanged(Object account) {
        MailGIMAPActivity activity = this.activity;
        MasterAccount masterAccount = (MasterAccount) account;
        AccountCache accountCache = activity.accountCache;
        // The uid goes out as a decimal string, so a uid value of 42 is sent as "42".
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", String.valueOf(masterAccount.getUid().getValue()));

        accountCache.tracker.reportEvent(Events.Auth2.SocialAuth.GimapAuth.SUCCESS, params);
        Intent intent = new Intent();
        // The whole account travels back as bundle extras built by MasterAccountBundles.toBundle,
        // so the receiver has to read it back with the matching bundle format.
        Bundle extras = MasterAccount.MasterAccountBundles.toBundle(masterAccount);
        intent.putExtras(extras);
        // The result must be set before finish(), or the caller never receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private MailGimapResultListener(MailGIMAPActivity activity) {
        this.activity = activity;
    }

    public static EventObserver create(MailGIMAPActivity activity) {
        return new MailGimapResultListener(activity);
    }
}
