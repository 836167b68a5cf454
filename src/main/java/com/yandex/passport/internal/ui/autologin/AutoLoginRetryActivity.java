/*
 * Screen pinned to the bottom of the window, shown after an automatic login fails, offering either
 * a retry with the same credentials or a switch to the full login flow. onCreate reads the
 * request, credentials and error kind from the intent extras. It then wires the view model's
 * loading, retry-visibility and one-shot login-result streams to small observer classes that
 * update the views or finish with a result. A DismissHelper closes the screen after 10 seconds,
 * counted from first creation even across recreation. Results from the router screen are passed
 * straight back to the caller.
 */
package com.yandex.passport.internal.ui.autologin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.yandex.passport.R;
import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.AutoLoginRequest;
import com.yandex.passport.internal.ViewModelFactory;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.util.BundleHelper;

import kotlin.jvm.functions.Function0;

public class AutoLoginRetryActivity extends BaseActivity {
    AccountCache eventReporter;
    private DismissHelper dismissHelper;
    boolean isErrorTemporary;
    UserCredentials credentials;
    View retryLayout;
    View progressView;
    private final Function0 dismissCallback = DismissCallback.create(this);
    Button retryButton;
    TextView messageView;
    AutoLoginRetryViewModel viewModel;
    AutoLoginRequest properties;

    /**
     * The extras written here are the ones onCreate reads back: the request's bundle plus the
     * credentials and is_error_temporary keys.
     */
    public static Intent createIntent(Context context, AutoLoginRequest autoLoginRequest, UserCredentials userCredentials, boolean isErrorTemporary) {
        Intent intent = new Intent(context, AutoLoginRetryActivity.class);
        intent.putExtras(autoLoginRequest.toBundle());
        intent.putExtra("credentials", userCredentials);
        intent.putExtra("is_error_temporary", isErrorTemporary);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent component = DomikComponentProvider.getComponent();
        this.eventReporter = component.getAccountCache();
        Bundle extras = BundleHelper.requireNonNull(getIntent().getExtras());
        this.properties = AutoLoginRequest.fromBundle(extras);
        // credentials and isErrorTemporary must be set before the view model is requested, because
        // LoginCallable reads both from this activity when the view model is first built.
        this.credentials = BundleHelper.requireNonNull(extras.getParcelable("credentials"));
        this.isErrorTemporary = extras.getBoolean("is_error_temporary");
        setTitle(null);
        // The window sits at the bottom, full width and as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.passport_activity_autologin_retry);
        this.retryLayout = findViewById(R.id.layout_retry);
        this.progressView = findViewById(R.id.progress);
        this.retryButton = (Button) findViewById(R.id.button_retry);
        this.retryButton.setOnClickListener(RetryClickListener.create(this));
        this.messageView = (TextView) findViewById(R.id.text_message);
        // ErrorObserver replaces this text once the value of retryVisible is delivered.
        this.messageView.setText(getString(R.string.passport_autologin_auth_failed_message, this.credentials.getLogin()));
        this.viewModel = ViewModelFactory.getForActivity(this, AutoLoginRetryViewModel.class, LoginCallable.create(this, component));
        this.viewModel.loading.observe(this, LoadingObserver.create(this));
        this.viewModel.loginResult.observeOnce(this, LoginResultObserver.create(this));
        this.viewModel.retryVisible.observe(this, ErrorObserver.create(this));
        // Only a fresh start reports RETRY_SHOW; a recreated activity receives a non-null bundle
        // and skips it.
        if (bundle == null) {
            this.eventReporter.tracker.reportEvent(Events.Auth2.Autologin.RETRY_SHOW, new ArrayMap());
        }
        this.dismissHelper = new DismissHelper(this, bundle, this.dismissCallback, 10000);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saving the creation time keeps the 10 second countdown running from first creation
        // instead of restarting it after recreation.
        this.dismissHelper.saveState(bundle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the router screen returns, including its result code, is passed to this
        // activity's caller unchanged.
        setResult(resultCode, data);
        finish();
    }
}
