/*
 * Renders the operator block of the carsharing card and turns taps on its rules and help rows into
 * Rx string streams. The delegate owns two PublishSubjects and hands the same pair to every holder
 * it creates, so taps from any bound row feed the same phoneClicks and linkClicks streams. Because
 * these are PublishSubjects, a tap is delivered only to observers subscribed at that moment, and
 * nothing is replayed.
 */
package ru.yandex.yandexbus.inhouse.carsharing.card.delegate

import android.net.Uri
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.carsharing.card.items.FullDescriptionItem
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.subjects.PublishSubject

class FullDescriptionDelegate : CommonItemAdapterDelegate<FullDescriptionItem, FullDescriptionDelegate.FullDescriptionViewHolder>() {

    /**
     * The private subjects are what view holders push into, while the public read-only Observable
     * views are what outside code subscribes to.
     */
    private val _phoneClicks = PublishSubject.create<String>()
    val phoneClicks: Observable<String> = _phoneClicks

    private val _linkClicks = PublishSubject.create<String>()
    val linkClicks: Observable<String> = _linkClicks

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return newViewHolder(parent)
    }

    override fun matchesItem(item: Item): Boolean {
        return item is FullDescriptionItem
    }

    override fun createViewHolder(parent: ViewGroup): FullDescriptionViewHolder {
        return newViewHolder(parent)
    }

    private fun newViewHolder(parent: ViewGroup): FullDescriptionViewHolder {
        // Every holder receives the same two subjects, never a fresh pair.
        return FullDescriptionViewHolder(parent, _phoneClicks, _linkClicks)
    }

    class FullDescriptionViewHolder(parent: ViewGroup,
                                    private val phoneClicksSubject: PublishSubject<String>,
                                    private val linkClicksSubject: PublishSubject<String>) : CommonItemViewHolder<FullDescriptionItem>(parent, R.layout.carsharing_card_full_description) {

        @BindView(R.id.full_description)
        lateinit var fullDescriptionTextView: TextView
        @BindView(R.id.rules_link)
        lateinit var rulesLinkTextView: TextView
        @BindView(R.id.rules_block)
        lateinit var rulesBlock: LinearLayout
        @BindView(R.id.help_link)
        lateinit var helpPhoneTextView: TextView
        @BindView(R.id.help_block)
        lateinit var helpBlock: LinearLayout

        override fun bind(item: FullDescriptionItem) {
            val fullDescriptionItem = item
            val operator = fullDescriptionItem.carData.operator

            fullDescriptionTextView.text = operator.info
            // The full URL is parsed only to show its host as the link label. For example, a
            // faqUrl with host example.com shows "example.com", and the tap still emits the whole
            // URL.
            val faqUrl = Uri.parse(operator.faqUrl)

            rulesLinkTextView.text = faqUrl.host
            helpPhoneTextView.text = operator.phone

            // Listeners are set again on every bind and capture this item's operator, so a
            // recycled holder emits the values of the row it currently shows.
            rulesBlock.setOnClickListener { linkClicksSubject.onNext(operator.faqUrl) }
            helpBlock.setOnClickListener { phoneClicksSubject.onNext(operator.phone) }
        }
    }
}
