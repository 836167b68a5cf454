/*
 * Renders a list row for WithoutFiltersItem that shows the suggested vehicle types as a row of
 * icons, followed by a sentence naming them. Each time the holder is bound, it fills both parts
 * from the item's suggested types and region id. The icon row and the name list are filtered by
 * different checks, so they need not hold the same types.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.SelectedVehicleFiltersUsecase;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypeConverter;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.route.alter.WithoutFiltersResourceProvider;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class WithoutFiltersDelegate extends AdapterDelegate<List<Item>> {

    @NonNull
    private final LayoutInflater inflater;

    public WithoutFiltersDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        return items.get(position) instanceof WithoutFiltersItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new WithoutFiltersViewHolder(inflater.inflate(R.layout.vehicle_filters_item_variants_without_filters, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so each bind rebuilds the icons and the text from the item.
        WithoutFiltersViewHolder vh = (WithoutFiltersViewHolder) holder;
        WithoutFiltersItem item = (WithoutFiltersItem) items.get(position);

        vh.bind(item);

    }

    /**
     * It is static, unlike the other delegates' holders, because it needs nothing from the
     * delegate.
     */
    static class WithoutFiltersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.variants_without_filters_icons)
        LinearLayout iconContainer;

        @BindView(R.id.variants_without_filters_text)
        TextView textView;

        WithoutFiltersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(WithoutFiltersItem item) {
            Resources resources = itemView.getContext().getResources();
            // Clearing first keeps a recycled row from piling up icons from an earlier item.
            iconContainer.removeAllViews();
            for (Type type : item.getSuggestedFilters()) {
                // Only types that are keys of VehicleTypes.getTypeVehicles() get an icon; any
                // other type is skipped. The region id is passed on to the icon factory.
                if (VehicleTypes.getTypeVehicles().containsKey(type)) {
                    iconContainer.addView(WithoutFiltersResourceProvider.createTypeIcon(itemView.getContext(), type, item.getRegionId()));
                }
            }
            List<String> typeStrings = toTypeNames(resources, item.getSuggestedFilters());

            // For names [A, B] the result is A, then the separator string, then B. An empty list
            // yields an empty string inside the sentence.
            String types = TextUtils.join(resources.getString(R.string.separator), typeStrings);
            String text = resources.getString(R.string.route_variants_variants_without_filters, types);
            textView.setText(text);
        }

        private List<String> toTypeNames(Resources resources, List<Type> types) {
            // Keeps a type only if its converted raw type is in
            // SelectedVehicleFiltersUsecase.allFilters, then maps it to its string resource. The
            // order follows the item's list.
            return Stream.of(types)
                    .filter(type -> SelectedVehicleFiltersUsecase.allFilters.contains(VehicleTypeConverter.convertToType(type.getRawType())))
                    .map(type -> resources.getString(WithoutFiltersResourceProvider.getStringResource(type)))
                    .collect(Collectors.toList());
        }
    }
}
