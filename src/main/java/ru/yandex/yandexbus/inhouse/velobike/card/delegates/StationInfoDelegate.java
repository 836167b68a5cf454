/*
 * Adapter delegate for the station-info row, which shows how many bikes are available and how many
 * places are free for each bike type the station supports. bind reads the station's type list,
 * shows the ordinary block if it contains ORDINARY and the electric block if it contains ELECTRIC,
 * and fills each block with counts and plural labels. A zero count switches its image and texts to
 * alert and secondary colours through applyEmptyState. A nonzero count clears the image tint and
 * restores the text colours the views had when the holder was built, which are kept in
 * defaultTextColors.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VelobikeStation;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.velobike.card.items.StationInfoItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class StationInfoDelegate extends CommonItemAdapterDelegate<StationInfoItem, StationInfoDelegate.StationInfoViewHolder> {

    private LayoutInflater inflater;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateStationInfo(parent);
    }

    @Override
    public final StationInfoViewHolder createViewHolder(ViewGroup parent) {
        return inflateStationInfo(parent);
    }

    public StationInfoDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof StationInfoItem;
    }

    private StationInfoViewHolder inflateStationInfo(ViewGroup parent) {
        View view = inflater.inflate(R.layout.velobike_card_items_station_info, parent, false);
        return new StationInfoViewHolder(view);
    }

    /**
     * A static holder, so after inflation it uses nothing from the delegate.
     */
    static class StationInfoViewHolder extends CommonItemViewHolder<StationInfoItem> {

        @BindView(R.id.ordinal_block)
        View ordinalBlock;
        @BindView(R.id.ordinal_bikes_image)
        AppCompatImageView ordinalBikesImageView;
        @BindView(R.id.number_of_ordinal_bikes)
        TextView freeOrdinalBikes;
        @BindView(R.id.available_ordinal_bikes_text)
        TextView ordinalBikesText;
        @BindView(R.id.free_ordinal_places_img)
        AppCompatImageView ordinalPlacesImageView;
        @BindView(R.id.number_of_free_ordinal_places)
        TextView freeOrdinalPlaces;
        @BindView(R.id.free_ordinal_places_text)
        TextView ordinalPlacesText;

        @BindView(R.id.divider)
        ImageView divider;

        @BindView(R.id.electric_block)
        View electricBlock;
        @BindView(R.id.electro_bikes_image)
        AppCompatImageView electroBikesImageView;
        @BindView(R.id.number_of_free_electro_places)
        TextView freeElectricPlacesNumber;
        @BindView(R.id.icon_electro)
        AppCompatImageView iconElectricBikes;
        @BindView(R.id.free_electro_places_text)
        TextView freeElectricPlacesText;
        @BindView(R.id.free_electro_places_img)
        AppCompatImageView electricPlacesImageView;
        @BindView(R.id.number_of_free_electro_bikes)
        TextView electricBikesNumber;
        @BindView(R.id.available_electro_bikes_text)
        TextView electricBikesText;
        @BindView(R.id.icon_electro_2)
        AppCompatImageView iconElectricPlaces;

        /**
         * Colours read once per holder from the ui_red and grey60 resources; only the empty-state
         * styling uses them.
         */
        private final Integer alertColor;
        private final Integer secondaryColor;
        /**
         * Keeps the starting colour state lists of the eight count and label text views, keyed by
         * view, so resetState can undo applyEmptyState on a recycled holder.
         */
        private final Map<TextView, ColorStateList> defaultTextColors = new HashMap<>();

        StationInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, since before it the fields are null and
            // getTextColors would throw; it also has to run before any bind changes the colours.
            for (TextView textView : new TextView[]{freeOrdinalBikes, ordinalBikesText, freeOrdinalPlaces,
                    ordinalPlacesText, freeElectricPlacesNumber, freeElectricPlacesText, electricBikesNumber,
                    electricBikesText}) {
                defaultTextColors.put(textView, textView.getTextColors());
            }
            Context ctx = itemView.getContext();
            alertColor = ColorUtil.getColor(ctx, R.color.ui_red);
            secondaryColor = ColorUtil.getColor(ctx, R.color.grey60);
        }

        @Override
        public final void bind(StationInfoItem item) {
            Resources res = itemView.getResources();
            StationInfoItem stationInfoItem = item;
            VelobikeStation station = stationInfoItem.station;

            List<VelobikeStation.VelobikeStationType> stationTypes = station.getStationTypes();
            // The divider separates the two blocks, so it is hidden when the list is null or holds
            // fewer than two entries, for example [ORDINARY] alone.
            if (stationTypes == null || stationTypes.size() < 2) {
                divider.setVisibility(View.GONE);
            }

            // A null type list hides both blocks, because each contains check first requires a
            // non-null list.
            if (stationTypes != null && stationTypes.contains(VelobikeStation.VelobikeStationType.ORDINARY)) {
                ordinalBlock.setVisibility(View.VISIBLE);

                // Available bikes are total places minus free places, clamped at zero. For
                // example, 20 total and 6 free give 14; 5 total and 7 free would give -2 and show
                // 0.
                int freeOrdinalBikesCount = Math.max(0, station.getTotalPlaces() - station.getFreePlaces());

                freeOrdinalBikes.setText(String.valueOf(freeOrdinalBikesCount));
                // The plural form is chosen from the same clamped count that is shown in
                // freeOrdinalBikes.
                ordinalBikesText.setText(res.
                        getQuantityString(R.plurals.velobike_card_station_info_ordinal_available_bikes_number,
                                freeOrdinalBikesCount));

                // The free-places count is shown as reported, without clamping.
                freeOrdinalPlaces.setText(String.valueOf(station.getFreePlaces()));
                ordinalPlacesText.setText(res.
                        getQuantityString(R.plurals.velobike_card_station_info_ordinal_free_places_number,
                                station.getFreePlaces()));

                // Empty styling is applied for zero counts and reset to normal colours otherwise.
                if (freeOrdinalBikesCount == 0) {
                    applyEmptyState(ordinalBikesImageView, freeOrdinalBikes, ordinalBikesText);
                } else {
                    resetState(ordinalBikesImageView, freeOrdinalBikes, ordinalBikesText);
                }
                // Bikes and places are checked separately, so one can show the empty state while
                // the other does not, for example 0 bikes next to 20 free places.
                if (station.getFreePlaces() == 0) {
                    applyEmptyState(ordinalPlacesImageView, freeOrdinalPlaces, ordinalPlacesText);
                } else {
                    resetState(ordinalPlacesImageView, freeOrdinalPlaces, ordinalPlacesText);
                }

            } else {
                ordinalBlock.setVisibility(View.GONE);
            }


            if (stationTypes != null && stationTypes.contains(VelobikeStation.VelobikeStationType.ELECTRIC)) {
                electricBlock.setVisibility(View.VISIBLE);
                // Same derivation for electric bikes: total electric places minus free electric
                // places, never below zero.
                int freeEbikesCount = Math.max(0, station.getTotalElectricPlaces() - station.getFreeElectricPlaces());

                electricBikesNumber.setText(String.valueOf(freeEbikesCount));
                electricBikesText.setText(res.
                        getQuantityString(R.plurals.velobike_card_station_info_electro_available_bikes_number,
                                freeEbikesCount));

                freeElectricPlacesNumber.setText(String.valueOf(station.getFreeElectricPlaces()));
                freeElectricPlacesText.setText(res.
                        getQuantityString(R.plurals.velobike_card_station_info_electro_free_places_number,
                                station.getFreeElectricPlaces()));

                if (freeEbikesCount == 0) {
                    applyEmptyState(electroBikesImageView, electricBikesNumber, electricBikesText);
                    // The electric rows also have a small icon that is tinted grey when empty and
                    // untinted otherwise; the ordinary rows have no such icon.
                    ColorUtil.tintDrawable(iconElectricBikes.getDrawable(), secondaryColor);
                } else {
                    resetState(electroBikesImageView, electricBikesNumber, electricBikesText);
                    ColorUtil.clearTint(iconElectricBikes.getDrawable());
                }
                if (station.getFreeElectricPlaces() == 0) {
                    applyEmptyState(electricPlacesImageView, freeElectricPlacesNumber, freeElectricPlacesText);
                    ColorUtil.tintDrawable(iconElectricPlaces.getDrawable(), secondaryColor);
                } else {
                    resetState(electricPlacesImageView, freeElectricPlacesNumber, freeElectricPlacesText);
                    ColorUtil.clearTint(iconElectricPlaces.getDrawable());
                }
            } else {
                electricBlock.setVisibility(View.GONE);
            }
        }

        /**
         * Empty state: the image drawable and the count text take alertColor, and the description
         * takes secondaryColor.
         */
        private void applyEmptyState(AppCompatImageView imageView, TextView countText, TextView countDescription) {
            ColorUtil.tintDrawable(imageView.getDrawable(), alertColor);
            countText.setTextColor(alertColor);
            countDescription.setTextColor(secondaryColor);
        }

        private void resetState(AppCompatImageView imageView, TextView countText, TextView countDescription) {
            ColorUtil.clearTint(imageView.getDrawable());
            // Restores the colours saved in the constructor; only the eight text views stored
            // there have an entry.
            countText.setTextColor(defaultTextColors.get(countText));
            countDescription.setTextColor(defaultTextColors.get(countDescription));
        }
    }
}
