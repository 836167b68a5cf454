/*
 * Adapter delegate for Stop rows in a vehicle's route list. Each row shows the stop name, a tinted
 * stop icon above a line segment chosen by stop type, an optional direction arrow, and the minutes
 * until arrival. The ServerTimeProvider given to the delegate is passed to every holder, which
 * measures the stop's estimated time string against server time. Colours depend on whether an
 * estimate exists, on the vehicle type, and on whether the stop is the start or the finish.
 */
package ru.yandex.yandexbus.inhouse.transport.card.delegate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.transport.card.items.Stop;
import ru.yandex.yandexbus.inhouse.utils.ServerTimeProvider;
import ru.yandex.yandexbus.inhouse.utils.ui.EstimatedDiffUtils;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import timber.log.Timber;

/**
 * The generic parameters type the holder and item, so bind receives a Stop with no cast.
 */
public class StopDelegate extends CommonItemAdapterDelegate<Stop, StopDelegate.ViewHolder> {

    private final ServerTimeProvider timeProvider;

    public StopDelegate(ServerTimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof Stop;
    }

    @Override
    public final ViewHolder createViewHolder(ViewGroup parent) {
        // The holder inflates its own layout through the base constructor, which takes the parent
        // and the layout id.
        return new ViewHolder(parent, timeProvider);
    }

    static class ViewHolder extends CommonItemViewHolder<Stop> {
        /**
         * The pattern expects a numeric zone offset such as +0300 at the end. One static instance
         * serves every holder.
         */
        private static final SimpleDateFormat DATE_FORMAT
                = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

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

        private final ServerTimeProvider timeProvider;

        private final Context context;

        ViewHolder(ViewGroup parent, ServerTimeProvider timeProvider) {
            super(parent, R.layout.transport_open_stop_item);

            this.context = itemView.getContext();
            this.timeProvider = timeProvider;
        }

        /**
         * Parses the estimate and passes server time and that instant to
         * EstimatedDiffUtils.diffInMinutes. A parse failure is logged and gives -1, which bind
         * treats like any negative result and hides the estimate.
         */
        private int estimatedMinutes(String estimated) {
            try {
                long estime = DATE_FORMAT.parse(estimated).getTime();
                return EstimatedDiffUtils.diffInMinutes(timeProvider.getServerTime(), estime);
            } catch (ParseException e) {
                Timber.d(e);
            }
            return -1;
        }

        @Override
        public final void bind(Stop stop) {
            // A null estimate drives three things: the grey icon, the possibly grey text, and the
            // hidden estimate view.
            boolean hasEstimated = stop.getEstimated() != null;

            // The vehicle type's colour is always computed because the direction arrow uses it
            // even when the stop icon turns grey.
            int color = ContextCompat.getColor(context, VehicleTypes.INSTANCE.getVehicleTypeRes(stop.getType()).getColor());
            // With no estimate the icon is grey. The name turns grey only when the stop also lies
            // on an estimated route; otherwise it stays black.
            int iconColor = hasEstimated ? color : ContextCompat.getColor(context, R.color.grey60);
            int textColor = !hasEstimated && stop.isEstimatedRoute()
                    ? ContextCompat.getColor(context, R.color.card_grey_text)
                    : ContextCompat.getColor(context, R.color.text_black);

            name.setText(stop.getName());
            name.setTextColor(textColor);

            // Default segment for intermediate stops; only START and FINISH replace it below.
            int lineId = R.drawable.stop_line_other;

            // START and FINISH override both the icon colour and the line, so the two ends get
            // fixed colours even when an estimate exists. Any other stop type falls through with
            // the defaults.
            switch (stop.getStopType()) {
                case START:
                    iconColor = ContextCompat.getColor(context, R.color.vehicle_card_route_start);
                    lineId = R.drawable.stop_line_start;
                    break;
                case FINISH:
                    iconColor = ContextCompat.getColor(context, R.color.vehicle_card_route_finish);
                    lineId = R.drawable.stop_line_finish;
                    break;
            }

            stopIconLine.setBackgroundResource(lineId);
            // The image and tint are set again on every bind, so a recycled holder that last
            // showed a location icon goes back to the normal stop icon.
            stopIcon.setImageResource(R.drawable.route_stop_transport);
            stopIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);

            // A location stop swaps in its own icon and clears the tint, overriding the colour
            // chosen above.
            if (stop.isLocation()) {
                stopIcon.clearColorFilter();
                stopIcon.setImageResource(R.drawable.route_line_ya);
            }
            // Visibility is set for both outcomes so a recycled row hides an arrow left from an
            // earlier stop.
            stopDirectionIcon.setVisibility(stop.isDirection() ? View.VISIBLE : View.GONE);
            if (stop.isDirection()) {
                // the direction icon is always tinted with the vehicle type colour
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.route_transport);
                stopDirectionIcon.setImageBitmap(DrawableUtil.changeColor(bitmap, color));
            }

            // The view is shown whenever an estimate string exists, but its text is only updated
            // for a non-negative result, and the view is hidden again for an unparsable time.
            estimated.setVisibility(hasEstimated ? View.VISIBLE : View.GONE);
            if (stop.getEstimated() != null) {
                int minutes = estimatedMinutes(stop.getEstimated());
                // For example, if diffInMinutes yields 5, the one-line estimate text is filled
                // with 5; a result of -1 from a parse failure hides the view.
                if (minutes >= 0) {
                    estimated.setText(context.getString(R.string.estimated_text_one_line, minutes));
                } else {
                    estimated.setVisibility(View.GONE);
                }
            }

            // The separator is hidden only under the finish stop, so no divider follows the last
            // stop.
            separator.setVisibility(stop.getStopType() == Stop.StopType.FINISH ? View.GONE : View.VISIBLE);
        }

    }
}
