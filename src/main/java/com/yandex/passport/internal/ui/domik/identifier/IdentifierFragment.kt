/*
 * Runs the identifier step of sign-in. It collects a login or phone number and passes it to
 * IdentifierViewModel's loginInteraction to start authorization. On first view creation without a
 * known login, it hides the content behind a progress bar and posts requestSmartLockEvent to the
 * shared commonViewModel. Input comes back either when smartLockResultEvent arrives or when
 * enableInputRunnable fires after SMARTLOCK_TIMEOUT. The track's filter and visual properties
 * decide which views are visible and where accountNotFoundEvent leads: registration, a
 * confirmation dialog or an error code. onDestroyView undoes the runnable, observers and keyboard
 * listener that onViewCreated set up.
 */
package com.yandex.passport.internal.ui.domik.identifier

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.collection.ArrayMap
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.R
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.AccountCache
import com.yandex.passport.internal.analytics.Analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.Analytics.AnalyticsScreen
import com.yandex.passport.internal.di.DomikComponentProvider
import com.yandex.passport.internal.di.component.AppComponent
import com.yandex.passport.internal.ui.DialogBuilder
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouterFactory
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.ui.social.SocialButtonsHolder
import com.yandex.passport.internal.ui.livedata.ValidatingTextWatcher
import com.yandex.passport.internal.util.BundleHelper
import com.yandex.passport.internal.util.DimensionUtils
import com.yandex.passport.internal.util.LogoClickHelper
import com.yandex.passport.internal.util.LogoClickListener
import com.yandex.passport.internal.util.PhoneValidator
import com.yandex.passport.internal.util.StringUtils2
import com.yandex.passport.internal.widget.KeyboardDetectorLayout
import java.util.Collections

/**
 * The result type is DomikResult, so track is cast to DomikResult at each use in this class.
 */
class IdentifierFragment : DomikBaseFragment<IdentifierViewModel, DomikResult>() {

    /**
     * Assigned in onViewCreated; enableInputRunnable and the observers read it, so they must not
     * run before the view exists.
     */
    internal lateinit var loginEditText: EditText
    /**
     * Becomes true only when the smart-lock request is actually posted; onCreate and
     * onViewStateRestored both read it back under SMARTLOCK_REQUESTED.
     */
    private var smartlockRequestSent = false
    private var keyboardDetector: KeyboardDetectorLayout? = null
    /**
     * Bound to the main looper so the delayed enableInputRunnable changes views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    internal lateinit var contentView: View
    internal lateinit var progressBar: ProgressBar
    internal lateinit var socialMessageView: View
    internal lateinit var socialButtonsContainer: View
    private lateinit var logoClickHelper: LogoClickHelper
    /**
     * A single instance lets updatePhoneFormatting remove it before adding it again, so it is
     * attached at most once.
     */
    internal val phoneFormattingTextWatcher = PhoneNumberFormattingTextWatcher()
    /**
     * Fallback for when no smart-lock result arrives within SMARTLOCK_TIMEOUT; it reverses the
     * hidden content and disabled focus that onViewCreated set while waiting.
     */
    private val enableInputRunnable = Runnable {
        progressBar.visibility = View.GONE
        contentView.visibility = View.VISIBLE
        loginEditText.isFocusable = true
        loginEditText.isFocusableInTouchMode = true
        loginEditText.isEnabled = true
        // Focus is taken only under shouldFocusInput, so the keyboard is not opened over the
        // social buttons.
        if (shouldFocusInput()) {
            focusAndShowKeyboard(loginEditText)
        }
    }

    private lateinit var socialButtonsHolder: SocialButtonsHolder

    // Social login views are shown only while the keyboard is closed
    private val keyboardListener: (Boolean) -> Unit = { isOpen ->
        val showSocial = isSocialEnabled() && !isOpen
        socialMessageView.visibility = if (showSocial) View.VISIBLE else View.GONE
        socialButtonsContainer.visibility = if (showSocial) View.VISIBLE else View.GONE
    }


    /**
     * Set in onCreate from DomikComponentProvider; onSocialButtonClicked uses it to record that
     * social auth started.
     */
    internal lateinit var accountHelper: AccountCache

