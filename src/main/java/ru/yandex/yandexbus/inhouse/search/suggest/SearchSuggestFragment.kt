/*
 * Hosts the search suggest screen on top of the MVP base fragment. It supplies the layout, builds
 * its Dagger component from the injector with a new module, and injects itself. It then wraps the
 * inflated view, together with the activity's main coordinator, in a SearchSuggestView.
 */
package ru.yandex.yandexbus.inhouse.search.suggest

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment
import ru.yandex.yandexbus.inhouse.utils.Screen

class SearchSuggestFragment : BaseMvpFragment<SearchSuggestInjector.Component, SearchSuggestContract.View, SearchSuggestContract.Presenter>() {
    override fun getLayoutId() = R.layout.search_wrapper

    override fun createComponent(): SearchSuggestInjector.Component = getInjector(SearchSuggestInjector::class.java).createComponent(SearchSuggestInjector.Module())

    override fun bindView(view: View): SearchSuggestContract.View {
        // Requires an attached activity whose layout contains the main coordinator. Either !!
        // throws a NullPointerException if the activity or that view is missing.
        val mainCoordinator: CoordinatorLayout = activity!!.findViewById<CoordinatorLayout>(R.id.main_coordinator)!!
        return SearchSuggestView(view, mainCoordinator)
    }

    override fun injectDependencies(component: SearchSuggestInjector.Component) {
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(screen: Screen): SearchSuggestFragment {
            // Instances come from SearchSuggestFragmentBuilder with the screen set, not from the
            // constructor directly.
            return SearchSuggestFragmentBuilder().screen(screen).build()
        }
    }
}
