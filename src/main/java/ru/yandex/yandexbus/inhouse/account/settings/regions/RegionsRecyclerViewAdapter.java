/*
 * Feeds a RecyclerView with a sorted, filterable list of regions and marks the selected one with a
 * checked box. The constructor and setFilter both rebuild displayedRegions from allRegions through
 * applyFilter, which sorts the list and notifies the view. With no filter text, adapter position 0
 * is a header that shows the selected region, and every data index is shifted by one. With a
 * filter the header disappears and positions map directly to the list. A click on a row reports
 * the city to the optional listener and then rebinds every row.
 */
package ru.yandex.yandexbus.inhouse.account.settings.regions;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private final List<CityLocationInfo> allRegions;
    private final LayoutInflater inflater;
    /**
     * Null or empty means no filtering. isFiltering, getItemViewType, getItemCount and the header
     * position shift all depend on this value.
     */
    private String filter = null;
    /**
     * Replaced by a new list on each applyFilter call. allRegions is only read here and is never
     * reordered.
     */
    private List<CityLocationInfo> displayedRegions;
    private RegionClickListener regionClickListener;
    private CityLocationInfo selectedRegion;

    public RegionsRecyclerViewAdapter(@NonNull LayoutInflater inflater,
                                      @NonNull List<CityLocationInfo> allRegions,
                                      @NonNull CityLocationInfo selectedRegion) {
        this.inflater = inflater;
        this.allRegions = allRegions;
        this.selectedRegion = selectedRegion;
        applyFilter();
    }

    public void setRegionClickListener(@Nullable RegionClickListener regionClickListener) {
        this.regionClickListener = regionClickListener;
    }

    public void setSelectedRegion(@NonNull CityLocationInfo selectedRegion) {
        // Does not notify the adapter, so the new selection appears on the next rebind, such as
        // the one that each row click triggers.
        this.selectedRegion = selectedRegion;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                holder = new HeaderViewHolder(inflater.inflate(R.layout.region_header_item, parent, false));
                break;
            case VIEW_TYPE_ITEM:
                holder = new ItemViewHolder(inflater.inflate(R.layout.region_list_item, parent, false));
                break;
            default:
                // Only the two types returned by getItemViewType are expected here.
                throw new IllegalStateException("Regions adapter does not support view type="+viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return !isFiltering() && position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder hvh = (HeaderViewHolder) holder;
            String currentRegionPrefixText = context.getString(R.string.regions_current_region_text);
            // The bold span starts right after the prefix and runs to the end, so the space and
            // the name are bold. With a prefix of length 8 and a 6-character name, the text is 15
            // long and the span covers 8 to 15. A null name leaves only the bold space.
            final SpannableString spannable = new SpannableString(currentRegionPrefixText + " " +
                    (selectedRegion.name == null ? "" : selectedRegion.name));
            spannable.setSpan(new StyleSpan(Typeface.BOLD),
                    currentRegionPrefixText.length(),
                    spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            hvh.currentRegion.setText(spannable);
        } else if (holder instanceof ItemViewHolder) {
            // Undoes the header shift: without a filter, adapter position 3 is displayedRegions
            // index 2.
            int dataPosition = !isFiltering() ? position - 1 : position;
            final CityLocationInfo city = displayedRegions.get(dataPosition);
            ItemViewHolder ivh = (ItemViewHolder) holder;
            ivh.regionName.setText(city.name);
            // Recycled rows still hold the previous city's icons, so the strip is cleared before
            // icons are added, and only for types known to VehicleTypes.
            ivh.transportTypesLayout.removeAllViews();
            for (Type key : city.types) {
                if (VehicleTypes.getTypeVehicles().containsKey(key)) {
                    ivh.transportTypesLayout.addView(DrawableUtil.createIconView(context, VehicleTypes.getVehicleTypeRes(key)));
                }
            }
            // Because the list is sorted, the letter marker shows only on the first row of each
            // run of names that share a first character. INVISIBLE rather than GONE keeps the
            // marker's space, so the names stay aligned.
            if (dataPosition != 0 && displayedRegions.get(dataPosition - 1).name.charAt(0) == city.name.charAt(0)) {
                ivh.firstLetter.setVisibility(View.INVISIBLE);
            } else {
                ivh.firstLetter.setVisibility(View.VISIBLE);
                ivh.firstLetter.setText(city.name.substring(0, 1));
            }
            // A row matches the selection by id, not by object identity.
            ivh.checkBox.setChecked(city.id == selectedRegion.id);
            ivh.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (regionClickListener != null) {
                        regionClickListener.onRegionClicked(city);
                    }
                    // Rebinding all rows refreshes every check box after the listener may have
                    // changed the selection.
                    notifyDataSetChanged();
                }
            });
            // Only the last data row gets extra bottom padding. Other rows reset it to zero
            // because holders are reused.
            if (dataPosition == displayedRegions.size() - 1) {
                ivh.rootView.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.region_list_item_padding));
            } else {
                ivh.rootView.setPadding(0, 0, 0, 0);
            }
        }
    }

    public void setFilter(@Nullable String filter) {
        this.filter = filter;
        applyFilter();
    }

    private void applyFilter() {
        displayedRegions = new ArrayList<>();
        // Case-insensitive prefix match on the name, lowercased with the default locale: filter
        // "ab" keeps "Abc" but not "Cab".
        if (!TextUtils.isEmpty(this.filter)) {
            for (CityLocationInfo city : allRegions) {
                if (city.name.toLowerCase().startsWith(this.filter.toLowerCase())) {
                    displayedRegions.add(city);
                }
            }
        } else {
            displayedRegions.addAll(allRegions);
        }
        // Sorted with the default-locale Collator on every rebuild, so the order follows locale
        // rules rather than raw character codes.
        Collections.sort(displayedRegions, new CityComparator());
        notifyDataSetChanged();
    }

    /**
     * Return number of data items plus 1 for the current region header view when not filtering.
     */
    @Override
    public int getItemCount() {
        return isFiltering() ? displayedRegions.size() : displayedRegions.size() + 1;
    }

    private boolean isFiltering() {
        return !TextUtils.isEmpty(filter);
    }

    public interface RegionClickListener {
        void onRegionClicked(@NonNull CityLocationInfo region);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.current_region)
        TextView currentRegion;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
        View rootView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Untyped Comparator whose compare casts both arguments, so it suits only lists of
     * CityLocationInfo.
     */
    private class CityComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareCities((CityLocationInfo) o1, (CityLocationInfo) o2);
        }
        public int compareCities(final CityLocationInfo city1, final CityLocationInfo city2) {
            return Collator.getInstance().compare(city1.name, city2.name);
        }
    }

}
