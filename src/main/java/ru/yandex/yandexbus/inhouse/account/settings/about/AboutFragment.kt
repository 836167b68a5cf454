/*
 * Fragment for the about screen: it inflates fragment_about, wraps that view in an AboutView
 * controller, and takes its injector from the AboutInjector component, which BasePresenterFragment
 * uses to connect it with AboutPresenter.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.utils.Screen

class AboutFragment : BasePresenterFragment<AboutContract.View, AboutPresenter>() {
    override fun createViewController(view: View): AboutContract.View = AboutView(view)

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_about, container, false)

    override fun createInjector(): BasePresenterFragment.Injector<AboutFragment> =
            getInjector(AboutInjector::class.java).component

    companion object {
        /**
         * Builds the fragment with the given Screen through AboutFragmentBuilder and returns it
         * typed as a plain Fragment.
         */
        fun newInstance(screen: Screen): Fragment {
            val fragment = AboutFragmentBuilder().screen(screen).build()

            return fragment
        }
    }

}
