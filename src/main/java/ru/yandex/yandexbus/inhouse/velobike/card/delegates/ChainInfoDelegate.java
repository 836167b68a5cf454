/*
 * Adapter delegate that renders a ChainInfoItem as one row showing the first phone of the item's
 * geo model and then either a button to open a matching bike app or the host of the first web
 * link. Both create methods inflate the same layout and wrap it in a holder whose view fields
 * ButterKnife fills. The holder's bind sets texts, visibilities and click listeners for the
 * current item. Taps are not handled here: they are pushed into the delegate's two public
 * subjects, which the owner subscribes to.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.mapkit.search.Phone;

import java.util.List;

import kotlin.Pair;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.search.OrganizationLink;
import ru.yandex.yandexbus.inhouse.utils.geoobject.LinksDecoderKt;
import ru.yandex.yandexbus.inhouse.velobike.VelobikeApps;
import ru.yandex.yandexbus.inhouse.velobike.card.items.ChainInfoItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.subjects.PublishSubject;

public class ChainInfoDelegate extends CommonItemAdapterDelegate<ChainInfoItem, ChainInfoDelegate.ChainInfoViewHolder> {

    /**
     * Carries the link a user tapped, from either the app button or the web block; as a
     * PublishSubject it passes on only taps made after a subscriber attaches.
     */
    public final PublishSubject<OrganizationLink> linkClicks = PublishSubject.create();
    /**
     * Carries the phone shown in the row whenever its number is tapped.
     */
    public final PublishSubject<Phone> phoneClicks = PublishSubject.create();

    private final LayoutInflater inflater;

    /**
     * Both creation entry points go through inflateChainInfo, so they return equal holders for the
     * same parent.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateChainInfo(parent);
    }

    @Override
    public final ChainInfoViewHolder createViewHolder(ViewGroup parent) {
        return inflateChainInfo(parent);
    }

    public ChainInfoDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof ChainInfoItem;
    }

    private ChainInfoViewHolder inflateChainInfo(ViewGroup parent) {
        // attachToRoot is false, so the adapter adds the row to the parent; the parent is still
        // passed so the row gets its layout params.
        View view = inflater.inflate(R.layout.velobike_card_items_chain_info, parent, false);
        return new ChainInfoViewHolder(view);
    }

    /**
     * An inner class rather than a static one, so its click handlers can reach the enclosing
     * delegate's subjects.
     */
    class ChainInfoViewHolder extends CommonItemViewHolder<ChainInfoItem> {

        @BindView(R.id.phone_block)
        View phoneBlock;
        @BindView(R.id.phone_number_text_view)
        TextView phoneNumberTextView;

        @BindView(R.id.open_velobike_button)
        TextView openAppButton;

        @BindView(R.id.open_web_url_block)
        View webUrlBlock;
        @BindView(R.id.web_url_text_view)
        TextView webUrlTextView;

        ChainInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bind(ChainInfoItem item) {
            GeoModel geoModel = item.geoModel;
            List<Phone> phones = geoModel.getPhones();
            if (!phones.isEmpty()) {
                // Only the first phone is shown: for phones [a, b] the row shows a and ignores b.
                // The listener captures this phone, so each rebind replaces both the text and the
                // listener.
                final Phone phone = phones.get(0);
                phoneNumberTextView.setText(phone.getFormattedNumber());
                phoneNumberTextView.setOnClickListener(v -> onPhoneClick(phone, v));
                phoneBlock.setVisibility(View.VISIBLE);
            } else {
                // The phone block is hidden here and shown again in the branch above, so a
                // recycled holder follows the phones of the current item.
                phoneBlock.setVisibility(View.GONE);
            }

            Resources resources = itemView.getResources();

            List<OrganizationLink> links = LinksDecoderKt.withoutAttributes(geoModel.getLinks());
            // Both link views start hidden on every bind, so a recycled holder never keeps the
            // previous item's link; at most one is shown below, and neither when links is empty.
            openAppButton.setVisibility(View.GONE);
            webUrlBlock.setVisibility(View.GONE);

            if (!links.isEmpty()) {
                // A matching app takes priority over the web link, so when one is found the web
                // block stays hidden.
                Pair<OrganizationLink, ?> app = VelobikeApps.Companion.findAppForLinks(links);
                if (app != null) {
                    String text = resources.getString(R.string.velobike_card_chain_info_go_to_app, geoModel.getName());
                    openAppButton.setText(text);
                    openAppButton.setOnClickListener(v -> onOpenAppClick(app, v));
                    openAppButton.setVisibility(View.VISIBLE);
                } else {
                    // Without a matching app, the first remaining link is shown by just the host
                    // part of its URL.
                    OrganizationLink url = links.get(0);
                    webUrlTextView.setText(url.getUrl().getHost());
                    webUrlTextView.setOnClickListener(v -> onWebUrlClick(url, v));
                    webUrlBlock.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Forwards the tapped phone to phoneClicks; the subscriber decides what a tap does.
         */
        private void onPhoneClick(Phone phone, View v) {
            phoneClicks.onNext(phone);
        }

        /**
         * Unwraps the app pair so linkClicks carries an OrganizationLink on both the app path and
         * the web path.
         */
        private void onOpenAppClick(Pair<OrganizationLink, ?> link, View v) {
            linkClicks.onNext(link.getFirst());
        }

        private void onWebUrlClick(OrganizationLink link, View v) {
            linkClicks.onNext(link);
        }
    }
}
