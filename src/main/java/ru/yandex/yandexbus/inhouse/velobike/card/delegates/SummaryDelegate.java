/*
 * Adapter delegate for a station card's summary row: it matches SummaryItem, inflates the summary
 * layout and binds a title, an address and an error image. The holder wraps the item's station and
 * geo model in an ExtendedVelobikeStation and lets VelobikeViewUtils build the title from it, so
 * the title rules live outside this class.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.VelobikeStation;
import ru.yandex.yandexbus.inhouse.velobike.VelobikeViewUtils;
import ru.yandex.yandexbus.inhouse.velobike.card.items.SummaryItem;
import ru.yandex.yandexbus.inhouse.velobike.model.ExtendedVelobikeStation;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SummaryDelegate extends CommonItemAdapterDelegate<SummaryItem, SummaryDelegate.SummaryViewHolder> {


    private final LayoutInflater inflater;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateSummary(parent);
    }

    @Override
    public final SummaryViewHolder createViewHolder(ViewGroup parent) {
        return inflateSummary(parent);
    }

    public SummaryDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof SummaryItem;
    }

    private SummaryViewHolder inflateSummary(ViewGroup parent) {
        View view = inflater.inflate(R.layout.velobike_card_items_summary, parent, false);
        return new SummaryViewHolder(view);
    }

    /**
     * A static holder, so it depends only on the item passed to bind.
     */
    static class SummaryViewHolder extends CommonItemViewHolder<SummaryItem> {

        @BindView(R.id.summary_stop_name)
        TextView stopName;
        @BindView(R.id.summary_stop_address)
        TextView stopAddress;
        @BindView(R.id.summary_error)
        ImageView errorImage;


        SummaryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bind(SummaryItem item) {
            Resources resources = itemView.getResources();
            SummaryItem summaryItem = item;
            GeoModel geoModel = summaryItem.getGeoModel();
            VelobikeStation station = summaryItem.station;
            // A new ExtendedVelobikeStation pairs the station with its geo model on each bind, and
            // getCardTitle builds the text from that pair and the resources.
            String cardTitle = VelobikeViewUtils.getCardTitle(resources,
                    new ExtendedVelobikeStation(station, geoModel));
            stopName.setText(cardTitle);
            // The address always comes from the geo model, not from the station.
            stopAddress.setText(geoModel.getAddress());
            // The error image is visible only while the item's selected flag is true, and it is
            // set on every bind, so a recycled holder follows each new item.
            errorImage.setVisibility(summaryItem.selected ? View.VISIBLE : View.GONE);
        }
    }
}
