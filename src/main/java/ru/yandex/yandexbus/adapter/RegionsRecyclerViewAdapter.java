/*
 * Backs the region picker: without a filter it shows a header naming the current region and then
 * the sorted cities with any transport, and with a filter it shows only the sorted cities whose
 * names start with the filter text, without a header. updateContent rebuilds the visible list from
 * allCities whenever the filter changes, and both getItemCount and onBindViewHolder shift
 * positions by one when the header is present. Tapping a row saves and logs the new region,
 * redraws the list and goes back in the activity.
 */
package ru.yandex.yandexbus.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class RegionsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * Must be non-null: the header and every row read its name or id. Only its name may be null.
     */
    private CityLocationInfo selectedRegion;
    private final Activity context;
    private final List<CityLocationInfo> allCities;
    /**
     * Filtered and sorted copy of allCities; item positions index into it, shifted by the header.
     */
    private List<CityLocationInfo> visibleCities;
    /**
     * null means no filter; an empty string matches every city, because each name starts with it.
     */
    private String filter = null;

    public RegionsRecyclerViewAdapter(final Activity context,
                                      final List<CityLocationInfo> regions,
                                      final CityLocationInfo selectedRegion) {
        this.context = context;
        this.allCities = regions;
        this.selectedRegion = selectedRegion;
        updateContent();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_HEADER:
                vh = new HeaderViewHolder(context.getLayoutInflater().inflate(R.layout.region_header_item, viewGroup, false));
                break;
            default:
                vh = new ItemViewHolder(context.getLayoutInflater().inflate(R.layout.region_list_item, viewGroup, false));
                break;
        }
        return vh;
    }

    @Override
    public int getItemViewType(final int position) {
        // The header exists only while unfiltered, so a filtered list starts with cities at
        // position 0.
        return !filterEnabled() && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.current_region)
        TextView currentRegion;

        public HeaderViewHolder(final View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.region_name)
        TextView regionName;

        @InjectView(R.id.bus_icon)
        View busIcon;

        @InjectView(R.id.trolleybus_icon)
        View trolleybusIcon;

        @InjectView(R.id.tramway_icon)
        View tramwayIcon;

        @InjectView(R.id.minibus_icon)
        View minibusIcon;

        @InjectView(R.id.first_letter)
        TextView firstLetter;

        @InjectView(R.id.region_check_box)
        CheckBox checkBox;

        View itemView;

        public ItemViewHolder(final View view) {
            super(view);
            ButterKnife.inject(this, view);
            itemView = view;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            final HeaderViewHolder vh = (HeaderViewHolder) viewHolder;
            final String currentRegionPrefixText = context.getString(R.string.regions_current_region_text);
            // The name is in bold from just after the prefix to the end, which also covers the
            // separating space.
            final SpannableString currentRegionText = new SpannableString(currentRegionPrefixText + " " + (selectedRegion.name == null ? "" : selectedRegion.name));
            currentRegionText.setSpan(new StyleSpan(Typeface.BOLD), currentRegionPrefixText.length(), currentRegionText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            vh.currentRegion.setText(currentRegionText);
        } else if (viewHolder instanceof ItemViewHolder) {
            if (!filterEnabled()) {
                // Drops the header slot so the position indexes visibleCities.
                position--;
            }
            final CityLocationInfo city = visibleCities.get(position);
            final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.regionName.setText(city.name);
            // These use transportSelectedMask, with the same bits as the filter's transportMask: 1
            // bus, 2 trolleybus, 4 tram, 8 minibus.
            itemViewHolder.busIcon.setVisibility((city.transportSelectedMask & 1) > 0 ? View.VISIBLE : View.GONE);
            itemViewHolder.trolleybusIcon.setVisibility((city.transportSelectedMask & 2) > 0 ? View.VISIBLE : View.GONE);
            itemViewHolder.tramwayIcon.setVisibility((city.transportSelectedMask & 4) > 0 ? View.VISIBLE : View.GONE);
            itemViewHolder.minibusIcon.setVisibility((city.transportSelectedMask & 8) > 0 ? View.VISIBLE : View.GONE);
            int firstLetterVisibility = View.VISIBLE;
            // The initial letter is shown only on the first city of each letter group. For
            // example, in Omsk, Orel, Perm, Orel's letter is hidden and Perm shows P. INVISIBLE
            // rather than GONE keeps the column width, so names stay aligned. Letters compare
            // case-sensitively.
            if (position != 0 && visibleCities.get(position - 1).name.charAt(0) == city.name.charAt(0)) {
                firstLetterVisibility = View.INVISIBLE;
            } else {
                itemViewHolder.firstLetter.setText(city.name.substring(0, 1));
            }
            itemViewHolder.firstLetter.setVisibility(firstLetterVisibility);
            itemViewHolder.checkBox.setChecked(city.id == selectedRegion.id);
            // A new listener is set on every bind so that it captures this row's city.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Saves the region first, then updates the selection and redraws, then reports
                    // the event, then leaves the screen.
                    SettingsManager.setCurrentRegion(city.id);
                    selectedRegion = city;
                    notifyDataSetChanged();

                    final Map<String, Object> params = new HashMap<String, Object>();
                    params.put("region_name", city.name);
                    params.put("region_id", city.id);
                    LoggingMetricaWrapper.reportEvent("regions.select-region", params);

                    context.onBackPressed();
                }
            });
            // Only the last row gets extra bottom padding added to its current bottom padding;
            // other rows have all padding set to zero, which also clears it on recycled rows.
            if (position == visibleCities.size() - 1) {
                itemViewHolder.itemView.setPadding(0, 0, 0, itemViewHolder.itemView.getPaddingBottom() +
                        context.getResources().getDimensionPixelOffset(R.dimen.region_list_item_padding));
            } else {
                itemViewHolder.itemView.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Changing the filter also switches the header on or off, because filterEnabled depends on it.
     */
    public void setFilter(final String filter) {
        this.filter = filter;
        updateContent();
    }

    private void updateContent() {
        visibleCities = new ArrayList<CityLocationInfo>();
        for (final CityLocationInfo city : allCities) {
            if (filter != null) {
                // Filtered matching is a case-insensitive prefix check and ignores the transport
                // mask, so cities without transport can appear while searching.
                if (city.name.toLowerCase().startsWith(filter.toLowerCase())) {
                    visibleCities.add(city);
                }
            } else {
                if (city.transportMask > 0) {
                    visibleCities.add(city);
                }
            }
        }
        // The sort and the redraw run after every rebuild.
        Collections.sort(visibleCities, new CityComparator());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header when no filter is set.
        return filterEnabled() ? visibleCities.size() : visibleCities.size() + 1;
    }

    private boolean filterEnabled() {
        return filter != null;
    }

    private class CityComparator implements Comparator<CityLocationInfo> {
        @Override
        public int compare(final CityLocationInfo region1, final CityLocationInfo region2) {
            // String.compareTo orders by UTF-16 code units, so it is case-sensitive and does not
            // use the locale's collation.
            return region1.name.compareTo(region2.name);
        }
    }
}
