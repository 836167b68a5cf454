/*
 * Hosts the route setup screen: it inflates the layout, uses RouteSetupView as the view controller
 * and injects its dependencies through a RouteSetupInjector subcomponent. newInstance keeps any
 * route variants from the args in a field. createInjector then puts them back into the args it
 * hands to the module.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider
import ru.yandex.yandexbus.inhouse.utils.Screen

class RouteSetupFragment : BasePresenterFragment<RouteSetupContract.View, RouteSetupPresenter>() {

    @Inject
    lateinit var args: RouteSetupArgs

    @Inject
    lateinit var appearanceProvider: ArrivalViewAppearanceProvider

    /**
     * Set only by newInstance, and nothing here restores it. When it is null, the injected args
     * are used unchanged.
     */
    private var routeVariants: RouteVariants? = null

    override fun createViewController(view: View) =
            RouteSetupView(view, appearanceProvider)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_route_setup, container, false)

    override fun prepareInjection() = RouteSetupFragmentBuilder.inject(this)

    /**
     * args is lateinit, so it must already be injected when this runs; otherwise reading it
     * throws.
     */
    override fun createInjector() = getInjector(RouteSetupInjector::class.java).createComponent(
            RouteSetupInjector.Module(
                    if (routeVariants == null) {
                        args
                    } else {
                        // Copies every other field of args and substitutes the stored variants.
                        RouteSetupArgs(args.fromPoint, args.toPoint, args.buildSource, routeVariants!!, args.fromUserLocation)
                    }
            )
    )

    companion object {
        fun newInstance(args: RouteSetupArgs, screen: Screen): RouteSetupFragment {
            val fragment: RouteSetupFragment = RouteSetupFragmentBuilder(args).screen(screen).build()
            // A null routeVariants leaves the field untouched.
            args.routeVariants?.let { fragment.routeVariants = it }
            return fragment
        }
    }
}
