/*
 * Renders a favourite-transports card through the AdapterDelegates library and exposes its taps as
 * Rx observables. onCreateViewHolder inflates the card and gives each holder a callback that
 * pushes tapped transports into a subject. onBindViewHolder fills the previews layout with
 * coloured badges and measures after each one. It stops adding badges once they would overflow the
 * parent. Header and help-link taps go to their own subjects. These subjects belong to the
 * delegate rather than to a holder, so subscribers receive taps from every card it binds.
 */
package ru.yandex.yandexbus.inhouse.favorites.adapter

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.resolveColor
import ru.yandex.yandexbus.inhouse.extensions.view.setDrawableLeftWithIntrinsicBounds
import ru.yandex.yandexbus.inhouse.model.VehicleType
import ru.yandex.yandexbus.inhouse.model.VehicleTypes
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.subjects.PublishSubject

internal class TransportListItemDelegate : AdapterDelegate<List<Item>>() {

    /**
     * The subjects are created once per delegate and are never completed. They are exposed below
     * typed as plain Observables, so callers can only subscribe.
     */
    private val transportSubject: PublishSubject<Transport> = PublishSubject.create()

    /**
     * Void has no instances, so this subject and helpSubject emit null as their only value.
     */
    private val headerSubject: PublishSubject<Void> = PublishSubject.create()

    private val helpSubject: PublishSubject<Void> = PublishSubject.create()

    val transportClicks: Observable<Transport> = transportSubject
    val headerClicks: Observable<Void> = headerSubject
    val helpClicks: Observable<Void> = helpSubject

    /**
     * Each new holder receives a lambda that forwards badge taps into transportSubject, so the
     * holder never touches the subject directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(parent)
    { transport: Transport -> transportSubject.onNext(transport)}

    /**
     * Returns false for any Item that is not a TransportListItem.
     */
    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return (items[position] is TransportListItem)
    }

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as ViewHolder
        val item = items[position] as TransportListItem
        // Holders are recycled, so badges from a previous binding must be removed before new ones
        // are added.
        viewHolder.previewsLayout.removeAllViews()
        for (transport in item.transports) {
            // Maps the transport's API type name to a vehicle type, whose resources give the badge
            // icon and colour.
            val vehicleType = VehicleType.fromRaw(transport.type.apiName)
            val vehicleTypeRes = VehicleTypes.getVehicleTypeRes(vehicleType)
            // Inflated against previewsLayout to get its layout params but not attached; addView
            // below attaches it.
            val preview = LayoutInflater.from(viewHolder.context)
                .inflate(R.layout.favorite_transport_button_list_item, viewHolder.previewsLayout, false) as TextView
            preview.setDrawableLeftWithIntrinsicBounds(vehicleTypeRes.iconLarge)
            val background = viewHolder.createRoundedBackground()
            background.paint.color = viewHolder.context.resolveColor(vehicleTypeRes.color)
            preview.background = background
            preview.text = transport.title
            // The listener captures this iteration's transport, so each badge reports its own
            // transport.
            preview.setOnClickListener {
                viewHolder.transportBadgeClickListener(transport)
            }
            viewHolder.previewsLayout.addView(preview)
            // Measures with unconstrained width and a height fixed to minButtonHeight.
            // measuredWidth is then the full width of all badges so far, and this badge's own
            // measuredWidth is set for the gradient below.
            viewHolder.previewsLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(viewHolder.minButtonHeight, View.MeasureSpec.EXACTLY))

            // The last badge that does not fit gets a fading background and ends the list
            if (viewHolder.previewsLayout.measuredWidth + viewHolder.maxPreviewsWidth > viewHolder.parent.measuredWidth) {
                val backgroundWithFading = viewHolder.createRoundedBackground()
                // The gradient fades from the vehicle colour at x 0 to transparent at the badge
                // width minus one edge margin. CLAMP keeps the remaining stretch fully
                // transparent.
                backgroundWithFading.paint.shader = LinearGradient(0f,0f, preview.measuredWidth - viewHolder.edgeMargin,0f, viewHolder.context.resolveColor(vehicleTypeRes.color), Color.TRANSPARENT, Shader.TileMode.CLAMP)
                preview.background = backgroundWithFading
                break
            }
        }
        // Set on every bind; every card reports into the same headerSubject.
        viewHolder.headerLayout.setOnClickListener {
            headerSubject.onNext(null)
        }
        // Hidden with GONE rather than INVISIBLE, so the link takes no space in the card.
        if (item.showHelpLink) {
            viewHolder.helpLink.setOnClickListener {
                helpSubject.onNext(null)
            }
            viewHolder.helpLink.visibility = View.VISIBLE
        } else {
            viewHolder.helpLink.visibility = View.GONE
        }
    }

    /**
     * Caches dimensions and views once per inflated card, so binding does not look them up again.
     * parent is kept so its measured width can bound the badges.
     */
    class ViewHolder(val parent: ViewGroup, val transportBadgeClickListener: (Transport) -> Unit)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.favorite_transport_card, parent, false)) {
        val context = itemView.context

        private val resources = context.resources

        val minButtonHeight = resources.getDimensionPixelSize(R.dimen.list_button_min_height)

        private val iconSize = resources.getDimensionPixelSize(R.dimen.list_icon_size)

        /**
         * Kept as a float because it is used as a gradient coordinate.
         */
        val edgeMargin = resources.getDimensionPixelSize(R.dimen.edge_margin).toFloat()

        /**
         * Width kept free to the right of the badges, equal to three edge margins. With a 16px
         * margin the reserve is 48px, so in a 1080px parent the badge that pushes the width past
         * 1032px is the last one shown.
         */
        val maxPreviewsWidth = resources.getDimensionPixelSize(R.dimen.edge_margin) * 3

        /**
         * The non-null assertions make a layout missing any of these ids fail when the holder is
         * created rather than during binding.
         */
        val previewsLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.transport_previews)!!

        val headerLayout: View = itemView.findViewById<View>(R.id.header_layout)!!

        val helpLink: TextView = itemView.findViewById<TextView>(R.id.favorite_transport_help_link)!!

        /**
         * RoundRectShape takes eight values, an x and a y radius for each of the four corners, so
         * every corner gets the same radius.
         */
        private val cornerRadii: FloatArray = run {
            val radius = resources.getDimensionPixelSize(R.dimen.list_icon_background_corner_radius).toFloat()
            FloatArray(8) { radius }
        }

        /**
         * Each badge needs a fresh drawable because its paint colour or shader is set per badge; a
         * shared drawable would recolour every badge.
         */
        internal fun createRoundedBackground(): ShapeDrawable {
            val result = ShapeDrawable(RoundRectShape(cornerRadii, null, null))
            // A zero intrinsic width lets the badge's content set its width. An intrinsic height
            // of one icon size gives the badge that as its minimum height.
            result.intrinsicWidth = 0
            result.intrinsicHeight = iconSize
            return result
        }
    }
}
