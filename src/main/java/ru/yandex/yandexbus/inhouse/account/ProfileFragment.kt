/*
 * Hosts the profile screen: it inflates the fragment_profile layout, wraps the inflated view in a
 * ProfileView that serves as the view controller, and takes its injector from the profileComponent
 * of the ProfileInjector returned by getInjector.
 */
package ru.yandex.yandexbus.inhouse.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.account.profile.ProfileContract
import ru.yandex.yandexbus.inhouse.account.profile.view.ProfileView
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.utils.Screen

class ProfileFragment : BasePresenterFragment<ProfileContract.View, ProfileContract.Presenter>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createViewController(view: View): ProfileContract.View {
        return ProfileView(view)
    }

    override fun createInjector(): BasePresenterFragment.Injector<ProfileFragment> =
            getInjector(ProfileInjector::class.java).profileComponent()

    companion object {
        // The screen is passed to a ProfileFragmentBuilder, and the fragment its build() returns
        // is handed back.
        fun newInstance(screen: Screen): ProfileFragment {
            return ProfileFragmentBuilder().screen(screen).build()
        }
    }
}
