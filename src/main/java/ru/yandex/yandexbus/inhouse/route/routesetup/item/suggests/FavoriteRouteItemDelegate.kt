/*
 * Shows favorite routes in a RecyclerView and reports three actions through delegate-level streams
 * that carry the tapped item: a tap on the route, and the rename and delete menu entries. Each
 * holder's own click streams carry no item. bindItem subscribes to them and attaches the item just
 * bound to each emission. Those subscriptions live in a CompositeSubscription stored in the item
 * view's tag: it is created at inflation, refilled on every bind and cleared on recycle, so a tap
 * always reports the item the view currently shows.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.item.suggests

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class FavoriteRouteItemDelegate(context: Context) : CommonItemAdapterDelegate<FavoriteRouteItem, FavoriteRouteItemDelegate.FavoriteRouteItemViewHolder>() {
    private val inflater: LayoutInflater
    private val routeSubject = PublishSubject.create<FavoriteRouteItem>()
    /**
     * Exposed as plain Observables so callers can listen but not emit.
     */
    val routeClicks: Observable<FavoriteRouteItem>
    private val deleteSubject = PublishSubject.create<FavoriteRouteItem>()
    val deleteClicks: Observable<FavoriteRouteItem>
    private val renameSubject = PublishSubject.create<FavoriteRouteItem>()
    val renameClicks: Observable<FavoriteRouteItem>

    init {
        routeClicks = routeSubject
        deleteClicks = deleteSubject
        renameClicks = renameSubject
        inflater = LayoutInflater.from(context)
    }

    /**
     * Both creation paths go through inflateHolder, so every holder gets the CompositeSubscription
     * tag that bindItem and onViewRecycled cast to.
     */
    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return inflateHolder(group)
    }

    override fun createViewHolder(parent: ViewGroup): FavoriteRouteItemViewHolder {
        return inflateHolder(parent)
    }

    /**
     * Every bind replaces the subscriptions in the view's tag with three new ones, so each tap
     * is emitted once, for the item currently shown.
     */
    override fun bindItem(item: FavoriteRouteItem, holder: FavoriteRouteItemViewHolder) {
        holder.bind(item)
        val subscriptions = holder.itemView.tag as CompositeSubscription
        subscriptions.clear()
        subscriptions.addAll(
                holder.rootClicks.subscribe({ routeSubject.onNext(item) }),
                holder.deleteSubject.subscribe { deleteSubject.onNext(item) },
                holder.renameSubject.subscribe { renameSubject.onNext(item) })
    }

    override fun matchesItem(item: Item): Boolean {
        return item is FavoriteRouteItem
    }

    private fun inflateHolder(parent: ViewGroup): FavoriteRouteItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        val view = inflater.inflate(R.layout.view_item_route, parent, false)
        val holder = FavoriteRouteItemViewHolder(view)
        // The item view keeps its click subscriptions until it is recycled
        holder.itemView.tag = CompositeSubscription()
        return holder
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        val subscriptions = viewHolder.itemView.tag as CompositeSubscription
        // clear() rather than unsubscribe(), so the same composite can take new subscriptions when
        // the holder is bound again.
        subscriptions.clear()
    }

    class FavoriteRouteItemViewHolder(itemView: View) : CommonItemViewHolder<FavoriteRouteItem>(itemView) {
        /**
         * The popup menu feeds these subjects with null, since their type is Void. bindItem turns
         * each emission into the item currently bound.
         */
        val deleteSubject = PublishSubject.create<Void>()
        val renameSubject = PublishSubject.create<Void>()
        val rootClicks: Observable<Void>
        @BindView(R.id.route_layout)
        lateinit var root: ViewGroup
        @BindView(R.id.route_name)
        lateinit var routeName: TextView
        @BindView(R.id.departure_address)
        lateinit var departureAddress: TextView
        @BindView(R.id.destination_address)
        lateinit var destinationAddress: TextView
        @BindView(R.id.travel_time)
        lateinit var travelTime: TextView
        @BindView(R.id.edit_menu)
        lateinit var editMenu: ImageView
        @BindView(R.id.error)
        lateinit var error: View
        private val context: Context

        init {
            context = itemView.context
            // The superclass constructor runs before this block, so root and editMenu must already
            // be bound by then, or these lines throw.
            rootClicks = RxView.clicks(root)
            // A fresh popup menu is built on each tap of the edit icon.
            editMenu.setOnClickListener { showPopup(this) }
        }

        public override fun bind(item: FavoriteRouteItem) {
            // An empty title shows the default favorite-route name instead.
            routeName.text = if (item.title.isEmpty()) context.getText(R.string.fav_route_default_name) else item.title
            val routeModel = item.routeModel

            // A null address leaves the text view empty.
            departureAddress.text = item.departureAddress
            destinationAddress.text = item.destinationAddress
            travelTime.text = routeModel.travelTimeText


            // Only ERROR shows the error view. NONE and RESOLVE hide it with GONE, which also
            // frees its layout space.
            error.visibility = if (item.status == FavoriteRouteItem.Status.ERROR) View.VISIBLE else View.GONE
        }

        /**
         * The holder is passed in explicitly, but init only calls this with itself. The popup is
         * anchored to the edit icon.
         */
        fun showPopup(holder: FavoriteRouteItemViewHolder) {
            val context = holder.context
            val view = holder.editMenu
            val menu = PopupMenu(context, view, Gravity.TOP or Gravity.RIGHT)
            menu.menu.add(R.string.rename).setOnMenuItemClickListener {
                menu.dismiss()
                // The menu is dismissed before emitting. Returning true marks the click as
                // handled.
                holder.renameSubject.onNext(null)
                true
            }
            menu.menu.add(R.string.bookmark_delete_button).setOnMenuItemClickListener {
                menu.dismiss()
                // Delete goes through the same path as rename: the holder's subject emits, and the
                // delegate maps it to the bound item on deleteClicks.
                holder.deleteSubject.onNext(null)
                true
            }
            menu.show()
        }
    }
}
