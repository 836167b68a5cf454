/*
 * Renders an organization card row that credits its data providers and passes taps on their links
 * to subscribers. The delegate matches OrganizationCardDataProvidersItem and creates ViewHolders
 * that all share one PublishSubject. Each ViewHolder's link handler pushes the clicked URI into
 * that subject, and subscribers read it through providerClicks. bind rebuilds the whole styled
 * text on every call.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.annimon.stream.function.Function

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.setSpansForPart
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.utils.URLSpanNoAppearanceChanges
import ru.yandex.yandexbus.inhouse.utils.ui.LinkClickHandler
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.Observer
import rx.subjects.PublishSubject

class OrganizationCardDataProvidersDelegate : CommonItemAdapterDelegate<OrganizationCardDataProvidersItem, OrganizationCardDataProvidersDelegate.ViewHolder>() {

    /**
     * Read-only view of the subject, so subscribers can listen but not emit; being a
     * PublishSubject, it delivers only clicks made after subscribing.
     */
    val providerClicks: Observable<String>
        get() = providerClicksSubject

    private val providerClicksSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Both creation paths build the same ViewHolder, so every holder reports to the one shared
     * subject.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createProviderViewHolder(parent)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return createProviderViewHolder(parent)
    }

    override fun matchesItem(item: Item): Boolean {
        return item is OrganizationCardDataProvidersItem
    }

    private fun createProviderViewHolder(parent: ViewGroup): OrganizationCardDataProvidersDelegate.ViewHolder {
        return OrganizationCardDataProvidersDelegate.ViewHolder(parent, providerClicksSubject)
    }

    class ViewHolder constructor(parent: ViewGroup, providerClicksObserver: Observer<String>) : CommonItemViewHolder<OrganizationCardDataProvidersItem>(parent, R.layout.card_organization_data_providers_layout) {

        private val providerClicksObserver: Observer<String>
        private val context: Context

        private val textColor: Int
        private val resources: Resources

        private val textView: TextView

        /**
         * Runs once per holder, so the link handler is installed a single time and rebinding to
         * another item does not stack handlers.
         */
        init {
            this.providerClicksObserver = providerClicksObserver
            this.context = parent.context
            // Resolved once here and reused in bind as the grey tint for every provider name.
            this.textColor = context.getColorCompat(R.color.grey40)
            this.resources = parent.context.resources
            this.textView = itemView as TextView
            // clicked links are passed on to the observer and reported as handled
            textView.movementMethod = LinkClickHandler(Function<String, Boolean> { link ->
                providerClicksObserver.onNext(link)
                true
            })
        }

        override fun bind(item: OrganizationCardDataProvidersItem) {
            // Names are joined with the default ", " separator, so providers A and B give "A, B"
            // as the format argument of the string resource.
            val providerNames = item.dataProviders.joinToString { it.name }
            val text = SpannableString(resources.getString(R.string.organization_card_data_providers,
                    providerNames))
            // Every name gets the grey span, and only providers with a non-null uri also get a
            // clickable URL span.
            item.dataProviders.forEach {
                // A new span is made for each provider because one span object cannot be attached
                // at several places at once.
                val foregroundSpan = ForegroundColorSpan(textColor)
                val uri = it.uri

                if (uri != null) {
                    text.setSpansForPart(it.name, foregroundSpan, URLSpanNoAppearanceChanges(uri))
                } else {
                    text.setSpansForPart(it.name, foregroundSpan)
                }
            }
            textView.text = text
        }
    }
}
