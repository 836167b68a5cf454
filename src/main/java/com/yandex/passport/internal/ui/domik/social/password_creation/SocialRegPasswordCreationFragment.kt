/*
 * Shows the login and password step of social registration and passes the entered values to the
 * view model's registration interactor. When the track's completion mode is "complete_social", the
 * login field and suggestions are hidden and a different message is shown. An options menu offers
 * a skip action, which ends the flow with just the master account. The menu hides that action when
 * the session filter excludes social.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.Analytics.AnalyticsScreen
import com.yandex.passport.internal.di.component.AppComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.listeners.BaseLoginPasswordFragment
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack

open class SocialRegPasswordCreationFragment : BaseLoginPasswordFragment<SocialRegPasswordCreationViewModel, SocialRegTrack>() {
    final override fun getMode(): AnalyticsScreen {
        return AnalyticsScreen.SOCIAL_REG_CREDENTIALS
    }

    /**
     * setHasOptionsMenu runs here so the skip menu exists. A null component throws
     * NullPointerException at the !! assertion.
     */
    final override fun createViewModel(component: AppComponent?): SocialRegPasswordCreationViewModel {
        setHasOptionsMenu(true)
        return SocialRegPasswordCreationViewModel(component!!.accountCache, component.accountRepository, component.authRepository)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the exact "complete_social" value triggers this, and a null completion keeps the
        // full layout.
        if ("complete_social" == (track as SocialRegTrack).socialCompletion) {
            // The !! assertion throws if the layout has no login container.
            view.findViewById<View>(R.id.layout_login)!!.setVisibility(View.GONE)
            suggestionsView.setVisibility(View.GONE)
            messageView.setText(R.string.passport_social_registration_with_login_credentials_text)
        }
    }

    /**
     * The interface language comes from the passport_ui_language resource string, not from the
     * device locale.
     */
    final override fun submit(login: String, password: String) {
        (viewModel as SocialRegPasswordCreationViewModel).socialRegInteractor.completeSocialRegistration(track as SocialRegTrack, getString(R.string.passport_ui_language),
                login, password)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.passport_social_reg, menu)
        // The filter checked here is the same excludeSocial flag that SocialAvailabilityChecker
        // reads.
        if ((track as SocialRegTrack).properties.filter.excludeSocial) {
            menu.findItem(R.id.action_skip).setVisible(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.action_skip -> {
                eventReporter.reportSkip()
                // setValue is used instead of postValue, so this must run on the main thread,
                // which menu callbacks do.
                commonViewModel.resultEvent.setValue((track as SocialRegTrack).toSocialTrack())
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun newInstance(track: SocialRegTrack?): SocialRegPasswordCreationFragment {
            // The shared newInstance helper builds the fragment from the factory lambda, and its
            // result is cast back to this type.
            return newInstance(track) { SocialRegPasswordCreationFragment() } as SocialRegPasswordCreationFragment
        }

        @JvmField
        val TAG: String = "com.yandex.passport.internal.ui.domik.social.password_creation.a"
    }
}
