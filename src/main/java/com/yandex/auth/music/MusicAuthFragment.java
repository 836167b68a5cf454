/*
 * Builds a single sign-up button whose visibility and automatic start depend on two boolean
 * arguments set in newInstance. The button hands registration to the hosting
 * AuthenticatorActivity. Both onClick and onActivityCreated cast getActivity() to that class, so
 * the fragment must be hosted by it.
 */
package com.yandex.auth.music;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.yandex.auth.AuthenticatorActivity;
import com.yandex.auth.R;

/**
 * The top of the music-themed login screen: a way to sign up, which music offers only where phone
 * accounts are allowed; the sign-up screen itself starts it at once.
 */
public class MusicAuthFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_REGISTRATION = "registration";
    private static final String ARG_PHONE_ALLOWED = "phone_allowed";

    /**
     * The flags go into a Bundle through setArguments, so they survive the system recreating the
     * fragment, which a plain field would not.
     */
    public static MusicAuthFragment newInstance(boolean isRegistration, boolean isPhoneAllowed) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_REGISTRATION, isRegistration);
        args.putBoolean(ARG_PHONE_ALLOWED, isPhoneAllowed);
        MusicAuthFragment fragment = new MusicAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button signUp = new Button(getActivity());
        signUp.setText(R.string.am_signup_music);
        signUp.setOnClickListener(this);
        // When phone accounts are not allowed the button is GONE, so this screen offers no visible
        // way to start registration.
        signUp.setVisibility(getArguments().getBoolean(ARG_PHONE_ALLOWED) ? View.VISIBLE : View.GONE);
        return signUp;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null only on first creation, so the automatic start runs once and
        // not again after a rotation or restore. Both flags must be set: registration true with
        // phone not allowed starts nothing.
        if (savedInstanceState == null && getArguments().getBoolean(ARG_REGISTRATION)
                && getArguments().getBoolean(ARG_PHONE_ALLOWED)) {
            ((AuthenticatorActivity) getActivity()).startRegistration();
        }
    }

    @Override
    public void onClick(View view) {
        ((AuthenticatorActivity) getActivity()).startRegistration();
    }
}
