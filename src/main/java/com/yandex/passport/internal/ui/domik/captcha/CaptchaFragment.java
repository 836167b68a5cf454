/*
 * Captcha entry screen in the Domik flow. newInstance stores the captcha URL in the arguments,
 * onCreate starts loading that image through CaptchaViewModel, and onStart subscribes to the view
 * model's bitmap and captchaUrl LiveData, so a loaded image becomes visible and a new URL triggers
 * another load. Submitting retries the login with the typed answer, while reload sends the same
 * login request with no answer and the reload flag set. A captcha.required error clears the input
 * and shows the error text; any other code goes to the base class.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;
import com.yandex.passport.internal.ui.livedata.ValidatingTextWatcher;
import com.yandex.passport.internal.util.BundleHelper;

public class CaptchaFragment extends DomikBaseFragment {
    ImageView captchaImage;
    EditText captchaInput;
    public static final String TAG;

    static {
        TAG = "com.yandex.passport.internal.ui.domik.captcha.a";
    }

    /**
     * Builds the fragment through the base factory and then adds the URL under "captcha_url";
     * onCreate reads that same key back, so the two key strings must match.
     */
    public static CaptchaFragment newInstance(DomikResult result, String captchaUrl) {
        CaptchaFragment fragment = (CaptchaFragment) DomikBaseFragment.newInstance(result, CaptchaFragmentCreator.create());
        fragment.getArguments().putString("captcha_url", captchaUrl);
        return fragment;
    }

    @Override
    public final Analytics.AnalyticsScreen getMode() {
        return Analytics.AnalyticsScreen.CAPTCHA_ENTRY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this.viewModel is used right after this call, so it must already be set when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        Bundle arguments = BundleHelper.requireNonNull(this.getArguments());
        ((CaptchaViewModel)this.viewModel).loadCaptcha(BundleHelper.requireNonNull(arguments.getString("captcha_url")));
        // onSubmitClick reports through this reporter, so it must be set before the submit button
        // can be pressed; onCreate runs before onViewCreated wires that button.
        this.eventReporter = DomikComponentProvider.getComponent().getAnalytics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment system, not this call, adds the view to the
        // container.
        return inflater.inflate(R.layout.passport_fragment_domik_authentication_captcha, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class runs its own view setup before the captcha views are looked up.
        super.onViewCreated(view, savedInstanceState);
        this.captchaInput = view.findViewById(R.id.edit_captcha);
        this.captchaImage = view.findViewById(R.id.image_captcha);
        // Stored in the inherited nextButton field and then wired to onSubmitClick.
        this.nextButton = view.findViewById(R.id.button_next);
        this.nextButton.setOnClickListener(SubmitClickListener.create(this));
        // The reload button is not kept in a field; it is only wired to onReloadClick.
        view.findViewById(R.id.button_captcha_reload).setOnClickListener(ReloadClickListener.create(this));
        // Any edit to the answer hides a shown error through CaptchaErrorListener.
        this.captchaInput.addTextChangedListener(new ValidatingTextWatcher(new CaptchaErrorListener(this)));
        // The image stays invisible until onBitmapLoaded receives a bitmap, so nothing is shown
        // before the first load finishes.
        this.captchaImage.setVisibility(View.INVISIBLE);
        focusAndShowKeyboard(this.captchaInput);
    }

    /**
     * Called from SubmitClickListener. It reports the submit, then re-runs the login with the
     * track marked with source "captcha", the typed text as the captcha answer and the reload flag
     * false.
     */
    static void onSubmitClick(CaptchaFragment fragment) {
        fragment.eventReporter.reportSubmit();
        ((CaptchaViewModel)fragment.viewModel).captchaProcessor.loginWithCredentials(((DomikResult)fragment.track).withSource("captcha"), fragment.captchaInput.getText().toString(), false);
    }

    /**
     * Called from ReloadClickListener. It repeats the login with the unchanged track, a null
     * answer and reload true; when the view model's confirmation callback gets reload true, it
     * posts only the new URL and no captcha.required message.
     */
    static void onReloadClick(CaptchaFragment fragment) {
        ((CaptchaViewModel)fragment.viewModel).captchaProcessor.loginWithCredentials((DomikResult)fragment.track, null, true);
    }

    /**
     * Handles the one code this screen supports, "captcha.required": the old answer is cleared and
     * the error text is shown through the view model's error handler. Every other code falls back
     * to DomikBaseFragment.
     */
    @Override
    public final void handleAction(ErrorCode errorCode) {
        // Calling equals on the literal keeps a null errorCode.code from throwing.
        if("captcha.required".equals(errorCode.code)) {
            this.captchaInput.setText("");
            this.showErrorText(((CaptchaViewModel)this.viewModel).errorHandler, errorCode.code);
        }
        else {
            super.handleAction(errorCode);
        }
    }

    /**
     * Returns true only for "captcha.required", the same code that handleAction treats itself.
     */
    @Override
    public final boolean isActionSupported(String code) {
        return "captcha.required".equals(code);
    }

    /**
     * Observers are attached on each start, with this fragment as lifecycle owner, and removed in
     * onStop, so a stopped fragment gets no image or URL updates.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((CaptchaViewModel)this.viewModel).bitmap.observe(this, BitmapObserver.create(this));
        ((CaptchaViewModel)this.viewModel).captchaUrl.observe(this, UrlObserver.create(this));
    }

    /**
     * Shows the loaded bitmap and makes the image visible; onViewCreated had hidden it.
     */
    static void onBitmapLoaded(CaptchaFragment fragment, Bitmap bitmap) {
        fragment.captchaImage.setImageBitmap(bitmap);
        fragment.captchaImage.setVisibility(View.VISIBLE);
    }

    /**
     * Each non-null URL from the view model starts a new image load, and null is ignored. LiveData
     * redelivers its latest value to a newly added observer, so re-observing in onStart loads the
     * last URL again.
     */
    static void onCaptchaUrlChanged(CaptchaFragment fragment, String url) {
        if(url != null) {
            ((CaptchaViewModel)fragment.viewModel).loadCaptcha(url);
        }
    }

    /**
     * Removes the same two observers that onStart added, before the base class stops.
     */
    @Override
    public void onStop() {
        ((CaptchaViewModel)this.viewModel).bitmap.removeObservers(this);
        ((CaptchaViewModel)this.viewModel).captchaUrl.removeObservers(this);
        super.onStop();
    }

    /**
     * Builds the view model from the app component's auth repository, account cache and image
     * loader, which are the three constructor arguments of CaptchaViewModel.
     */
    @Override
    public final BaseViewModel createViewModel(AppComponent component) {
        return new CaptchaViewModel(component.getAuthRepository(), component.getAccountCache(), component.getImageLoader());
    }
}
