/*
 * Fragment for the favorite transport screen. It inflates the toolbar-plus-recycler layout and
 * binds a FavoriteTransportView to it. It builds its DI component from the parent injector after
 * loading its arguments, then injects itself.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport

import android.view.View
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.di.InjectorProvider
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment
import ru.yandex.yandexbus.inhouse.utils.Screen

class FavoriteTransportFragment : BaseMvpFragment<FavoriteTransportInjector.Component, FavoriteTransportContract.View, FavoriteTransportContract.Presenter>(), InjectorProvider {

    override fun getLayoutId() = R.layout.fragment_toolbar_recycler

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindView(view: View): FavoriteTransportView = FavoriteTransportView(view)

    override fun createComponent(): FavoriteTransportInjector.Component {
        // Fills the fragment from the arguments set by newInstance before the component is looked
        // up.
        FavoriteTransportFragmentBuilder.injectArguments(this)
        // Calls the base lookup, not the override below, which reads this fragment's own
        // componentProvider.
        return super.getInjector(FavoriteTransportInjector::class.java).component
    }

    override fun injectDependencies(component: FavoriteTransportInjector.Component?) = component!!.inject(this)

    /**
     * Casts whatever componentProvider yields; a type mismatch throws ClassCastException.
     */
    override fun <C> getInjector(type: Class<C>): C = type.cast(componentProvider.get())!!

    companion object {

        fun newInstance(screen: Screen): FavoriteTransportFragment =
                FavoriteTransportFragmentBuilder().screen(screen).build()
    }
}
