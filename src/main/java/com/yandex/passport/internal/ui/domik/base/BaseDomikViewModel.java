/*
 * Base view model for the login and registration screens. It holds the error classifier and the
 * one-shot events that DomikBaseFragment observes while started, plus static factories for the
 * flow's screens. postResult builds a DomikResult2 from a finished track, account and token and
 * posts it on trackResult. Every create*Screen method wraps a callable, a fragment tag, a flag and
 * sometimes a transition into an ErrorTranslator that describes the next screen. The new*Fragment
 * methods build fragment instances directly through each fragment's own factory.
 */
package com.yandex.passport.internal.ui.domik.base;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.tracking.SmsCodeResult;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.ErrorTranslator;
import com.yandex.passport.internal.ui.DomikErrors;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.DomikTrack;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.domik.password_creation.PasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialRegPasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsFragment;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameInputFragment;
import com.yandex.passport.internal.ui.domik.suggestions.SuggestionsFragment;
import com.yandex.passport.internal.ui.domik.totp.TotpFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameInputFragment;
import com.yandex.passport.internal.ui.livedata.LiveEvent;

import java.util.List;

public abstract class BaseDomikViewModel extends BaseViewModel {

    /**
     * Classifies error codes and maps them to message resources; DomikBaseFragment asks it whether
     * a code is global or fatal and which text to show.
     */
    public final DomikErrors errorHandler = new DomikErrors();
    /**
     * Fed by postResult and observed by the fragment only between onStart and onStop.
     */
    public final LiveEvent<DomikResult2> trackResult = new LiveEvent<>();
    /**
     * Carries the description of the next screen and is observed on the same schedule as
     * trackResult.
     */
    public final LiveEvent<ErrorTranslator> screenChanges = new LiveEvent<>();
    public final LiveEvent<DomikResult2> loginResult = new LiveEvent<>();
    /**
     * Stored for subclasses; nothing in this class reads it.
     */
    protected final AccountCache environment;

    public BaseDomikViewModel(AccountCache environment) {
        this.environment = environment;
        // setValue, unlike postValue, takes effect at once but is allowed only on the main thread,
        // so the model must be created there.
        loading.setValue(false);
    }

    /**
     * Both writes use postValue, so this may be called off the main thread; observers receive the
     * values later on the main thread.
     */
    public final void postResult(DomikTrack domikTrack, MasterAccount masterAccount, Token2 token) {
        loading.postValue(true);
        // Login properties come from the track, while the account and token pass through as given.
        DomikResult2 result = new DomikResult2(domikTrack.getLoginProperties(), masterAccount, token);
        // Only a DomikResult track has a password field, so for other tracks the password is not
        // set here.
        if (domikTrack instanceof DomikResult) result.password = ((DomikResult) domikTrack).password;
        trackResult.postValue(result);
    }

    /**
     * Describes the login screen for a result that ended with an error code; unlike the other
     * screen factories here, it passes false as the flag.
     */
    public static ErrorTranslator createLoginScreen(DomikResult domikResult, ErrorCode errorCode) {
        return new ErrorTranslator(LoginCallable.create(domikResult, errorCode), "login-fragment", false);
    }

    static Fragment newIdentifierFragment(DomikResult domikResult, ErrorCode errorCode) throws Exception {
        return IdentifierFragment.newInstance(domikResult, errorCode);
    }

    static Fragment newPasswordFragmentForAuth(DomikResult domikResult, ErrorCode errorCode) throws Exception {
        return PasswordFragment.newInstance(domikResult, false, errorCode);
    }

    /**
     * Builds the same fragment, with the same arguments, as newPasswordFragmentForAuth.
     */
    static Fragment newPasswordFragmentForDefaultLogin(DomikResult domikResult, ErrorCode errorCode) throws Exception {
        return PasswordFragment.newInstance(domikResult, false, errorCode);
    }

    /**
     * The flag comes from the caller, and no error code is passed.
     */
    static Fragment newPasswordFragment(DomikResult domikResult, boolean flag) throws Exception {
        return PasswordFragment.newInstance(domikResult, flag, null);
    }

