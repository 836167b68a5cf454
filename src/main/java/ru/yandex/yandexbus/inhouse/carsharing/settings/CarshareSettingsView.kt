/*
 * Drives the carshare settings screen, made up of a toolbar, a list, a loading spinner and an
 * error view. The list shows a property switch item, then a spacer, then operator items. These
 * come from two BehaviorSubjects joined with combineLatest, so the adapter is refilled whenever
 * either one changes, but only after both have emitted at least once. Callers push operators with
 * showOperators, clear them with showSpinner or showError, and feed the switch item through
 * switchObserver. User input is exposed as observables of navigation clicks, switch toggles and
 * operator clicks.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.CarshareSettingsAdapter
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.CarsharingPropertySwitchItem
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.CarshareOperatorItem
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemDecoration
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem
import ru.yandex.yandexbus.inhouse.extensions.toSharedObservable

import rx.Observable
import rx.Observer
import rx.observers.Observers
import rx.subjects.BehaviorSubject

import timber.log.Timber

class CarshareSettingsView(view: View) : CarshareSettingsContract.View {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.settings_carshare_load_spinner)
    lateinit var loadSpinnerView: View

    @BindView(R.id.settings_carshare_load_error)
    lateinit var loadErrorView: View

    private val adapter: CarshareSettingsAdapter

    private val operatorsSubject = BehaviorSubject.create<List<CarshareOperatorItem>>()

    private val propertySwitchSubject = BehaviorSubject.create<CarsharingPropertySwitchItem>()

    private val spaceItem = SpaceItem(R.dimen.settings_section_spacing)

    private val navigationClicks: Observable<Void>

    private val visibilityClicks: Observable<Boolean>

    private val linkClicks: Observable<String>

    init {
        // This must run first, because ButterKnife assigns the lateinit views used below.
        ButterKnife.bind(this, view)
        val context = view.context

        adapter = CarshareSettingsAdapter(context)

        ListMenuItemDecoration.addDecoration(context, recyclerView, adapter, CarshareOperatorItem::class.java)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // The screen starts in the loading state until showOperators or showError changes it.
        loadSpinnerView.visibility = View.VISIBLE
        loadErrorView.visibility = View.GONE

        // Nothing reaches the adapter until both subjects have emitted. For example, operators
        // pushed before switchObserver's first item stay hidden until that item arrives. Errors
        // are only logged.
        Observable.combineLatest(propertySwitchSubject, operatorsSubject, { propertyItem, items ->
            listOf(propertyItem, spaceItem) + items
        }).subscribe({ items -> adapter.setItems(items) }, { Timber.e(it) })

        navigationClicks = RxToolbar.navigationClicks(toolbar)
        visibilityClicks = adapter.switchChanges
        linkClicks = adapter.operatorClicks.toSharedObservable()
    }

    override fun observeRetryClicks(): Observable<Void> = navigationClicks

    override fun showOperators(items: List<CarshareOperatorItem>) {
        loadErrorView.visibility = View.GONE
        loadSpinnerView.visibility = View.GONE

        operatorsSubject.onNext(items)
    }

    override fun observeSwitchChecked(): Observable<Boolean> = visibilityClicks

    override fun observeOperatorClicks(): Observable<String> = linkClicks

    /**
     * Errors reaching this observer are logged and not passed on to the subject, so the combined
     * list subscription stays alive.
     */
    override fun switchObserver(): Observer<CarsharingPropertySwitchItem> = Observers.create(
            { item -> propertySwitchSubject.onNext(item) }, { Timber.e(it) })

    override fun showSpinner() {
        // An empty list keeps the switch and spacer rows but removes every operator row.
        operatorsSubject.onNext(listOf())
        loadSpinnerView.visibility = View.VISIBLE
        loadErrorView.visibility = View.GONE
    }

    override fun showError() {
        operatorsSubject.onNext(listOf())
        loadSpinnerView.visibility = View.GONE
        loadErrorView.visibility = View.VISIBLE
    }

}
