/*
 * Hosts the search list screen: it inflates the layout, injects its arguments and dependencies,
 * and hands a SearchListView to the presenter base class. Arguments are read from the fragment
 * bundle before the component is built, and the injected MapProxy supplies the view's controls
 * locator. newInstance is the way to create it, adding the target screen to the bundle.
 */
package ru.yandex.yandexbus.inhouse.search.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.fragmentargs.annotation.Arg
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.map.MapProxy
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment
import ru.yandex.yandexbus.inhouse.utils.Screen
import javax.inject.Inject

class SearchListFragment : BasePresenterFragment<SearchListContract.View, SearchListPresenter>() {

    @Arg
    lateinit var args: SearchListArgs
    @Inject
    lateinit var mapProxy: MapProxy

    /**
     * Uses the injected mapProxy, so injection must have finished before the base class asks for
     * the view controller.
     */
    override fun createViewController(view: View): SearchListContract.View {
        return SearchListView(view, mapProxy.controlsLocator)
    }

    override fun createInjector(): BasePresenterFragment.Injector<SearchListFragment> {
        // Fills the lateinit args from the bundle first; reading args on the next line without
        // this would throw an UninitializedPropertyAccessException.
        SearchListFragmentBuilder.injectArguments(this)
        return getInjector(SearchListInjector::class.java).createComponent(SearchListInjector.Module(args))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_list, container, false)
    }

    /**
     * Only calls super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(args: SearchListArgs, screen: Screen): SearchListFragment {
            // The builder puts args into the fragment's arguments bundle, which is why arguments
            // can be asserted non-null on the next line.
            val fragment = SearchListFragmentBuilder(args).build()
            // Stores the screen under the "screen" key next to the builder's arguments.
            fragment.arguments!!.putSerializable("screen", screen)
            return fragment
        }
    }
}
