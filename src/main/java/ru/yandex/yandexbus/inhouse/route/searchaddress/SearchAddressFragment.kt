/*
 * A fragment that links SearchAddressView and SearchAddressPresenter through
 * BasePresenterFragment. Its arguments travel through FragmentArgs: newInstance builds the
 * fragment with the generated builder, and createInjector restores the @Arg fields before building
 * the Dagger component from a Module that holds args. The order matters, because reading args
 * before the restore throws the lateinit error.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.yandex.mapkit.map.VisibleRegion

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.utils.Screen

class SearchAddressFragment : BasePresenterFragment<SearchAddressContract.View, SearchAddressPresenter>() {

    interface Injectors {
        interface Component : BasePresenterFragment.Injector<SearchAddressFragment>

        @dagger.Module
        class Module(val args: SearchAddressArgs) {

            companion object {
                @JvmStatic @dagger.Provides
                fun provideVisibleRegion(visibleRegion: VisibleRegion): VisibleRegion {
                    return visibleRegion
                }
            }
        }

        fun createComponent(module: Module): Component
    }

    @Arg lateinit var args: SearchAddressArgs

    /**
     * Optional argument; it stays null when the builder does not set it, while newInstance always
     * sets it.
     */
    @Arg(required = false) @JvmField var screen: Screen? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the view is returned unattached and the fragment machinery
        // adds it to container.
        return inflater.inflate(R.layout.fragment_route_search_address, container, false)
    }

    override fun createInjector(): BasePresenterFragment.Injector<SearchAddressFragment> {
        // Uses args, so the @Arg fields are read from the arguments first.
        SearchAddressFragmentBuilder.restoreArguments(this)
        return getInjector(Injectors::class.java).createComponent(Injectors.Module(args))
    }

    override fun createViewController(view: View): SearchAddressView {
        return SearchAddressView(view)
    }

    companion object {
        fun newInstance(args: SearchAddressArgs, screen: Screen): SearchAddressFragment {
            return SearchAddressFragmentBuilder(args).screen(screen).build()
        }
    }
}
