/*
 * Shows search suggestions in a RecyclerView. Transit suggestions of the same vehicle type are
 * folded into one horizontal row of clickable balloons, and every other suggestion gets its own
 * text row with a bold-highlighted title and a distance. The constructor builds the grouped list
 * once. getItemViewType, onCreateViewHolder and onBindViewHolder then read that list by position,
 * and each recomputes the vehicle type with the same filter, so a group's first item decides its
 * row kind. Clicks go to the ClickListener passed to setClickListener.
 */
package ru.yandex.yandexbus.inhouse.adapter.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.yandex.mapkit.search.SuggestItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.maps.toolkit.suggestservices.SuggestModel;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;

public class SearchSuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for single suggestions; onCreateViewHolder treats any type other than carViewType
     * as this one.
     */
    private final int resultViewType = 10;
    /**
     * View type for a grouped transit row, built from CarViewHolder and the car layout.
     */
    private final int carViewType = 11;
    /**
     * May be null, or set after binding: every click handler reads this field at click time, so a
     * listener set later still gets clicks from rows already bound.
     */
    @Nullable
    ClickListener clickListener;
    /**
     * One entry per adapter position: a singleton list for an ordinary suggestion, or a shared
     * list of all transit suggestions of one vehicle type.
     */
    private List<List<SuggestModel>> groupedSuggests = new ArrayList<>();
    private Context context;

    public SearchSuggestAdapter(@NonNull final Context context, @NonNull List<SuggestModel> suggestItems) {
        Map<Type, List<SuggestModel>> groupedSuggestsMap = new HashMap<>();
        for (SuggestModel item : suggestItems) {
            // The first tag that maps to a known vehicle type decides the item's type; with no
            // such tag the type is UNKNOWN.
            Type type = Stream.of(VehicleTypes.convertStringsToTypes(item.getTags()))
                    .filter(it -> VehicleTypes.getTypeVehicles().containsKey(it) && it != Type.UNKNOWN)
                    .findFirst()
                    .orElse(Type.UNKNOWN);
            // Groups are keyed by type and placed at the position of their first member, and later
            // members join that group. For example, bus A, address X, bus B, tram C give three
            // rows [A, B], [X], [C]. Underground and untyped transit suggestions stay single rows.
            if (item.getType() == SuggestItem.Type.TRANSIT && type != Type.UNKNOWN && type != Type.UNDERGROUND) {
                List<SuggestModel> typeItems = groupedSuggestsMap.get(type);
                if (typeItems == null) {
                    typeItems = new ArrayList<>();
                    groupedSuggestsMap.put(type, typeItems);
                    groupedSuggests.add(typeItems);
                }
                typeItems.add(item);
            } else {
                groupedSuggests.add(Collections.singletonList(item));
            }
        }
        this.context = context;
    }

    public void setClickListener(@Nullable ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == carViewType ?
                new CarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_car, parent, false)) :
                new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == carViewType) {
            CarViewHolder carViewHolder = (CarViewHolder) holder;
            LinearLayout carsLayout = (LinearLayout) carViewHolder.itemView;
            carsLayout.removeAllViews();
            SuggestModel routeTitleAuto;
            // Adds one balloon per suggestion in the group, each with its own click target; a null
            // balloon is skipped, but the width check still runs.
            for (SuggestModel item : groupedSuggests.get(position)) {
                routeTitleAuto = item;
                Type type = Stream.of(VehicleTypes.convertStringsToTypes(item.getTags()))
                        .filter(it -> VehicleTypes.getTypeVehicles().containsKey(it) && it != Type.UNKNOWN)
                        .findFirst()
                        .orElse(Type.UNKNOWN);
                TextView balloon = DrawableUtil.createVehicleBalloon(context, type, item.getTitle().getText());
                if (balloon != null) {
                    SuggestModel finalRouteTitleAuto = routeTitleAuto;
                    balloon.setOnClickListener(v -> {
                        if (clickListener != null) {
                            clickListener.onSuggestClick(finalRouteTitleAuto);
                        }
                    });
                    ((LinearLayout.LayoutParams) balloon.getLayoutParams()).rightMargin = (int) context.getResources().getDimension(R.dimen.vehicle_baloon_margin);
                    carsLayout.addView(balloon);
                }
                carsLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.EXACTLY);
                // Row is wider than the screen: replace the last two balloons with a "more" button
                if (carsLayout.getMeasuredWidth() > context.getResources().getDisplayMetrics().widthPixels && carsLayout.getChildCount() > 2) {
                    carsLayout.removeViews(carsLayout.getChildCount() - 2, 2);
                    View row = LayoutInflater.from(context).inflate(R.layout.search_more_cars, carsLayout, false);
                    carsLayout.addView(row);
                    // The more button sends the first tag of the suggestion whose balloon made the
                    // row overflow, as a text query.
                    SuggestModel finalRouteTitleAuto = routeTitleAuto;
                    row.setOnClickListener(v -> {
                        if (clickListener != null) {
                            clickListener.onTextClick(finalRouteTitleAuto.getTags().get(0));
                        }
                    });
                    // Returning here leaves the remaining group members without balloons. For
                    // example, on a 1080 px screen, if the row measures 1150 px after the fifth
                    // balloon, balloons four and five are removed, leaving three balloons and the
                    // button.
                    return;
                }
            }
        } else if (holder.getItemViewType() == resultViewType) {
            ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
            // Result rows come only from singleton groups, so the first item is the whole group.
            SuggestModel item = groupedSuggests.get(position).get(0);
            resultViewHolder.title.setText(Utils.toBoldText(item.getTitle()));
            // A suggestion without a distance clears the text, so a recycled row does not keep an
            // old value.
            resultViewHolder.distance.setText(item.getDistance() != null ? item.getDistance().getText() : null);
            resultViewHolder.itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onSuggestClick(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return groupedSuggests.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same predicate as the constructor, so groups built from the type map come out
        // as carViewType and other singletons as resultViewType.
        SuggestModel item = groupedSuggests.get(position).get(0);
        Type type = Stream.of(VehicleTypes.convertStringsToTypes(item.getTags()))
                .filter(it -> VehicleTypes.getTypeVehicles().containsKey(it) && it != Type.UNKNOWN)
                .findFirst()
                .orElse(Type.UNKNOWN);
        return item.getType() == SuggestItem.Type.TRANSIT && type != Type.UNKNOWN && type != Type.UNDERGROUND ?
                carViewType : resultViewType;
    }

    /**
     * onTextClick receives a query string from the more button; onSuggestClick receives the tapped
     * suggestion.
     */
    public interface ClickListener {

        void onTextClick(String query);
        void onSuggestClick(SuggestModel holder);
    }

    /**
     * Holder for single suggestion rows; ButterKnife fills title and distance from the row layout.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView title;
        @BindView(R.id.distance)
        public TextView distance;

        public ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder whose item view is the LinearLayout that onBindViewHolder clears and refills with
     * balloons on each bind.
     */
    public static class CarViewHolder extends RecyclerView.ViewHolder {

        public CarViewHolder(View itemView) {
            super(itemView);
        }
    }
}
