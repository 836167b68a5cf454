/*
 * Sets up the favorite-transport screen and hands the presenter its event streams as observables:
 * list taps, delete requests from the adapter's item delegate, and toolbar navigation clicks as
 * reload requests. showTransports wraps each TransportInfo in a FavoriteTransportItem for the
 * adapter.
 */
package ru.yandex.yandexbus.inhouse.favorites.transport

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import rx.Observable

class FavoriteTransportView(view: View) : FavoriteTransportContract.View {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recycler_view)
    lateinit var transportList: RecyclerView

    private val adapter: FavoriteTransportListAdapter = FavoriteTransportListAdapter()

    override fun getItemClicks(): Observable<FavoriteTransportItem> = adapter.itemDelegate.itemClicks

    override fun getMenuClicks(): Observable<FavoriteTransportItem> = adapter.itemDelegate.deleteClicks

    /**
     * Declared before init, so this initializer runs before ButterKnife.bind and must look up the
     * toolbar itself; share() lets every subscriber reuse one click listener registration.
     */
    private val reloadRequests: Observable<Void> =
            RxToolbar.navigationClicks(view.findViewById<Toolbar>(R.id.toolbar)!!).share()

    override fun getReloadRequests() = reloadRequests

    init {
        // Must run first: touching toolbar or transportList before binding throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)

        val context = view.context

        toolbar.title = context.getString(R.string.fav_transport_list_header)

        transportList.adapter = adapter
        transportList.layoutManager = LinearLayoutManager(context)

        transportList.setBackgroundColor(context.getColorCompat(R.color.yandex_background_color_gray))
    }

    override fun showTransports(transports: List<TransportInfo>) {
        // Each call replaces the adapter's whole item list.
        adapter.items = transports.map { FavoriteTransportItem(it) }
    }
}
