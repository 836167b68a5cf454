/*
 * Renders one stop row of an opened transport card inside a delegate-based list adapter.
 * matchesItem claims Stop items, createViewHolder inflates the stop row layout, and bindItem
 * routes through bindStop to the base bindItem. ViewHolder.bind does the per-row drawing, deriving
 * the icon, connector line, name colour, direction arrow and minutes-left label from the Stop's
 * type, estimate and flags.
 */
package ru.yandex.yandexbus.inhouse.transport.open.delegate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.transport.open.items.Stop;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class StopDelegate extends CommonItemAdapterDelegate<Stop, StopDelegate.ViewHolder> {

    /**
     * Supplied by the caller and used only to inflate the stop row layout.
     */
    private final LayoutInflater inflater;

    public StopDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof Stop;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false so the adapter, not the inflater, adds the row to the parent;
        // parent is still passed so its layout params apply.
        return new ViewHolder(inflater.inflate(R.layout.transport_open_stop_item, parent, false));
    }

    @Override
    protected void bindItem(@NonNull Stop item,
                            @NonNull ViewHolder viewHolder) {
        bindStop(item, viewHolder);
    }

    /**
     * A protected hook between bindItem and the base implementation; a subclass can override it
     * and still reach the base bindItem through super.
     */
    protected void bindStop(@NonNull Stop item, @NonNull ViewHolder viewHolder) {
        super.bindItem(item, viewHolder);
    }

    static class ViewHolder extends CommonItemViewHolder<Stop> {

        @BindView(R.id.stop_name)
        TextView name;

        @BindView(R.id.stop_estimated)
        TextView estimated;

        @BindView(R.id.stop_icon)
        ImageView stopIcon;

        @BindView(R.id.stop_direction_icon)
        ImageView stopDirectionIcon;

        @BindView(R.id.stop_icon_line)
        View stopIconLine;

        @BindView(R.id.separator)
        View separator;

        /**
         * Taken once from the row view and reused for colours, strings and resources on every
         * bind.
         */
        private Context context;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bind(Stop stop) {
            // A stop counts as estimated only when it carries an arrival estimate; this flag
            // drives the icon colour, the name colour and the minutes label.
            boolean isEstimated = stop.getEstimated() != null;

            // Vehicle-type colour, used for the icon when estimated and always for the direction
            // arrow tint.
            int color = ContextCompat.getColor(context, VehicleTypes
                    .getVehicleTypeRes(stop.getType()).getColor());
            int colorIcon = isEstimated ? color : ContextCompat
                    .getColor(context, R.color.grey60);
            // Name is black unless the route is estimated but this stop is not: isEstimatedRoute
            // true with getEstimated null gives the grey card text colour.
            int colorName = isEstimated || !stop.isEstimatedRoute() ?
                    ContextCompat.getColor(context, R.color.text_black) :
                    ContextCompat.getColor(context, R.color.card_grey_text);

            name.setText(stop.getName());
            name.setTextColor(colorName);

            // Defaults for an intermediate stop; the switch below replaces the line drawable and
            // the icon colour for the first and last stops.
            int drawableLineRes = R.drawable.stop_line_other;
            // Any type other than OTHER, START and FINISH included, gets the route_stop_ab icon.
            int drawableStopRes = stop.getStopType() == Stop.StopType.OTHER
                    ? R.drawable.route_stop_transport
                    : R.drawable.route_stop_ab;

            // START and FINISH set the icon colour whether or not there is an estimate; any other
            // type keeps colorIcon from above.
            switch (stop.getStopType()) {
                case START: {
                    colorIcon = ContextCompat.getColor(context, R.color.vehicle_card_route_start);
                    drawableLineRes = R.drawable.stop_line_start;
                    break;
                }
                case FINISH: {
                    colorIcon = ContextCompat.getColor(context, R.color.vehicle_card_route_finish);
                    drawableLineRes = R.drawable.stop_line_finish;
                    break;
                }
            }

            stopIconLine.setBackgroundResource(drawableLineRes);
            stopIcon.setImageResource(drawableStopRes);
            // SRC_ATOP tints only the drawable's opaque pixels, so the icon keeps its shape.
            stopIcon.setColorFilter(colorIcon, PorterDuff.Mode.SRC_ATOP);
            // The location marker replaces the stop icon, so the tint set just above must be
            // cleared or it would colour the marker too.
            if (stop.isLocation()) {
                stopIcon.clearColorFilter();
                stopIcon.setImageResource(R.drawable.route_line_ya);
            }

            // Visibility is set on every bind so a reused holder does not keep the previous stop's
            // arrow.
            stopDirectionIcon.setVisibility(stop.isDirection() ? View.VISIBLE : View.GONE);

            if (stop.isDirection()) {
                // A bitmap is decoded and tinted on each bind of a direction stop, using the
                // vehicle colour rather than colorIcon, so the START and FINISH colours never
                // reach the arrow.
                Bitmap bitmap = BitmapFactory
                        .decodeResource(context.getResources(), R.drawable.route_transport);
                Bitmap tintBitmap = DrawableUtil.tint(bitmap, color, 0f);
                stopDirectionIcon.setImageBitmap(tintBitmap);
            }

            estimated.setVisibility(isEstimated ? View.VISIBLE : View.GONE);

            if (stop.getEstimated() != null) {
                // A negative result hides the label that was just made visible: -1 leaves it GONE,
                // while 0 shows the one-line text with 0.
                int diffMinutes = CardViewWrapper.parseMinutesLeft(stop.getEstimated());

                if (diffMinutes >= 0) {
                    estimated.setText(context.getString(R.string.estimated_text_one_line, diffMinutes));
                } else {
                    estimated.setVisibility(View.GONE);
                }
            }

            // The finish stop has no separator below it.
            separator.setVisibility(stop.getStopType() == Stop.StopType.FINISH
                    ? View.GONE : View.VISIBLE);

        }
    }
}