    /**
     * Only this screen and the SMS screen name a transition: FADE here and SLIDE for SMS.
     */
    public static ErrorTranslator createCaptchaScreen(DomikResult domikResult, String captchaUrl) {
        return new ErrorTranslator(LoginNameCallable.create(domikResult, captchaUrl), CaptchaFragment.TAG, true, ErrorTranslator.TransitionType.FADE);
    }

    static Fragment newCaptchaFragment(DomikResult domikResult, String captchaUrl) throws Exception {
        return CaptchaFragment.newInstance(domikResult, captchaUrl);
    }

    public static ErrorTranslator createTotpScreen(DomikResult domikResult) {
        return new ErrorTranslator(StateCallable.create(domikResult), TotpFragment.TAG, true);
    }

    static Fragment newTotpFragment(DomikResult domikResult) throws Exception {
        return TotpFragment.newInstance(domikResult);
    }

    /**
     * From here on, registration screens are described from a DomikRouterFactory or a
     * SocialRegTrack rather than a DomikResult.
     */
    public static ErrorTranslator createSmsScreen(DomikRouterFactory domikRouterFactory, SmsCodeResult smsCodeResult) {
        return new ErrorTranslator(PropertiesCallable.create(domikRouterFactory, smsCodeResult), SmsFragment.FRAGMENT_TAG, true, ErrorTranslator.TransitionType.SLIDE);
    }

    static Fragment newSmsFragment(DomikRouterFactory domikRouterFactory, SmsCodeResult smsCodeResult) throws Exception {
        // Only the resend delay is taken from the SMS result. The rest of it is not passed on.
        return SmsFragment.newInstance(domikRouterFactory, smsCodeResult.delayMillis);
    }

    public static ErrorTranslator createPasswordCreationScreen(DomikRouterFactory domikRouterFactory) {
        return new ErrorTranslator(ModelCallable.create(domikRouterFactory), PasswordCreationFragment.TAG3, true);
    }

    static Fragment newPasswordCreationFragment(DomikRouterFactory domikRouterFactory) throws Exception {
        return PasswordCreationFragment.create(domikRouterFactory);
    }

    public static ErrorTranslator createUsernameScreen(DomikRouterFactory domikRouterFactory) {
        return new ErrorTranslator(ProgressCallable.create(domikRouterFactory), UsernameInputFragment.TAG, true);
    }

    static Fragment newUsernameInputFragment(DomikRouterFactory domikRouterFactory) throws Exception {
        return UsernameInputFragment.newInstance(domikRouterFactory);
    }

    /**
     * No create*Screen method here covers suggestions; only this builder takes the suggestion
     * list, and it passes the list on as is.
     */
    static Fragment newSuggestionsFragment(DomikRouterFactory domikRouterFactory, List suggestions) throws Exception {
        return SuggestionsFragment.newInstance(domikRouterFactory, suggestions);
    }

    public static ErrorTranslator createSocialUsernameScreen(SocialRegTrack socialRegTrack) {
        return new ErrorTranslator(SocialCallable.create(socialRegTrack), SocialUsernameInputFragment.FRAGMENT_TAG, true);
    }

    static Fragment newSocialUsernameInputFragment(SocialRegTrack socialRegTrack) throws Exception {
        return SocialUsernameInputFragment.newInstance(socialRegTrack);
    }

    static Fragment newSocialRegSmsFragment(SocialRegTrack socialRegTrack, long value) throws Exception {
        return SocialRegSmsFragment.newInstance(socialRegTrack, value);
    }

    public static ErrorTranslator createSocialPasswordCreationScreen(SocialRegTrack socialRegTrack) {
        return new ErrorTranslator(SocialTokenCallable.create(socialRegTrack), SocialRegPasswordCreationFragment.TAG, true);
    }

    static Fragment newSocialRegPasswordCreationFragment(SocialRegTrack socialRegTrack) throws Exception {
        return SocialRegPasswordCreationFragment.newInstance(socialRegTrack);
    }

    /**
     * Pairs DefaultLoginCallable with the password fragment's tag, so the screen is described from
     * a DomikResult alone.
     */
    public static ErrorTranslator createPasswordScreen(DomikResult domikResult) {
        return new ErrorTranslator(DefaultLoginCallable.create(domikResult), PasswordFragment.TAG, true);
    }
}
