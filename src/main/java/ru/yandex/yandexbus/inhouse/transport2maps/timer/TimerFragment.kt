/*
 * Hosts the timer screen: it inflates the timer layout and wraps it in TimerView. It also builds
 * its Dagger component from the days-left count in the screen arguments.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer

import android.view.View
import androidx.fragment.app.Fragment
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.mvp.BaseMvpFragment
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsTimerLayout
import ru.yandex.yandexbus.inhouse.utils.Screen

class TimerFragment : BaseMvpFragment<TimerInjector.Component, TimerContract.View, TimerContract.Presenter>() {
    /**
     * Filled by TimerFragmentBuilder.injectArguments inside createComponent, so reading it before
     * then throws.
     */
    lateinit var args: TimerScreenArgs

    override fun getLayoutId(): Int = R.layout.timer_fragment

    override fun bindView(view: View): TimerContract.View = TimerView(view as Transport2MapsTimerLayout)

    override fun injectDependencies(component: TimerInjector.Component) {
        component.inject(this)
    }

    override fun createComponent(): TimerInjector.Component {
        // This must run before args is read just below, or the lateinit access fails.
        TimerFragmentBuilder.injectArguments(this)
        return getInjector(TimerInjector::class.java).createComponent(
            TimerInjector.Module(args.daysLeft)
        )
    }

    companion object {
        fun newInstance(
            screen: Screen,
            args: TimerScreenArgs
        ): Fragment = TimerFragmentBuilder(args)
                .screen(screen)
                .build()
    }
}
