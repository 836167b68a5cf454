/*
 * Base screen for the gimap flow: subclasses share one activity-scoped GimapViewModel, show a
 * progress dialog while work runs, and turn error codes into either a subclass-specific GimapError
 * or a snackbar. Each onCreateView registers a one-shot back-stack listener, and the next
 * back-stack change pushes the fragment's transformState result into the shared view model. After
 * the view state is restored, the view model state goes to handleState only on a fresh start,
 * while the fragment arguments go to handleArguments every time.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.yandex.passport.R;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.ProgressDialogFactory;
import com.yandex.passport.internal.ui.base.BackStackActivity;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.FragmentBackStack;
import com.yandex.passport.internal.util.BundleHelper;

import java.util.regex.Pattern;

/**
 * Базовый фрагмент для экранов gimap
 */
public abstract class BaseGimapFragment<V extends BaseViewModel> extends BaseFragment<V> {

    /**
     * Matches any value with at least one character on each side of an @; see isEmail.
     */
    private static final Pattern EMAIL_PATTERN =
        Pattern.compile(".+@.+", Pattern.CASE_INSENSITIVE);

    @Nullable
    private Dialog progressDialog;

    /**
     * Обрабатывает смену состояния на экране
     */
    protected abstract void handleState(@NonNull GimapState state);

    /**
     * Позволить наследникам изменить состояние перед
     * помещением его в ViewModel.
     */
    @NonNull
    protected abstract GimapState transformState(@NonNull GimapState state);

    /**
     * Обрабатывает параметры запуска фрагмента
     */
    protected abstract void handleArguments(@NonNull Bundle args);

    @MainThread
    protected abstract void handleError(@NonNull GimapError error);

    /**
     * Получение стэка фрагментов.
     *
     * @return стэк.
     */
    @NonNull
    private FragmentBackStack getBackStack() {
        return ((BackStackActivity) requireActivity()).backStack;
    }

    @CallSuper
    @Override
    public final void handleAction(@NonNull ErrorCode errorCode) {
        // Codes known to GimapError go to the subclass, and everything else falls through to a
        // generic snackbar.
        GimapError error = GimapError.fromErrorMessage(errorCode.code);
        if (error != null) {
            handleError(error);
            return;
        }
        // This literal is the code GimapIdentifierViewModel posts on IOException, so network
        // failures get the network message and are not logged to analytics.
        if (errorCode.code.equals("network error")) {
            showSnackbar(getString(R.string.passport_error_network_fail));
        } else {
            showSnackbar(getString(R.string.passport_error_unknown));
            DomikComponentProvider.getComponent().getAnalytics().logError(errorCode);
        }
    }

    private void showSnackbar(@NonNull String text) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        builder.setSpan(new RelativeSizeSpan(1.2f), 0, builder.length(), 0);
        // Needs a view with id container in the hosting activity; the span covers the whole text
        // and enlarges it by a factor of 1.2.
        Snackbar.make(requireActivity().findViewById(R.id.container), builder, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public final void setProgressVisible(boolean progressVisible) {
        // The dialog is created in onCreateView, so this must not be called before the view
        // exists.
        if (progressVisible) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        progressDialog = ProgressDialogFactory.createProgressDialog(requireContext());
        // Registered on every onCreateView; the listener removes itself after its first callback.
        getBackStack().addListener(backStackListener);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private final FragmentBackStack.OnChangeListener backStackListener =
            new FragmentBackStack.OnChangeListener() {
                @Override
                public final void onBackStackChanged(FragmentBackStack backStack) {
                    // передаём изменения состояния во ViewModel
                    getCurrentState();
                    setProgressVisible(false);
                    // Removing itself means the state push happens at most once per registration,
                    // so later back-stack changes do not overwrite the shared state.
                    getBackStack().removeListener(this);
                }
            };

    @CallSuper
    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // A fragment without a view has nothing to bind state to, so it skips both handlers.
        if (getView() == null) {
            return;
        }

        if (savedInstanceState == null) {
            // при восстановлении состояние уже обработано
            handleState(getViewModel().getState());
        }
        // Runs on every restore, whether or not saved state exists, and expects the fragment to
        // have been given arguments.
        handleArguments(BundleHelper.requireNonNull(getArguments()));
    }

    @NonNull
    protected final GimapViewModel getViewModel() {
        // Scoped to the activity, so every gimap fragment in the same activity receives the same
        // GimapViewModel instance.
        return ViewModelProviders.of(requireActivity())
            .get(GimapViewModel.class);
    }

    protected static boolean isEmail(@Nullable String value) {
        // Null or empty gives false; otherwise "user@host" passes while "user@" and "@host" fail,
        // since each side of the @ needs a character.
        return !TextUtils.isEmpty(value) && EMAIL_PATTERN.matcher(value).find();
    }

    @NonNull
    protected final GimapState getCurrentState() {
        // Applies this fragment's transformState to the view model's state through
        // ProcessStateFunction and returns what updateState gives back.
        return getViewModel().updateState(ProcessStateFunction.create(this));
    }
}
