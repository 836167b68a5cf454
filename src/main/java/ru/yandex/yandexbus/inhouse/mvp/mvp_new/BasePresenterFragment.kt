/*
 * Ties a presenter to a fragment's lifecycle. onAttach injects the presenter, and onCreate
 * restores and marks it. onViewCreated builds the view controller and attaches it, onStart and
 * onStop forward to start and clearStopSubscriptions, onDestroyView detaches and onDestroy
 * destroys. Subclasses supply the view controller and the injector.
 */
package ru.yandex.yandexbus.inhouse.mvp.mvp_new

import android.content.Context
import android.os.Bundle
import android.view.View

import ru.yandex.yandexbus.inhouse.fragment.BaseFragment

abstract class BasePresenterFragment<V, P : BaseMvpPresenter<V>> : BaseFragment() {

    lateinit var presenter: P
    private var viewController: V? = null
    private lateinit var injector: Injector<BasePresenterFragment<V, P>>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        prepareInjection()

        // An unchecked cast lets the injector take this fragment; inject must set presenter here,
        // because onCreate reads it.
        injector = createInjector() as Injector<BasePresenterFragment<V, P>>
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is applied only to a presenter not yet marked restored, so it is not
        // overwritten on a later onCreate.
        if (!presenter.restored && savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }
        presenter.markRestored()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A controller that is also a BaseView gets onViewReady before the presenter sees it.
        viewController = createViewController(view)
        (viewController as? BaseView)?.onViewReady()

        presenter.setView(viewController!!)
    }

    override fun onStart() {
        super.onStart()

        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()

        presenter.clearStopSubscriptions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        presenter.saveState(outState)
    }

    override fun onDestroyView() {
        // Runs before super so the presenter's onDetach happens while the view still exists.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Runs before the injector is made; a screen that must set something up first overrides it.
     */
    open fun prepareInjection() { }

    abstract fun createViewController(view: View): V

    abstract fun createInjector(): Injector<out BasePresenterFragment<V, P>>

    final override fun onEmpty() { }

    interface Injector<F> {
        fun inject(fragment: F)
    }

}
