/*
 * Runs the phone-number step of social registration: it creates its view model, shows the track's
 * registration message, and sends the typed number to the view model's registrationSubmitter. The
 * number goes in two ways: inside a track copy made by withPhoneNumber, and as a separate
 * argument. An options menu offers a skip item, which is hidden when the track's filter sets
 * excludeSocial. Choosing skip ends this step by posting the track's toSocialTrack conversion to
 * commonViewModel.resultEvent.
 */
package com.yandex.passport.internal.ui.domik.social.phone

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.Analytics.AnalyticsScreen
import com.yandex.passport.internal.di.component.AppComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.listeners.BasePhoneRegistrationFragment
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack
import com.yandex.passport.internal.util.DimensionUtils
import java.util.concurrent.Callable

open class SocialRegPhoneNumberFragment : BasePhoneRegistrationFragment<SocialRegPhoneNumberViewModel, SocialRegTrack>() {

    final override fun getMode(): AnalyticsScreen = AnalyticsScreen.SOCIAL_REG_PHONE

    final override fun isActionSupported(error: String): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the track's social registration message and passport_social_reg_default_message
        // together, so messageView gets either the message text or that resource.
        DimensionUtils.setTextOrResource(
            messageView,
            (track as SocialRegTrack).properties.socialRegistrationProperties.message,
            R.string.passport_social_reg_default_message
        )
    }

    final override fun createViewModel(component: AppComponent): SocialRegPhoneNumberViewModel {
        // Without setHasOptionsMenu(true), Android never calls onCreateOptionsMenu, so the skip
        // item would not appear.
        setHasOptionsMenu(true)
        return SocialRegPhoneNumberViewModel(
            component.accountRepository,
            component.accountCache
        )
    }

    final override fun submitPhone() {
        val number = phoneInput.text.toString()
        (viewModel as SocialRegPhoneNumberViewModel).registrationSubmitter
            .submitRegistration((track as SocialRegTrack).withPhoneNumber(number), getString(R.string.passport_ui_language), requireContext().packageName, number)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.passport_social_reg, menu)
        // The item is inflated first and then only hidden, so findItem always finds it.
        if ((track as SocialRegTrack).properties.filter.excludeSocial) {
            menu.findItem(R.id.action_skip).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_skip -> {
                eventReporter.reportSkip()
                // Returning true tells the menu system the selection was handled; other items fall
                // through to the base class.
                commonViewModel.resultEvent.value = (track as SocialRegTrack).toSocialTrack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        val TAG: String = SocialRegPhoneNumberFragment::class.java.simpleName

        /**
         * Joins the package path and the class's simple name, for example
         * "com.yandex.passport.internal.ui.domik.social.phone.SocialRegPhoneNumberFragment".
         */
        val FRAGMENT_TAG = "com.yandex.passport.internal.ui.domik.social.phone.$TAG"

        fun newInstance(track: SocialRegTrack): SocialRegPhoneNumberFragment {
            // The Callable lets the generic base newInstance create a fresh fragment for the given
            // track.
            return newInstance<SocialRegPhoneNumberFragment>(track, Callable { SocialRegPhoneNumberFragment() })
        }
    }
}
