/*
 * Base screen whose onCreate first sets up the app context provider, then resolves an AmConfig and
 * builds theme resources from it. Only after that does it call the framework onCreate and inflate
 * the subclass layout. The config comes from the first source that applies: a config in the intent
 * extras, then the config of an already initialised AmCore, then a minimal one that holds only
 * this app's package name. A skip-single-account extra then overrides that flag. Subclasses supply
 * the layout and may turn on the up button, and helpers set the header, add a fragment only into
 * an empty container, and queue an account sync.
 */
package com.yandex.auth.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.TextView;

import com.yandex.auth.AmConfig;
import com.yandex.auth.AmTypes;
import com.yandex.auth.Consts;
import com.yandex.auth.R;
import com.yandex.auth.ThemeResources;
import com.yandex.auth.async.AsyncTaskRunner;
import com.yandex.auth.ob.AmCore;
import com.yandex.auth.sync.command.AccountCommandFactory;
import com.yandex.auth.util.AppContextProvider;

/**
 * The account manager's screens: the client's config from the intent (else the started account
 * manager's own), its theme, the layout of getLayoutResId and the header.
 */
public abstract class AmActivity extends FragmentActivity {
    /**
     * Public so that fragments such as BaseFragment2 can read it through the activity; it is null
     * until onCreate sets it.
     */
    public AmConfig config;
    protected ThemeResources uiProvider;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContextProvider.init(this);
        config = readConfig(getIntent());
        // config and uiProvider are set before super.onCreate, so fragments that the framework
        // restores during that call can already read them.
        uiProvider = new ThemeResources(this, config.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // The action bar may be absent, so it is checked before the up arrow is turned on.
        if (showBackButton() && getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private AmConfig readConfig(Intent intent) {
        Bundle extras = intent.getExtras();
        AmConfig config;
        // Only the presence of the config key is tested; AmConfig.fromBundle is then given the
        // whole extras bundle.
        if (extras != null && extras.containsKey("config")) {
            config = AmConfig.fromBundle(extras);
        } else if (AmCore.isInitialized()) {
            config = AmCore.getInstance().config;
        } else {
            // Fallback when nothing has configured the library: a bundle with just the packageName
            // entry, keyed by the enum constant's name.
            Bundle values = new Bundle();
            values.putString(AmConfig.Key.packageName.name(), getPackageName());
            config = AmConfig.fromBundle(values);
        }
        // Applied after whichever source was used, so the intent's flag also sets the value on a
        // config taken from AmCore.
        if (extras != null && extras.containsKey(Consts.Extra.SKIP_SINGLE_ACCOUNT)) {
            config.setSkipSingleAccount(extras.getBoolean(Consts.Extra.SKIP_SINGLE_ACCOUNT));
        }
        return config;
    }

    /**
     * Defaults to false. Subclasses override it to show the up arrow, and onOptionsItemSelected
     * turns a tap on that arrow into a back press.
     */
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public AmTypes.Affinity getAffinity() {
        return config.getAffinity();
    }

    /**
     * Does nothing when the layout has no am_header view.
     */
    protected void setHeaderText(int resId) {
        TextView header = (TextView) findViewById(R.id.am_header);
        if (header != null) {
            header.setText(resId);
        }
    }

    /**
     * A container that the fragment manager already filled again after a recreation keeps its
     * fragment.
     */
    protected void replaceFragment(int containerId, Fragment fragment, FragmentManager fragmentManager,
                                   FragmentTransaction transaction) {
        // Only queues the replace on the given transaction; the caller still has to commit it.
        if (fragmentManager.findFragmentById(containerId) == null) {
            transaction.replace(containerId, fragment);
        }
    }

    /**
     * Brings the accounts up to date before the screen shows them.
     */
    protected void runSyncCommands() {
        // Builds the commands for a YANDEX_ACCOUNTS_CHANGED intent and queues them on the runner's
        // single command thread, so this returns before they run.
        AsyncTaskRunner.getInstance().submit(AccountCommandFactory.getInstance()
                .createCommands(new Intent(Consts.Action.YANDEX_ACCOUNTS_CHANGED)));
    }
}
