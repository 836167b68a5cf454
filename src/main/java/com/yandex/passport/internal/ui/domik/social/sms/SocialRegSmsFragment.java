/*
 * Runs the SMS code screen of social registration. It stores the resend deadline in its arguments
 * and sends typed codes to the view model's submit interactor. A resend goes through the social
 * SMS interactor. An options menu offers a skip that ends the flow with the plain social track,
 * and that item is hidden when the session filter excludes social accounts.
 */
package com.yandex.passport.internal.ui.domik.social.sms;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.Analytics.AnalyticsScreen;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.listeners.DomikFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;

public class SocialRegSmsFragment extends DomikFragment {
  public static final String FRAGMENT_TAG = "com.yandex.passport.internal.ui.domik.social.sms.a";

  public static final String FRAGMENT_KEY = "a";

  public static SocialRegSmsFragment newInstance(SocialRegTrack track, long denyResendUntil) {
    SocialRegSmsFragment fragment = newInstance(track, SocialRegSmsFragment::new);
    // The deadline is kept in the argument bundle under "deny_resend_until", the same key the main
    // SMS screen uses.
    fragment.getArguments().putLong("deny_resend_until", denyResendUntil);
    return fragment;
  }

  @Override
  public final AnalyticsScreen getMode() {
    return AnalyticsScreen.SOCIAL_REG_SMSCODE;
  }

  @Override
  public final void submitCode() {
    eventReporter.reportSubmit();
    ((SocialRegSmsViewModel) viewModel).smsSubmitInteractor.confirmCode((SocialRegTrack) track, codeInput.getCode());
  }

  @Override
  public final void resendCode() {
    SocialRegSmsViewModel model = (SocialRegSmsViewModel) viewModel;
    SocialRegTrack socialTrack = (SocialRegTrack) track;
    // A resend submits the registration again, with the UI language taken from a string resource,
    // the app's package name and the phone already on the track. Results come back through the
    // RegistrationListener in SocialRegSmsViewModel.
    model.socialSmsInteractor.submitRegistration(socialTrack, getString(R.string.passport_ui_language), requireContext().getPackageName(), socialTrack.getPhoneNumber());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.passport_social_reg, menu);
    SocialRegTrack track = (SocialRegTrack) this.track;
    // With social accounts excluded by the filter, skipping is not offered, because it would
    // finish the flow with a social result.
    if (track.properties.filter.getExcludeSocial()) {
      menu.findItem(R.id.action_skip).setVisible(false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    if (id == R.id.action_skip) {
      eventReporter.reportSkip();
      // Skipping reports the event, then posts the track converted by toSocialTrack to the shared
      // commonViewModel as the flow's result. Returning true marks the item as handled.
      commonViewModel.resultEvent.setValue(((SocialRegTrack) track).toSocialTrack());
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final BaseViewModel createViewModel(AppComponent commonComponent) {
    // The menu is enabled here, while the view model is created, so onCreateOptionsMenu and
    // onOptionsItemSelected receive calls for this screen.
    setHasOptionsMenu(true);
    return new SocialRegSmsViewModel(
        commonComponent.getAccountCache(),
        commonComponent.getAccountRepository()
    );
  }
}