    /**
     * Each validated text change clears the shown error and schedules a phone-formatting check;
     * the view is passed only so that check can be posted.
     */
    private fun attachInputWatcher(textView: EditText, view: View) {
        textView.addTextChangedListener(
            ValidatingTextWatcher {
                onLoginTextChanged(view)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the flag so that a recreated fragment does not post a second smart-lock
            // request.
            smartlockRequestSent = savedInstanceState.getBoolean(SMARTLOCK_REQUESTED, false)
        }

        this.accountHelper = DomikComponentProvider.getComponent().getAccountCache()
        // The code arrives through the arguments that newInstance fills under ERROR_CODE; if it is
        // non-null it goes to messageEvents, so the error shows as soon as the screen opens.
        var errorCode: ErrorCode? = nonNullArguments
            .getParcelable(ERROR_CODE)
        if (errorCode != null) (viewModel as IdentifierViewModel).messageEvents.value =
            errorCode
        // The menu is on by default; onViewCreated turns it off while waiting for smart lock, and
        // the result observer turns it back on.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.passport_fragment_domik_identification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginEditText = view.requireViewById(R.id.edit_login)
        socialButtonsContainer = view.requireViewById(R.id.scroll_social_buttons)
        socialMessageView = view.requireViewById(R.id.text_social_message)
        contentView = view.requireViewById(R.id.content)
        progressBar = view.requireViewById(R.id.progress_common)
        DimensionUtils.tintProgressBar(
            requireContext(),
            progressBar,
            R.color.passport_progress_bar
        )
        attachInputWatcher(loginEditText, view)
        nextButton.setOnClickListener { onNextClicked() }
        val forgotPasswordButton = view.requireViewById<Button>(R.id.button_forgot_login)
        forgotPasswordButton.setOnClickListener { onForgotLoginClicked() }
        // Team environments hide the forgot-login button; onCreateOptionsMenu uses the same check
        // to hide the registration item.
        if ((track as DomikResult).properties.filter.environment.isTeam()) {
            forgotPasswordButton.visibility = View.GONE
        }
        // The smartlock request is sent at most once per fragment instance; the flag survives
        // recreation through onSaveInstanceState/onCreate, so a rotated screen does not
        // fire a second request.
        if (!smartlockRequestSent) {
            // A login already on the track is prefilled with the cursor at its end, and no
            // smart-lock request is posted.
            if ((track as DomikResult).login != null) {
                loginEditText.setText((track as DomikResult).login)
                loginEditText.setSelection(loginEditText.length())
            } else {
                // No login known: input is made unfocusable and the content invisible, the request
                // is posted, and the fallback runnable is scheduled.
                loginEditText.isFocusable = false
                commonViewModel.requestSmartLockEvent.postValue(true)
                progressBar.visibility = View.VISIBLE
                contentView.visibility = View.INVISIBLE
                setHasOptionsMenu(false)
                smartlockRequestSent = true
                // SMARTLOCK_TIMEOUT is converted to Long for postDelayed, giving a 3000 ms delay.
                handler.postDelayed(enableInputRunnable, SMARTLOCK_TIMEOUT.toLong())
            }
        }
        socialButtonsHolder = SocialButtonsHolder(
            socialButtonsContainer,
            (track as DomikResult).properties.filter,
            (track as DomikResult).properties.visualProperties.isSocialAuthorizationEnabled
        )
        socialButtonsHolder.setOnSocialClickListener(View.OnClickListener { button ->
            onSocialButtonClicked(button)
        })
        socialButtonsHolder.setOnRegistrationClickListener(View.OnClickListener {
            commonViewModel.showFragment(DomikRouterFactory.createRegistration(track as DomikResult), true)
        })
        // Both social views are hidden at once when social is off; keyboardListener keeps them
        // hidden later because it checks isSocialEnabled too.
        if (!isSocialEnabled()) {
            socialMessageView.visibility = View.GONE
            socialButtonsContainer.visibility = View.GONE
        }
        val hintResId: Int
        // LOGIN and PHONE pick their own placeholders; any other variant falls back to the
        // combined login-or-phone hint.
        hintResId = when ((track as DomikResult).properties.visualProperties.identifierHintVariant) {
            IdentifierHintVariant.LOGIN -> R.string.passport_credentials_login_placeholder
            IdentifierHintVariant.PHONE -> R.string.passport_reg_account_enter_phone_number
            else -> R.string.passport_credentials_login_or_phone_placeholder
        }
        val loginInputLayout = view.requireViewById<TextInputLayout>(R.id.layout_login)
        loginInputLayout.hint = getString(hintResId)
        DimensionUtils.setTextOrHide(
            view.findViewById<TextView>(R.id.text_message),
            (track as DomikResult).properties.visualProperties.authMessage
        )
        val yandexLogo = view.requireViewById<ImageView>(R.id.passport_auth_yandex_logo)
        logoClickHelper = LogoClickHelper(DomikComponentProvider.getComponent().getLocalizationHelper())
        yandexLogo.setOnClickListener(LogoClickListener(logoClickHelper))
        // The detector belongs to the activity layout and may be absent, so the listener is added
        // only when it exists; onDestroyView removes it under the same check.
        keyboardDetector = requireActivity().findViewById(R.id.keyboard_detector)
        if (keyboardDetector != null) {
            keyboardDetector!!.addListener(keyboardListener)
        }
        // Handles one smart-lock result: it re-enables input, reports the import, and restores the
        // content and menu whether or not a statement came back.
        commonViewModel.smartLockResultEvent.observeOnce(this) { result ->
            eventReporter.reportEventWithParams(
                AnalyticsScreen.IDENTIFIER,
                AnalyticsEvent.SMARTLOCK_IMPORT_SUCCESS,
                ArrayMap<String, String>()
            )
            loginEditText.isFocusable = true
            loginEditText.isFocusableInTouchMode = true
            loginEditText.isEnabled = true
            val smartLockTrack = result.statement
            if (smartLockTrack != null) {
                // The smart-lock statement replaces the track, so a later onNextClicked with
                // unchanged text matches its login and reuses it.
                track = smartLockTrack
                loginEditText.setText(smartLockTrack.login)
                loginEditText.setSelection(loginEditText.length())
                // With stored credentials, authorization starts at once without waiting for the
                // user to press next.
                if (result.hasCredentials) {
                    (viewModel as IdentifierViewModel).loginInteraction.startAuthorization(
                        track as DomikResult,
                        getString(R.string.passport_ui_language)
                    )
                }
            } else if (shouldFocusInput()) {
                focusAndShowKeyboard(loginEditText)
            }
            progressBar.visibility = View.GONE
            contentView.visibility = View.VISIBLE
            setHasOptionsMenu(true)
        }
        (viewModel as IdentifierViewModel).accountNotFoundEvent.observeOnce(this) { result ->
            onAccountNotFound(result)
        }
        // Input that should not be focused also gets the keyboard hidden, which leaves social
        // buttons visible.
        if (!shouldFocusInput()) {
            hideKeyboard(view)
        }
    }

    /**
     * The formatting check is posted to run after the current text-change callback returns, not
     * during it.
     */
    private fun onLoginTextChanged(view: View) {
        hideError()
        view.post { updatePhoneFormatting() }
    }

    // Phone number formatting is applied only while the input starts with "+"
    private fun updatePhoneFormatting() {
        // Removing first and adding back only for a leading "+" keeps at most one copy attached;
        // typing "+1" attaches it, while "user" leaves it off.
        loginEditText.removeTextChangedListener(phoneFormattingTextWatcher)
        if (loginEditText.text.toString().startsWith("+")) {
            loginEditText.addTextChangedListener(phoneFormattingTextWatcher)
        }
    }

    override fun onDestroyView() {
        // Remove enable view runnable because it changes current state to normal
        handler.removeCallbacks(enableInputRunnable)
        // Drops the smart-lock observer registered with this fragment as owner, so a late result
        // cannot touch views after they are gone.
        commonViewModel.smartLockResultEvent.removeObservers(this)
        logoClickHelper.cancel()
        if (keyboardDetector != null) {
            keyboardDetector!!.removeListener(keyboardListener)
        }
        (viewModel as IdentifierViewModel).accountNotFoundEvent.removeObservers(this)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(currentState: Bundle) {
        // Saves the flag under the same key that onCreate and onViewStateRestored read.
        currentState.putBoolean(SMARTLOCK_REQUESTED, smartlockRequestSent)
        super.onSaveInstanceState(currentState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Reads the same key as onCreate, after the view hierarchy has been restored.
            smartlockRequestSent = savedInstanceState.getBoolean(SMARTLOCK_REQUESTED, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.passport_domik_identifier, menu)
        val registrationButton = menu.findItem(R.id.action_registration)
        // Registration is offered in the menu only outside team environments, matching the
        // forgot-login button.
        registrationButton.isVisible = !(track as DomikResult).properties.filter.environment.isTeam()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The registration item opens registration with the current track; any other item goes to
        // the base handler.
        return if (item.itemId == R.id.action_registration) {
            eventReporter.reportEvent(AnalyticsScreen.IDENTIFIER, AnalyticsEvent.REGISTRATION)
            commonViewModel.showFragment(DomikRouterFactory.createRegistration(track as DomikResult), true)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onForgotLoginClicked() {
        eventReporter.reportEvent(AnalyticsScreen.IDENTIFIER, AnalyticsEvent.FORGOT_LOGIN)
        // Forgot-login reuses the registration route, marked with withForgotLogin.
        commonViewModel.showFragment(
            DomikRouterFactory.createRegistration(track as DomikResult).withForgotLogin(),
            true
        )
    }

    private fun onSocialButtonClicked(view: View) {
        // The configuration comes from the tapped button; the second argument to getProviderName
        // is true for any type other than SOCIAL.
        val configuration = SocialButtonsHolder.getSocialConfiguration(view)
        accountHelper.onSocialAuthStarted(configuration, false)
        val provider = AccountCache.getProviderName(
            configuration.id,
            configuration.type != SocialConfiguration.Type.SOCIAL
        )
        eventReporter.reportEventWithParams(
            AnalyticsScreen.IDENTIFIER,
            AnalyticsEvent.SOCIAL_AUTH_START,
            Collections.singletonMap("provider", provider)
        )
        (requireActivity() as SocialLoginStarter).startSocialLogin(true, configuration, true, null)
    }

    override fun getMode(): AnalyticsScreen = AnalyticsScreen.IDENTIFIER


    /**
     * Input is focused only when DimensionUtils.hasYapFeature is false and social login is off.
     */
    internal fun shouldFocusInput(): Boolean {
        return !DimensionUtils.hasYapFeature(requireContext()) && !isSocialEnabled()
    }

    /**
     * Without a phone number the user gets the plain registration screen; with one, the view model
     * starts registration for that number.
     */
    private fun onRegisterClicked(result: DomikResult) {
        val phoneNumber = result.phoneNumber
        if (phoneNumber == null) {
            commonViewModel.showFragment(DomikRouterFactory.createRegistration(track as DomikResult), true)
            return
        }
        (viewModel as IdentifierViewModel).startRegistration(
            result,
            phoneNumber,
            getString(R.string.passport_ui_language)
        )
    }

    /**
     * Social counts as enabled if it is not excluded, or phonish or Sberbank are included, or the
     * visual flag is set; for example, excludeSocial true with every other flag false gives false.
     */
    internal fun isSocialEnabled(): Boolean {
        val environment = (track as DomikResult).properties.filter
        return (!environment.excludeSocial || environment.includePhonish || environment.includeSberbank
                || (track as DomikResult).properties.visualProperties.isSocialAuthorizationEnabled)
    }

    /**
     * The view model is built from the repositories and account cache of the current AppComponent.
     */
    override fun createViewModel(currentDiComponent: AppComponent): IdentifierViewModel {
        return IdentifierViewModel(
            currentDiComponent.getAccountRepository(),
            currentDiComponent.getAuthRepository(),
            currentDiComponent.getAccountCache()
        )
    }

    /**
     * Checks run in order, and each match returns: blank input, then the track's own login, then a
     * phone number, then a plain login.
     */
    private fun onNextClicked() {
        eventReporter.reportSubmit()
        val login = loginEditText.text.toString()
        if (StringUtils2.isBlank(login)) {
            // Blank input raises "login.empty" through handleAction instead of starting
            // authorization.
            handleAction(ErrorCode("login.empty"))
            return
        }
        // TextUtils.equals gives false when the track has no login and the input is non-empty, so
        // typed text only reuses the track if it matches exactly.
        if (TextUtils.equals(login, (track as DomikResult).login)) {
            // If the track has a password, the reused track is tagged with source "Smartlock"; for
            // example, typing the prefilled login unchanged takes this path.
            val result = if ((track as DomikResult).password != null) {
                (track as DomikResult).withSource("Smartlock")
            } else {
                track as DomikResult
            }
            (viewModel as IdentifierViewModel).loginInteraction.startAuthorization(
                result,
                getString(R.string.passport_ui_language)
            )
            return
        }
        if (PhoneValidator.isPhoneNumber(login)) {
            val loginInteraction = (viewModel as IdentifierViewModel).loginInteraction
            // A fresh DomikResult built from the properties drops any earlier login or password,
            // and the phone goes through startAuthorizationWithTrack.
            val result = DomikResult.create((track as DomikResult).properties)
            loginInteraction.startAuthorizationWithTrack(
                result.withPhoneNumber(login),
                getString(R.string.passport_ui_language)
            )
            return
        }
        (viewModel as IdentifierViewModel).loginInteraction.startAuthorization(
            DomikResult.create((track as DomikResult).properties).withLogin(login),
            getString(R.string.passport_ui_language)
        )
    }

    /**
     * With no phone number, the login-not-found code is raised; the phone branches below depend on
     * includePhonish.
     */
    private fun onAccountNotFound(result: DomikResult) {
        val phoneNumber = result.phoneNumber
        if (phoneNumber == null) {
            handleAction(ErrorCode("fake.account.not_found.login"))
            return
        }
        if (result.properties.filter.includePhonish) {
            // With auto-start, registration begins at once for the unknown number and no dialog is
            // shown.
            if (result.properties.visualProperties.isAutoStartRegistration) {
                (viewModel as IdentifierViewModel).startRegistration(
                    result,
                    phoneNumber,
                    getString(R.string.passport_ui_language)
                )
                return
            }
            // Otherwise a dialog titled with the number offers registration through
            // onRegisterClicked, while cancel just closes it.
            val dialogBuilder = DialogBuilder(requireContext())
            dialogBuilder.setTitle(phoneNumber)
            dialogBuilder.setMessage(R.string.passport_phone_unknown_text)
            dialogBuilder.setPositiveButton(
                R.string.passport_auth_reg_button,
                DialogInterface.OnClickListener { _, _ -> onRegisterClicked(result) }
            )
            dialogBuilder.setNegativeButton(R.string.passport_reg_cancel, null)
            trackDialog(dialogBuilder.show())
            return
        }
        // Phone numbers without phonish support end in the phone-not-found error code.
        handleAction(ErrorCode("fake.account.not_found.phone"))
    }

    /**
     * Every error code that is neither global nor fatal is shown on this screen, including the
     * "login.empty" code that onNextClicked raises for blank input.
     */
    override fun isActionSupported(error: String): Boolean {
        return true
    }

    companion object {
        private const val ERROR_CODE = "error-code"
        private const val SMARTLOCK_REQUESTED = "smartlock-request-sent"
        /**
         * Milliseconds to wait for a smart-lock result before enableInputRunnable restores the
         * input.
         */
        private const val SMARTLOCK_TIMEOUT = 3000
        private const val TAG: String = "b"

        /**
         * The base factory creates the fragment with the given result, and the error code is then
         * added to its arguments under ERROR_CODE for onCreate to read; a null code is stored as
         * null and onCreate skips it.
         */
        @JvmStatic
        fun newInstance(result: DomikResult?, errorCode: ErrorCode?): IdentifierFragment {
            val f = DomikBaseFragment.newInstance<IdentifierFragment>(
                result
            ) { IdentifierFragment() } as IdentifierFragment
            f.nonNullArguments
                .putParcelable(ERROR_CODE, errorCode)
            return f
        }
    }
}
