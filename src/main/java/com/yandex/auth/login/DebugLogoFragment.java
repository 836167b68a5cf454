/*
 * Builds a single text view whose visibility depends on the host activity's config: it shows the
 * debug affinity label when the affinity is TEST and is GONE, taking no space, otherwise.
 */
package com.yandex.auth.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.auth.AmConfig;
import com.yandex.auth.AmTypes;
import com.yandex.auth.R;
import com.yandex.auth.base.AmActivity;

/**
 * A mark over the login form when it talks to the test servers; nothing otherwise.
 */
public class DebugLogoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        // The host must be an AmActivity, or this cast throws; the config is read once, when the
        // view is created.
        AmConfig config = ((AmActivity) getActivity()).config;
        view.setText(R.string.am_debug_affinity);
        view.setVisibility(config.getAffinity() == AmTypes.Affinity.TEST ? View.VISIBLE : View.GONE);
        return view;
    }
}
