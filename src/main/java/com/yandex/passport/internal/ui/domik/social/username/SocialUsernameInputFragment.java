/*
 * Runs the screen that asks for a first and last name during social registration. onCreate takes
 * the analytics reporter from DomikComponentProvider and subscribes once to the view model's
 * loginResult through SocialUsernameObserver. That observer calls onUsernameResult, which reports
 * the result and passes it to the shared commonViewModel. Submitting a name starts social
 * authorization on a copy of the track that carries the name, and the view model's callback then
 * opens password creation. A skip menu item works as it does on the social SMS screen.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.Analytics.AnalyticsScreen;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.viewmodel.SocialUsernameInteractor;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.listeners.DomikFormFragment;
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;

public class SocialUsernameInputFragment extends DomikFormFragment {
  public static final String FRAGMENT_TAG = "com.yandex.passport.internal.ui.domik.social.username.a";

  public static SocialUsernameInputFragment newInstance(SocialRegTrack track) {
    return newInstance(track, SocialUsernameInputFragment::new);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The reporter from DomikComponentProvider replaces the inherited eventReporter before the
    // observer or the menu can use it.
    eventReporter = DomikComponentProvider.getComponent().getAnalytics();
    ((SocialUsernameInputViewModel) viewModel).loginResult.observeOnce(this, SocialUsernameObserver.create(this));
    // Without this call the skip menu below would not be created.
    setHasOptionsMenu(true);
  }

  void onUsernameResult(DomikResult2 result) {
    // The result is reported under the username screen's analytics mode before it is sent to
    // commonViewModel.
    eventReporter.reportResult(AnalyticsScreen.SOCIAL_REG_USERNAME);
    commonViewModel.resultEvent.setValue(result);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.passport_fragment_domik_registration_name, container, false);
  }

  @Override
  public final AnalyticsScreen getMode() {
    return AnalyticsScreen.SOCIAL_REG_USERNAME;
  }

  @Override
  public final void submitName(String firstName, String lastName) {
    SocialUsernameInteractor interactor = ((SocialUsernameInputViewModel) viewModel).usernameInteractor;
    SocialRegTrack track = (SocialRegTrack) this.track;
    // withName returns the track that is sent on, and this.track itself is not reassigned here.
    SocialRegTrack namedTrack = track.withName(firstName, lastName);
    getString(R.string.passport_ui_language);
    // A successful call reaches the callback in SocialUsernameInputViewModel, which posts the
    // password creation screen.
    interactor.startSocialAuthorization(namedTrack);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.passport_social_reg, menu);
    SocialRegTrack track = (SocialRegTrack) this.track;
    // The skip item is hidden under the same filter rule as on the social SMS screen.
    if (track.properties.filter.getExcludeSocial()) {
      menu.findItem(R.id.action_skip).setVisible(false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    if (id == R.id.action_skip) {
      eventReporter.reportSkip();
      // Skipping ends the flow with the track converted by toSocialTrack, and returning true marks
      // the item as handled.
      commonViewModel.resultEvent.setValue(((SocialRegTrack) track).toSocialTrack());
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final BaseViewModel createViewModel(AppComponent commonComponent) {
    return new SocialUsernameInputViewModel(commonComponent.getAccountCache(), commonComponent.getAccountRepository());
  }
}
