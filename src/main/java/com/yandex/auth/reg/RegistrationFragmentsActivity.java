/*
 * Hosts the registration flow inside the library's themed activity. On a fresh start it clears the
 * saved registration state and picks the first fragment: resume when preferences still hold a
 * saved registration, otherwise child or regular registration depending on the configured account
 * type. A retail token from the config is stored in preferences and triggers an account sync. The
 * layout comes from uiProvider, and the shared action bar is inflated unless the theme is
 * MUSIC_UA.
 */
package com.yandex.auth.reg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.yandex.auth.AmHelper;
import com.yandex.auth.AmTypes;
import com.yandex.auth.R;
import com.yandex.auth.analytics.Analytics;
import com.yandex.auth.base.AmActivity;
import com.yandex.auth.sync.AccountSync;

public class RegistrationFragmentsActivity extends AmActivity {
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this call
        // comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Skipped on recreation, such as after rotation, so progress made in the current flow
        // survives.
        if (savedInstanceState == null) {
            AmHelper.resetRegistrationState();
        }

        preferences = AmHelper.getPreferences();
        final String retailToken = config.config.mRetailToken;
        // Runs on every creation, recreations included, so the token is stored again and another
        // sync is requested each time.
        if (retailToken != null) {
            CellProviderUtil.putRetailToken(preferences, retailToken);
            AccountSync.requestSync(this);
        }

        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (!AmTypes.Theme.MUSIC_UA.equals(uiProvider.getTheme())) {
            ViewGroup actionBar = (ViewGroup) findViewById(R.id.reg_fragment_action_bar);
            li.inflate(R.layout.am_actionbar, actionBar);
        }

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on a fresh start. A saved registration takes priority over the account type check.
        if (savedInstanceState == null) {
            // 16 is the child account type
            Fragment mainFragment = (CellProviderUtil.getSavedRegistration(preferences) != null) ? new ResumeRegistrationFragment() :
                    (config.getAccountType() == 16) ? new ChildRegistrationFragment() : new StartRegistrationFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.reg_fragment_layout_main, mainFragment).commit();
        }

        // Reported on every creation, including recreations.
        Analytics.reportRegistrationShown(config);
    }

    @Override
    protected final int getLayoutResId() {
        return uiProvider.getLayout(R.layout.am_reg_main);
    }
}
