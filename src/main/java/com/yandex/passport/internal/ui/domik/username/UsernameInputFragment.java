/*
 * Name-entry screen in the sign-in flow. Submitting a first and last name asks the view model's
 * restore-login interactor to look up logins for the track with the name added. The skip menu item
 * starts phone authorization instead. Login results observed from the view model are reported as a
 * screen event and then set on the shared result event. Both the explanatory message and the skip
 * item depend on whether the track requires suggestions.
 */
package com.yandex.passport.internal.ui.domik.username;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.listeners.DomikFormFragment;
import com.yandex.passport.internal.util.DimensionUtils;

public class UsernameInputFragment extends DomikFormFragment {

    public static final String TAG =
            "com.yandex.passport.internal.ui.domik.username.a";

    public static UsernameInputFragment newInstance(DomikRouterFactory track) {
        return newInstance(track, UsernameInputFragment::new);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // proceed and the result handler both use the reporter, so it is set here, before either
        // can run.
        eventReporter = DomikComponentProvider.getComponent().getAnalytics();
        ((UsernameInputViewModel) viewModel).loginResult.observe(this, UsernameChangedListener.create(this));
        // Without this, onCreateOptionsMenu is not called and the skip item never appears.
        setHasOptionsMenu(true);
    }

    static void onDomikResult(UsernameInputFragment fragment, DomikResult2 result) {
        fragment.eventReporter.reportScreen(Analytics.AnalyticsScreen.PERSONAL_INFO_ENTRY);
        fragment.commonViewModel.resultEvent.setValue(result);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // When suggestions are required, the message stays as inflated; otherwise its text comes
        // from the visual properties, with passport_fio_text passed as the resource alternative.
        if (!((DomikRouterFactory) track).suggestionsRequired) {
            TextView textView = (TextView) view.findViewById(R.id.text_message);
            DimensionUtils.setTextOrResource(textView, ((DomikRouterFactory) track).properties.visualProperties.getUsernameMessage(), R.string.passport_fio_text);
        }
    }

    @Override
    public final Analytics.AnalyticsScreen getMode() {
        return Analytics.AnalyticsScreen.PERSONAL_INFO_ENTRY;
    }

    @Override
    public final void proceed() {
        // Copies the track's flag onto the reporter before the base proceed runs, so anything it
        // reports sees the current value.
        eventReporter.suggestionsRequired = ((DomikRouterFactory) track).suggestionsRequired;
        super.proceed();
    }

    @Override
    public final void submitName(String firstName, String lastName) {
        ((UsernameInputViewModel) viewModel).suggestionsController.restoreLogin(((DomikRouterFactory) track).withName(firstName, lastName));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.passport_username, menu);
        // Skip shows only when phonish accounts are included and suggestions are optional; if
        // either condition fails, the item is hidden.
        if (!((DomikRouterFactory) track).properties.filter.getIncludePhonish() || ((DomikRouterFactory) track).suggestionsRequired) {
            menu.findItem(R.id.action_skip).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Skip leaves the name form and starts phone authorization for the current track; every
        // other item goes to the base handler.
        if (menuItem.getItemId() == R.id.action_skip) {
            ((UsernameInputViewModel) viewModel).nameController.startPhoneAuthorization((DomikRouterFactory) track);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final BaseViewModel createViewModel(AppComponent component) {
        return new UsernameInputViewModel(component.getAuthRepository(), component.getAccountCache(), component.getAccountRepository());
    }
}
