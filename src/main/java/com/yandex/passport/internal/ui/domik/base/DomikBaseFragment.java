/*
 * Common base for the login and registration fragments. onCreate reads the track from the
 * arguments and finds the activity-wide CommonViewModel and analytics. onViewCreated sets the
 * typeface and finds the next button, error text, progress bar and scroll view. While started, the
 * fragment observes its view model's screenChanges and trackResult and reports when the screen is
 * shown and closed. handleAction sends each error code to a global message, a fatal dialog, inline
 * error text or the common view model.
 */
package com.yandex.passport.internal.ui.domik.base;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.passport.R;
import com.yandex.passport.internal.Logger2;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.DomikErrors;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.ErrorTranslator;
import com.yandex.passport.internal.ui.domik.AuthLoginCallable;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikActivity;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.DomikTrack;
import com.yandex.passport.internal.util.BundleHelper;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * V is the screen's view model; T is the track type read from the "track" argument.
 */
public abstract class DomikBaseFragment<V extends BaseDomikViewModel, T extends DomikTrack> extends BaseFragment<V> {
    public CommonViewModel commonViewModel;
    public T track;
    public Analytics eventReporter;
    public Button nextButton;
    TextView errorView;
    private ProgressBar progressBar;
    ScrollView scrollView;
    private Typeface typeface;

    /**
     * Creates the fragment through the callable and gives it a new bundle filled from the track's
     * toBundle. onCreate reads the track back under "track", so toBundle must store it there.
     * Checked exceptions from the callable are rethrown wrapped in RuntimeException.
     */
    public static <F extends DomikBaseFragment> F newInstance(DomikTrack domikTrack, Callable<F> callable) {
        F f;
        try {
            f = callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Bundle bundle = new Bundle();
        bundle.putAll(domikTrack.toBundle());
        f.setArguments(bundle);
        return f;
    }

    /**
     * Says whether an error that is neither global nor fatal is shown inline on this screen
     * instead of going to the common view model.
     */
    protected abstract boolean isActionSupported(String error);

    /**
     * Analytics screen id; NONE turns off the shown and closed reports.
     */
    public abstract Analytics.AnalyticsScreen getMode();

    /**
     * Fields are set before super.onCreate so that code the base class runs there can already use
     * them. The common view model is scoped to the activity and shared by every fragment of the
     * flow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.commonViewModel = ViewModelProviders.of(requireActivity()).get(CommonViewModel.class);
        this.track = (T) BundleHelper.requireNonNull(getArguments()).getParcelable("track");
        this.eventReporter = DomikComponentProvider.getComponent().getAnalytics();
        super.onCreate(savedInstanceState);
    }

    /**
     * If the font is missing, typeface keeps its earlier value (null on first creation), and that
     * value is what applyTypeface sets.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            this.typeface = ResourcesCompat.getFont(requireContext(), R.font.ys_text_regular);
        } catch (Resources.NotFoundException ignored) {
        }
        applyTypeface(view);
        super.onViewCreated(view, savedInstanceState);
        // A layout may lack any of these views, which leaves the field null. setProgressVisible
        // and showErrorText check for that, while hideError and scrollToError expect the views to
        // exist.
        this.nextButton = (Button) view.findViewById(R.id.button_next);
        this.errorView = (TextView) view.findViewById(R.id.text_error);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
        this.scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            int passport_progress_bar = R.color.passport_progress_bar;
            // Before Lollipop the indeterminate drawable has to be tinted by hand
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                int color = ContextCompat.getColor(progressBar.getContext(), passport_progress_bar);
                // mutate gives this bar its own drawable state, so the filter does not tint other
                // bars that share the drawable.
                Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                progressBar.setIndeterminateDrawable(drawable);
            }
        }
    }

    protected void reportScreen() {
        this.eventReporter.onScreenShown(getMode(), Collections.emptyMap());
    }

    /**
     * A pending error held by the common view model goes to this screen's messageEvents and is
     * then cleared, so it is handed over only once. The event observers added here are removed in
     * onStop, so events reach the fragment only while it is started.
     */
    @Override
    public void onStart() {
        ErrorCode errorCode = this.commonViewModel.pendingError;
        if (errorCode != null) {
            ((BaseDomikViewModel) viewModel).messageEvents.setValue(errorCode);
            this.commonViewModel.pendingError = null;
        }
        super.onStart();
        if (getMode() != Analytics.AnalyticsScreen.NONE) {
            reportScreen();
        }
        ((BaseDomikViewModel) viewModel).screenChanges.observeOnce(this, MessageObserver.create(this));
        ((BaseDomikViewModel) viewModel).trackResult.observeOnce(this, ResultObserver.create(this));
    }

    static void postShowFragment(DomikBaseFragment fragment, ErrorTranslator screen) {
        fragment.commonViewModel.showFragmentEvent.postValue(screen);
    }

    static void deliverResult(DomikBaseFragment fragment, DomikResult2 result) {
        fragment.eventReporter.onScreenSuccess(fragment.getMode());
        fragment.commonViewModel.resultEvent.postValue(result);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getMode() != Analytics.AnalyticsScreen.NONE) {
            this.eventReporter.onScreenEvent(getMode(), Analytics.AnalyticsEvent.CLOSE_SCREEN);
        }
        ((BaseDomikViewModel) viewModel).screenChanges.removeObservers(this);
        ((BaseDomikViewModel) viewModel).trackResult.removeObservers(this);
    }

