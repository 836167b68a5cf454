/*
 * Screen shown while an account is re-authorized without user input. It inflates a layout with a
 * tinted progress bar, and once the view exists it starts authorization for the track, passing the
 * UI language string. Two extras travel in the fragment arguments: the uid to re-login and whether
 * changing account is allowed. Of these, only the flag is read here, when the view model is
 * created.
 */
package com.yandex.passport.internal.ui.domik.relogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;
import com.yandex.passport.internal.util.BundleHelper;
import com.yandex.passport.internal.util.DimensionUtils;

public class ReloginFragment extends DomikBaseFragment {

    @SuppressWarnings("unused")
    public static final String TAG = "com.yandex.passport.internal.ui.domik.relogin.a";

    /**
     * Relies on newInstance leaving a non-null arguments bundle, because both extras are written
     * into it directly.
     */
    public static ReloginFragment create(DomikResult track, Uid2 uidForRelogin, boolean isAccountChangingAllowed) {
        ReloginFragment fragment = (ReloginFragment) newInstance(track, ReloginFragmentCreator.getInstance());
        fragment.getArguments().putParcelable("uid_for_relogin", uidForRelogin);
        fragment.getArguments().putBoolean("is_account_changing_allowed", isAccountChangingAllowed);
        return fragment;
    }

    @Override
    public boolean isActionSupported(@NonNull String action) {
        // Every action is accepted, whatever its name.
        return true;
    }

    @NonNull
    @Override
    public Analytics.AnalyticsScreen getMode() {
        return Analytics.AnalyticsScreen.RELOGIN;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_domik_relogin, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the base fragment has set up its state before viewModel and track
        // are used below.
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = view.findViewById(R.id.progress);
        // Authorization starts on every onViewCreated, so if the view is recreated, the request is
        // issued again.
        DimensionUtils.tintProgressBar(requireContext(), progressBar, R.color.passport_progress_bar);
        ((ReloginViewModel) viewModel).loginViewModel.startAuthorization((DomikResult) track, getString(R.string.passport_ui_language));
    }

    @NonNull
    @Override
    public BaseViewModel createViewModel(@NonNull AppComponent appComponent) {
        // A missing flag defaults to false, so account changing is allowed only when create set it
        // to true. requireNonNull on the arguments catches a fragment built without create.
        return new ReloginViewModel(appComponent.getAccountRepository(),
                appComponent.getAuthRepository(),
                appComponent.getAccountCache(),
                BundleHelper.requireNonNull(getArguments()).getBoolean("is_account_changing_allowed", false));

    }
}
