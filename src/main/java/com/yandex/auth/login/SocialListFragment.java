/*
 * Puts one button per provider code in an equal-width row. A click opens the provider's start page
 * in the web view with the return address, and the result handler pulls the xtoken out of the
 * returned path. The xtoken is then checked on a background thread with the user info request. The
 * outcome comes back through a main-looper handler, either as an Account2 for the
 * AuthenticatorActivity or as a retry toast. Subclasses may change the providers and the account
 * type.
 */
package com.yandex.auth.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.yandex.auth.AmConfig;
import com.yandex.auth.AuthenticatorActivity;
import com.yandex.auth.ExtraData;
import com.yandex.auth.R;
import com.yandex.auth.WebViewActivity;
import com.yandex.auth.async.AsyncTaskRunner;
import com.yandex.auth.base.AmActivity;
import com.yandex.auth.login.requests.UserInfoRequest;
import com.yandex.auth.ob.Account2;
import com.yandex.auth.ob.AuthUrlBuilder;

import java.util.Locale;

/**
 * Logging in through a social network: its login page opens in the web view, and the return
 * address brings the account's xtoken ("x_token").
 */
public class SocialListFragment extends Fragment implements View.OnClickListener {
    private static final int REQUEST_SOCIAL = 3;
    /**
     * Posts background results back to the main thread, where the fragment and its activity may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The social networks' codes.
     */
    protected String[] getProviders() {
        return new String[]{"vk", "fb", "tw", "mr", "gg", "ok"};
    }

    protected String getAccountType() {
        return "social";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getActivity());
        for (String provider : getProviders()) {
            Button button = new Button(getActivity());
            // Locale.US keeps the label independent of the device locale, so "vk" always reads
            // "VK"; the raw code stays in the tag for onClick.
            button.setText(provider.toUpperCase(Locale.US));
            button.setTag(provider);
            button.setOnClickListener(this);
            // Zero width with weight 1 splits the row equally among the buttons.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    @Override
    public void onClick(View view) {
        AmActivity activity = (AmActivity) getActivity();
        String url = AuthUrlBuilder.create("", activity.getAffinity()).newUriBuilder("start")
                .appendQueryParameter("provider", (String) view.getTag())
                .appendQueryParameter("retpath", getString(R.string.social_retpath))
                .build().toString();
        startActivityForResult(WebViewActivity.createExternalAuthIntent(activity, url), REQUEST_SOCIAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled web view or a missing intent are ignored silently.
        if (requestCode != REQUEST_SOCIAL || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String retPath = data.getStringExtra("ret_path");
        // A return path without the x_token query parameter, or no path at all, counts as a failed
        // login.
        final String xtoken = retPath != null ? Uri.parse(retPath).getQueryParameter("x_token") : null;
        if (xtoken == null) {
            Toast.makeText(getActivity(), R.string.am_error_try_again, Toast.LENGTH_LONG).show();
            return;
        }
        // The config is taken on the main thread before leaving it, since the activity may be gone
        // by the time the background work runs.
        final AmConfig config = ((AmActivity) getActivity()).config;
        AsyncTaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Account2 account = null;
                try {
                    ExtraData info = UserInfoRequest.fetch(config, xtoken);
                    // An account is made only when the user info names a login; any exception
                    // leaves it null, and the toast below reports that.
                    if (info.login != null) {
                        account = new Account2(info.login, xtoken, getAccountType(), config.getAffinity(), info);
                    }
                } catch (Exception ignored) {
                    // told below
                }
                final Account2 result = account;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached while the request ran; getActivity
                        // would then be null, so the result is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        if (result != null) {
                            ((AuthenticatorActivity) getActivity()).handleLoginSuccess(result);
                        } else {
                            Toast.makeText(getActivity(), R.string.am_error_try_again, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }
}
