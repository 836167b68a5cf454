package com.yandex.passport.internal.ui.domik.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.Logger2;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.ui.domik.DomikTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;
import com.yandex.passport.internal.ui.livedata.ValidatingTextWatcher;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.util.DimensionUtils;
import com.yandex.passport.internal.util.LinkClickHandler;
import com.yandex.passport.internal.util.LinkClickMovementMethod;
import com.yandex.passport.internal.util.MccPrefixes;
import com.yandex.passport.internal.widget.KeyboardDetectorLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base fragment for displaying phone registration/auth form.
 *
 * @param <V> View model implementing
 *            {@link com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel}
 * @param <T> Track implementing {@link com.yandex.passport.internal.ui.domik.DomikTrack}
 */
public abstract class BasePhoneRegistrationFragment<V extends BaseDomikViewModel, T extends DomikTrack>
    extends DomikBaseFragment<V, T> {

  public static final String TAG = "h";

  public static final String TAG2 = "com.yandex.passport.internal.ui.domik.a.h";

  protected SmsRetrieverHelper smsHelper;

  protected EditText phoneInput;
  protected TextView messageView;

  protected View logoView;
  protected Space leftSpacer;
  protected Space rightSpacer;

  protected boolean hintRequestSent = false;
  boolean keyboardShown;
  protected TextView legalTextView;

  private KeyboardDetectorLayout keyboardDetector;
  /**
   * Kept in a field so the same instance can be removed from the detector in onDestroyView.
   */
  private final Function1<Boolean, Unit> keyboardListener = KeyboardVisibilityHandler.create(this);

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    smsHelper = DomikComponentProvider.getComponent().getSmsRetriever();
    // The theme attribute decides whether the keyboard is opened for the phone field; it is read
    // before super.onCreate.
    keyboardShown = DimensionUtils.getBooleanAttr(
            requireActivity().getTheme(),
            R.attr.passportPhoneNumberScreenKeyboardShowed
    );
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The phone hint is requested once per fragment; the flag is set even when sending fails, so a
    // failure is not retried on every resume.
    if (!hintRequestSent) {
      try {
        // Request code 100 must match the check in onActivityResult.
        startIntentSenderForResult(
            smsHelper.requestPhoneHint(),
            100,
            null,
            0,
            0,
            0,
            null
        );
      } catch (IntentSender.SendIntentException e) {
        Logger2.error(TAG, "Failed to send intent for SmsRetriever", e);
      }
      hintRequestSent = true;
    } else {
      // After the hint has been handled, later resumes only reopen the keyboard if the theme asks
      // for it.
      if (keyboardShown) {
        focusAndShowKeyboard(phoneInput);
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.passport_fragment_domik_registration_phone, container, false);
    if (savedInstanceState != null) {
      // Restores the flag so a recreated fragment does not ask for the phone hint again.
      hintRequestSent = savedInstanceState.getBoolean("hint-request-sent", false);
    }
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    phoneInput = view.findViewById(R.id.edit_phone_number);
    messageView = view.findViewById(R.id.text_message);
    logoView = view.findViewById(R.id.image_logo);
    leftSpacer = view.findViewById(R.id.spacer_1);
    rightSpacer = view.findViewById(R.id.spacer_2);
    legalTextView = view.findViewById(R.id.text_legal);

    // The legal consent text is shown only when the track has no account yet; otherwise it is
    // hidden.
    if (track.getUid() == null) {
      final Analytics reporter = this.eventReporter;
      final Accounts accounts = DomikComponentProvider.getComponent().getAccounts();
      final TextView text = legalTextView;
      final String nextLabel = nextButton.getText().toString();
      // Legal links open inside WebViewActivity with the keyboard disabled instead of an external
      // browser.
      final LinkClickMovementMethod.OnUrlClickListener clickListener = url -> {
        Environment environment = Environment.PRODUCTION;
        Context ctx = requireContext();
        PassportTheme theme = ((DomikSession) track.getAuthProperties()).getTheme();
        final Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putBoolean("allow-keyboard", false);
        final Intent intent = WebViewActivity.createIntent(
                environment,
                ctx,
                theme,
                WebViewActivity.WebCaseType.VIEW_PAGE,
                arguments
        );
        startActivity(intent);
      };

      final Context context = text.getContext();
      // Server-provided legal URLs win; an empty or null value falls back to the bundled string
      // resource.
      String agreementUrl = accounts.getLegalRulesUrl();
      if (TextUtils.isEmpty(agreementUrl)) {
        agreementUrl = context.getString(R.string.passport_eula_user_agreement_url);
      }
      String policyUrl = accounts.getLegalConfidentialUrl();
      if (TextUtils.isEmpty(policyUrl)) {
        policyUrl = context.getString(R.string.passport_eula_privacy_policy_url);
      }
      final String agreementLabel = context.getString(R.string.passport_eula_user_agreement_text);
      final String policyLabel = context.getString(R.string.passport_eula_privacy_policy_text);
      final String licenseUrl = context.getString(R.string.passport_eula_wallet_license_url);
      final String licenseLabel = context.getString(R.string.passport_eula_wallet_license_text);

      String legalConsent;
      final String packageName = context.getPackageName();
      // Packages starting with "ru.yandex.money" get a format with a third, wallet licence link.
      if (!packageName.startsWith("ru.yandex.money")) {
        legalConsent = context.getString(
            R.string.passport_eula_reg_format_android,
            nextLabel,
            DimensionUtils.formatBold(DimensionUtils.formatLink(agreementUrl, agreementLabel)),
            DimensionUtils.formatBold(DimensionUtils.formatLink(policyUrl, policyLabel))
        );
      } else {
        legalConsent = context.getString(
            R.string.passport_eula_reg_money_format_android,
            nextLabel,
            DimensionUtils.formatBold(DimensionUtils.formatLink(agreementUrl, agreementLabel)),
            DimensionUtils.formatBold(DimensionUtils.formatLink(policyUrl, policyLabel)),
            DimensionUtils.formatBold(DimensionUtils.formatLink(licenseUrl, licenseLabel))
        );
      }
      final SpannableString stringWithLinks = new SpannableString(Html.fromHtml(legalConsent));

      // Every URLSpan from the HTML is replaced by one without underline over the same start and
      // end range.
      for (URLSpan span : stringWithLinks.getSpans(0, stringWithLinks.length(), URLSpan.class)) {
        int start = stringWithLinks.getSpanStart(span);
        int end = stringWithLinks.getSpanEnd(span);
        stringWithLinks.removeSpan(span);

        final URLSpan ours = new DimensionUtils.NoUnderlineUrlSpan(span.getURL());
        stringWithLinks.setSpan(ours, start, end, 0);
      }
      text.setText(stringWithLinks);
      text.setMovementMethod(new LinkClickMovementMethod(
          new LinkClickHandler(agreementUrl, reporter, policyUrl, licenseUrl, clickListener)
      ));
    } else {
      legalTextView.setVisibility(View.GONE);
    }

    final PhoneNumberFormattingTextWatcher textWatcher;
    // The phone formatter takes a country code only from Lollipop on; older versions use the
    // default locale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      textWatcher = new PhoneNumberFormattingTextWatcher(getString(R.string.passport_ui_language));
    } else {
      textWatcher = new PhoneNumberFormattingTextWatcher();
    }
    phoneInput.addTextChangedListener(textWatcher);
    phoneInput.addTextChangedListener(new ValidatingTextWatcher(
            new PhoneChangeCallback(this)));

    // Prefilling the prefix triggers the change watchers, then the cursor is put at the end so
    // typing continues after it.
    phoneInput.setText(MccPrefixes.getPhonePrefix(requireContext()));
    phoneInput.setSelection(phoneInput.getText().length());
    nextButton.setOnClickListener(ActionClickListener.create(this)
    );

    keyboardDetector = requireActivity().findViewById(R.id.keyboard_detector);
    // The detector lives in the activity and may be absent, in which case keyboard changes are not
    // tracked.
    if (keyboardDetector != null) {
      keyboardDetector.addListener(keyboardListener);
    }
  }

  void onNextClick() {
    eventReporter.reportNextClick();
    submitPhone();
  }

  @Override
  public void onDestroyView() {
    if (keyboardDetector != null) {
      keyboardDetector.removeListener(keyboardListener);
    }
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    outState.putBoolean("hint-request-sent", hintRequestSent);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 100) {
      // Result of the hint request; a number chosen by the user is filled in and submitted at
      // once, and no number leaves the field unchanged.
      String phoneNumber = SmsRetrieverHelper.parsePhoneNumber(resultCode, data);
      if (phoneNumber != null) {
        phoneInput.setText(phoneNumber);
        submitPhone();
      }
      if (keyboardShown) {
        focusAndShowKeyboard(phoneInput);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean isActionSupported(@NonNull String uniqueAction) {
    // Every action is accepted on this screen.
    return true;
  }

  /**
   * Submits the entered phone.
   */
  protected abstract void submitPhone();
}
