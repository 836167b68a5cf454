/*
 * Hosts the blocked screen on the MVP base fragment. It builds a BlockedInjector component,
 * injects itself with it, inflates blocked_fragment and wraps the root view as the contract view.
 * newInstance creates the fragment through the generated builder, passing the screen argument.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.blocked

import android.view.View
import androidx.fragment.app.Fragment
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout
import ru.yandex.yandexbus.inhouse.utils.Screen

class BlockedFragment : BaseMvpFragment<Any, BlockedContract.View, BlockedContract.Presenter>() {

    override fun bindView(view: View): BlockedContract.View {
        // The layout's root view must be a Transport2MapsGeneralLayout, otherwise this cast
        // throws.
        return BlockedView(view as Transport2MapsGeneralLayout)
    }

    override fun injectDependencies(component: Any) {
        (component as BlockedInjector.Component).inject(this)
    }

    override fun createComponent(): Any {
        return getInjector(BlockedInjector::class.java).buildComponent(BlockedInjector.Module())
    }

    override fun getLayoutId(): Int {
        return R.layout.blocked_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(screen: Screen): Fragment {
            return BlockedFragmentBuilder().screen(screen).build()
        }
    }
}