    protected final void showFormattedError(String error) {
        SpannableStringBuilder builderValueOf = SpannableStringBuilder.valueOf(getString(((BaseDomikViewModel) viewModel).errorHandler.getMessageRes(error)));
        builderValueOf.setSpan(new RelativeSizeSpan(1.2f), 0, builderValueOf.length(), 0);
        this.commonViewModel.errorMessage.postValue(builderValueOf.toString());
    }

    /**
     * Checks run in order, so a code that is both global and fatal only gets the global message.
     * Fatal errors open a dialog and are reported, supported errors appear inline, and all others
     * go to the common view model and analytics.
     */
    @Override
    public void handleAction(ErrorCode errorCode) {
        String error = errorCode.code;
        if (((BaseDomikViewModel) viewModel).errorHandler.isGlobalError(error)) {
            showFormattedError(error);
            return;
        }
        if (((BaseDomikViewModel) viewModel).errorHandler.isFatalError(error)) {
            DomikActivity domikActivity = (DomikActivity) requireActivity();
            trackDialog(new AlertDialog.Builder(BundleHelper.requireNonNull(getContext())).setMessage(R.string.passport_fatal_error_dialog_text).setPositiveButton(R.string.passport_fatal_error_dialog_button, DialogClickListener.create(domikActivity)).show());
            this.eventReporter.onError(errorCode);
            return;
        }
        if (isActionSupported(error)) {
            // This supported code instead replaces the screen with the login fragment, which needs
            // a DomikResult track; other tracks are logged and treated like an unsupported error.
            if ("action.required_external_or_native".equals(error)) {
                if (this.track instanceof DomikResult) {
                    DomikActivity domikActivity2 = (DomikActivity) requireActivity();
                    DomikResult domikResult = (DomikResult) this.track;
                    domikActivity2.showFragment(new ErrorTranslator(AuthLoginCallable.create(domikResult), "login-fragment", true, ErrorTranslator.TransitionType.FADE));
                    return;
                }
                Logger2.logException(new Exception("Invalid internal state: currentTrack is not an AuthTrack"));
                this.commonViewModel.onError(errorCode);
                this.eventReporter.onError(errorCode);
                return;
            }
            showErrorText(((BaseDomikViewModel) viewModel).errorHandler, error);
            return;
        }
        this.commonViewModel.onError(errorCode);
        this.eventReporter.onError(errorCode);
    }

    static void closeActivityOnFatalError(DomikActivity activity) {
        activity.closeOnFatalError();
    }

    /**
     * Does nothing without an error view. The scroll is posted rather than run now, so it happens
     * after the new text is laid out and getBottom reflects it.
     */
    protected final void showErrorText(DomikErrors messages, String error) {
        if (this.errorView == null) {
            return;
        }
        this.errorView.setText(messages.getMessageRes(error));
        this.errorView.setVisibility(View.VISIBLE);
        ScrollView scrollView = this.scrollView;
        if (scrollView != null) {
            scrollView.post(UpdateRunnable.create(this));
        }
    }

    static void scrollToError(DomikBaseFragment fragment) {
        fragment.scrollView.smoothScrollTo(0, fragment.errorView.getBottom());
    }

    /**
     * INVISIBLE keeps the view's space, so the layout does not jump when the error hides.
     */
    public final void hideError() {
        this.errorView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows progress and disables the next button together, and does the reverse when hiding; for
     * example, true gives a visible bar and a disabled button. Views missing from the layout are
     * skipped.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        Button button = this.nextButton;
        if (button != null) {
            button.setEnabled(!visible);
        }
    }

    /**
     * Walks the view tree depth first, setting the typeface on each TextInputLayout without
     * descending into its children; other views are left as they are.
     */
    private void applyTypeface(View view) {
        if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setTypeface(this.typeface);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyTypeface(viewGroup.getChildAt(i));
            }
        }
    }
}
