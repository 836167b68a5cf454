/*
 * Adapter delegate for the update-time row: it claims UpdatedItem instances, inflates one layout
 * for them and, on bind, formats the item's millisecond time into a string resource.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.velobike.card.items.UpdatedItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

/**
 * Delegate for the row that tells when the station data was last updated.
 */
public class UpdatedDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    /**
     * Both creation entry points return the same kind of holder, so either path of the adapter
     * base gets an identical row.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateUpdated(parent);
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return inflateUpdated(parent);
    }

    public UpdatedDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof UpdatedItem;
    }

    private UpdatedViewHolder inflateUpdated(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for its layout params.
        View view = inflater.inflate(R.layout.velobike_card_items_updated, parent, false);
        return new UpdatedViewHolder(view);
    }

    static class UpdatedViewHolder extends CommonItemViewHolder {
        private final TextView updatedTextView;

        UpdatedViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once here rather than on every bind.
            updatedTextView = itemView.findViewById(R.id.updated_text_view);
        }

        /**
         * Shows the update time in the device's time format.
         */
        @Override
        public final void bind(Object item) {
            // The cast relies on only items accepted by matchesItem reaching this holder; any
            // other item throws ClassCastException.
            long updatedAt = ((UpdatedItem) item).updatedAt;
            // getTimeFormat follows the device's 12- or 24-hour setting, and the Date is shown in
            // the default time zone.
            String time = DateFormat.getTimeFormat(itemView.getContext()).format(new Date(updatedAt));
            updatedTextView.setText(itemView.getResources().getString(R.string.velobike_card_updated, time));
        }
    }
}
