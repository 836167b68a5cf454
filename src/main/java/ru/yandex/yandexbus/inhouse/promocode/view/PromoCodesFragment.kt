/*
 * Hosts the promo codes screen. It inflates fragment_promocodes, builds a PromoCodesScreenView
 * with the fragment's rootNavigator as the view controller, and takes its injector from an
 * enclosing PromoCodesInjector. newInstance stores the Screen in the arguments under the key
 * screen.
 */
package ru.yandex.yandexbus.inhouse.promocode.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator
import ru.yandex.yandexbus.inhouse.utils.Screen

class PromoCodesFragment : BasePresenterFragment<PromoCodesView, PromoCodesPresenter>() {

    lateinit var rootNavigator: RootNavigator

    /**
     * rootNavigator is lateinit and must be assigned before the view is created, or reading it throws.
     */
    public override fun createViewController(fragmentView: View): PromoCodesView {
        return PromoCodesScreenView(fragmentView, rootNavigator)
    }

    override fun createInjector(): BasePresenterFragment.Injector<PromoCodesFragment> {
        // Needs an enclosing PromoCodesInjector that getInjector can find.
        val deps = getInjector(PromoCodesInjector::class.java)
        return deps.component()
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_promocodes, container, false)
    }

    companion object {

        fun newInstance(screen: Screen): PromoCodesFragment {
            val builder = PromoCodesFragmentBuilder()
            builder.bundle.putSerializable("screen", screen)
            val fragment = PromoCodesFragment()
            // The arguments are set right after construction, before the fragment is added, while
            // Android still allows changing them.
            fragment.arguments = builder.bundle
            return fragment
        }
    }
}
