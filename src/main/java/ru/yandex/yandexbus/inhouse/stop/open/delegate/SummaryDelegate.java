/*
 * Shows the stop's name and a type label as the summary row of the stop card list. The delegate
 * claims Summary items and inflates the summary layout. The holder copies the name and maps the
 * item's type string to a label.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SummaryDelegate extends CommonItemAdapterDelegate<Summary, SummaryDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    public SummaryDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof Summary;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.stop_open_summary_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<Summary> {

        @BindView(R.id.summary_stop_name)
        TextView summaryName;

        @BindView(R.id.summary_stop_type)
        TextView summaryType;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Summary summary) {
            // The name is shown exactly as the item gives it.
            summaryName.setText(summary.name);
            // The literal comes first in each comparison, so a null type is allowed and falls
            // through to the urban label. Matching is case-sensitive: "underground" shows the
            // subway label, "railway" the railway label, and "bus", "Underground" or null the
            // urban one.
            if ("underground".equals(summary.type)) {
                summaryType.setText(R.string.card_type_subway);
            } else if ("railway".equals(summary.type)) {
                summaryType.setText(R.string.card_type_railway);
            } else {
                summaryType.setText(R.string.card_type_urban);
            }
        }
    }
}
