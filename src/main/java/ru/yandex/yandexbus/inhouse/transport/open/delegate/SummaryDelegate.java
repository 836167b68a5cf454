/*
 * Renders the header row of an opened transport card. matchesItem accepts Summary items,
 * createViewHolder inflates the summary layout, and ViewHolder.bind fills in the title and the
 * first and last stop names. The title is the localized vehicle type name, a space and the route
 * name, or the route name alone when the type is UNKNOWN.
 */
package ru.yandex.yandexbus.inhouse.transport.open.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.transport.open.items.Summary;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SummaryDelegate extends CommonItemAdapterDelegate<Summary, SummaryDelegate.ViewHolder> {

    private final LayoutInflater inflater;

    public SummaryDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof Summary;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Parent is passed only for layout params; with attachToRoot false, the adapter adds the
        // row.
        return new ViewHolder(inflater.inflate(R.layout.transport_open_summary_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<Summary> {

        @BindView(R.id.transport_name)
        TextView summaryName;

        @BindView(R.id.transport_initial_stop)
        TextView initialStopName;

        @BindView(R.id.transport_finish_stop)
        TextView finishStopName;

        /**
         * Cached from the row view and used to resolve the type-name string on each bind.
         */
        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bind(Summary summary) {
            StringBuilder name = new StringBuilder();

            // For a route named "12", type UNKNOWN yields "12"; a known type yields that type's
            // localized name, a space, then "12".
            if (summary.type != Type.UNKNOWN) {
                name.append(context.getString(VehicleTypes.getVehicleTypeRes(summary.type).getTypeName())).append(" ");
            }

            name.append(summary.name);

            summaryName.setText(name.toString());
            initialStopName.setText(summary.initialStop);
            finishStopName.setText(summary.finishStop);
        }
    }
}
