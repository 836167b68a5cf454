/*
 * Shows a list of regions in a RecyclerView, with an optional case-insensitive name-prefix filter.
 * refreshRegions rebuilds filteredRegions from allRegions and sorts it by locale collation, and
 * both the constructor and applyFilter run it. Without a filter, position 0 is a header naming the
 * selected region and every later position is shifted by one into filteredRegions; with a filter
 * the header is dropped. Each row shows the region's transport icons, a first-letter marker at the
 * start of each letter group, and a check on the selected region. Tapping a row reports the city
 * to the listener and redraws the list.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;

public class RegionsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and region view types; onCreateViewHolder throws for any other value.
     */
    private static final int VIEW_TYPE_REGION = 2;
    private static final int VIEW_TYPE_HEADER = 1;
    private final LayoutInflater inflater;

    public interface RegionClickListener {
        void onRegionClick(CityLocationInfo city);
    }

    /**
     * Source list kept as passed in; filteredRegions is a new list built from it on each refresh,
     * so sorting never reorders the caller's list.
     */
    private final List<CityLocationInfo> allRegions;
    private List<CityLocationInfo> filteredRegions;

    private CityLocationInfo selectedRegion;

    private RegionClickListener clickListener;
    /**
     * Null or empty means no filter; hasFilter reads it to decide whether the header row and its
     * position offset exist.
     */
    private String filterText = null;

    public RegionsRecyclerViewAdapter(LayoutInflater inflater, List<CityLocationInfo> allCities, CityLocationInfo selectedRegion) {
        this.inflater = inflater;
        this.allRegions = allCities;
        this.selectedRegion = selectedRegion;

        refreshRegions();
    }

    public void setRegionClickListener(RegionClickListener regionClickListener) {
        this.clickListener = regionClickListener;
    }

    /**
     * Does not notify the adapter, so the check marks and header change only on the next rebind,
     * such as the notifyDataSetChanged done after a row click.
     */
    public void setSelectedRegion(CityLocationInfo selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                viewHolder = new HeaderViewHolder(inflater.inflate(R.layout.region_header_item, parent, false));
                break;
            case VIEW_TYPE_REGION:
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.region_list_item, parent, false));
                break;
            default:
                throw new IllegalStateException("Regions adapter does not support view type=" + viewType);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The header exists only when no filter is set, so with a filter position 0 is the first
        // matching region.
        if (!hasFilter() && position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_REGION;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder hvh = ((HeaderViewHolder) holder);
            String currentRegionPrefixText = context.getString(R.string.regions_current_region_text);
            // The bold span starts at the prefix length, so the space and the region name are
            // bold; for prefix "Now:" and name "Kazan" it covers characters 4 up to 10 of "Now:
            // Kazan".
            SpannableString spannable = new SpannableString(currentRegionPrefixText
                    + " " + (selectedRegion.name == null ? "" : selectedRegion.name));
            spannable.setSpan(new StyleSpan(Typeface.BOLD), currentRegionPrefixText.length(), spannable.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            hvh.currentRegion.setText(spannable);
        } else if (holder instanceof ItemViewHolder) {

            // Skip the header row: with 3 regions and no filter, positions 1 to 3 map to list
            // indices 0 to 2.
            if (!hasFilter()) {
                position--;
            }
            CityLocationInfo city = filteredRegions.get(position);
            ItemViewHolder ivh = ((ItemViewHolder) holder);

            ivh.regionName.setText(city.name);
            // Views are recycled, so old icons are cleared before adding one icon for each type
            // that VehicleTypes maps; other types get no icon.
            ivh.transportTypesLayout.removeAllViews();
            for (Type key : city.types) {
                if (VehicleTypes.getTypeVehicles().containsKey(key)) {
                    int typeRes = VehicleTypes.getVehicleTypeRes(key);
                    ivh.transportTypesLayout.addView(DrawableUtil.createIconView(context, typeRes));
                }
            }

            // The letter shows only on the first city of a run with the same initial, which relies
            // on the sorted order; for Abakan, Astana, Barnaul it appears on Abakan and Barnaul.
            // INVISIBLE keeps its space so names stay aligned.
            if (position != 0 && filteredRegions.get(position - 1).name.charAt(0) == city.name.charAt(0)) {
                ivh.firstLetter.setVisibility(View.INVISIBLE);
            } else {
                ivh.firstLetter.setVisibility(View.VISIBLE);
                ivh.firstLetter.setText(city.name.substring(0, 1));
            }
            // Selection is matched by id, not by object identity.
            ivh.checkBox.setChecked(city.id == selectedRegion.id);
            // The city is captured per bind; notifyDataSetChanged after the callback redraws the
            // check marks from whatever selectedRegion is at that moment.
            ivh.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onRegionClick(city);
                    }
                    notifyDataSetChanged();
                }
            });

            if (position == filteredRegions.size() - 1) {
                // Increase last visible item height to compensate empty space which is outside
                // of the recycler view.
                ivh.rootView.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.region_list_item_padding));
            } else {
                // We must reset padding here because recycler view reuses views.
                ivh.rootView.setPadding(0, 0, 0, 0);
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.region_name)
        TextView regionName;
        @BindView(R.id.transport_types_layout)
        LinearLayout transportTypesLayout;
        @BindView(R.id.first_letter)
        TextView firstLetter;
        @BindView(R.id.region_check_box)
        CheckBox checkBox;
        /**
         * The row's whole view, used as click target and padding holder; it is not bound by
         * ButterKnife, so the constructor assigns it.
         */
        View rootView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.current_region)
        TextView currentRegion;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void applyFilter(String filter) {
        this.filterText = filter;
        refreshRegions();
    }

    private void refreshRegions() {
        // Rebuilt on each call so the previous list is never changed in place.
        filteredRegions = new ArrayList<>();

        if (!TextUtils.isEmpty(filterText)) {
            for (CityLocationInfo city : allRegions) {
                // Case-insensitive prefix match, lowercasing both sides with the default locale.
                if (city.name.toLowerCase().startsWith(filterText.toLowerCase())) {
                    filteredRegions.add(city);
                }
            }
        } else {
            filteredRegions.addAll(allRegions);
        }
        // Collator order keeps names in dictionary order for the device locale, which the
        // first-letter grouping in onBindViewHolder depends on.
        Collections.sort(filteredRegions, new CityComparator());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header when unfiltered, so an empty region list still shows the
        // header alone.
        return hasFilter() ? filteredRegions.size() : filteredRegions.size() + 1;
    }

    private boolean hasFilter() {
        return !TextUtils.isEmpty(filterText);
    }

    private class CityComparator implements Comparator<CityLocationInfo> {

        @Override
        public int compare(CityLocationInfo c1, CityLocationInfo c2) {
            // Compares names with the default-locale Collator.
            return Collator.getInstance().compare(c1.name, c2.name);
        }
    }
}
