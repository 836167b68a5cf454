package ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.adapter.CollapseItem;
import ru.yandex.yandexbus.inhouse.common.adapter.ShowAllItem;
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemDecoration;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.FilterState;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.VehicleFilterComparator;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.CollapseAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.ExpandAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.VehicleFilterAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.item.VehicleFilterItem;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.internal.operators.OperatorPublish;

/**
 * Renders the filter settings list in a RecyclerView under a toolbar and turns user actions into
 * Observables for the presenter. Rows are built from a VehicleType-to-State map, sorted by
 * VehicleFilterComparator, and followed by either a show-all row or a collapse row. One adapter
 * routes filter rows, show-all rows and collapse rows to their own delegates, and those delegates'
 * streams back filterChanges, expandClicks and collapseClicks.
 */
class VehicleFiltersView implements VehicleFiltersContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private final Observable<Void> toolbarNavigationClicks;
    private final VehicleFiltersAdapter adapter;

    /**
     * Passed to every filter row built by toFilterItem; it stays -1 until setCollapsedCount runs,
     * and a new value affects only lists built after it.
     */
    private int collapsedCount = -1;

    VehicleFiltersView(View view) {
        ButterKnife.bind(this, view);
        toolbar.setTitle(R.string.vehicle_filters_card_header);

        Context context = view.getContext();
        Resources resources = view.getResources();
        adapter = new VehicleFiltersAdapter(context);
        // Starts with no rows, so the list stays empty until the presenter first calls a show
        // method.
        adapter.setItems(Collections.emptyList());

        ListMenuItemDecoration.addDecoration(context, recyclerView, adapter, VehicleFilterItem.class);

        InsetDividerDecoration.Builder dividerDecoration = InsetDividerDecoration.Builder.create(context)
                .setInsets(resources.getDimensionPixelSize(R.dimen.divider_inset_vehicle_filters), 0);
        // Hands isExpandPosition to the decoration as its per-position test before the decoration
        // is built.
        dividerDecoration.filter = this::isExpandPosition;
        InsetDividerDecoration dividerDecorationBuild = dividerDecoration.build();

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(dividerDecorationBuild);
        recyclerView.setAdapter(adapter);

        // publish with refCount shares one toolbar listener among all subscribers, attaching it on
        // the first subscription and removing it when the last one ends.
        toolbarNavigationClicks = OperatorPublish.create(RxToolbar.navigationClicks(toolbar)).refCount();
    }

    // the last filter row, right above the trailing expand/collapse item
    private Boolean isExpandPosition(Integer position) {
        // Example: with 5 filter rows plus the trailing row, getItemCount() is 6 and position 4
        // matches.
        return position == adapter.getItemCount() - 2;
    }

    @Override
    public final void setCollapsedCount(int count) {
        collapsedCount = count;
    }

    @Override
    public final Observable<FilterState> filterChanges() {
        // Toggle events come from the filter row delegate; asObservable hides the source's own
        // type from callers.
        return adapter.vehicleFilterDelegate.filterStates.asObservable();
    }

    @Override
    public final void showExpandedList(Map<VehicleType, State> filters, int collapsedCount) {
        // The capacity covers each filter row plus the trailing show-all row.
        List<Item> items = new ArrayList<>(filters.size() + 1);
        items.addAll(buildItems(filters));
        items.add(new ShowAllItem(R.string.vehicle_filters_list_expand, collapsedCount));
        adapter.setItems(items);
    }

    @Override
    public final void showCollapsedList(Map<VehicleType, State> filters) {
        // Same layout as the short list, but the trailing row is the collapse item and the filter
        // rows come from whatever map is passed.
        List<Item> items = new ArrayList<>(filters.size() + 1);
        items.addAll(buildItems(filters));
        items.add(new CollapseItem(R.string.vehicle_filters_list_collapse));
        adapter.setItems(items);
    }

    @Override
    public final Observable<Void> expandClicks() {
        // Each show-all item the delegate emits becomes a null Void, a bare click signal.
        return adapter.expandDelegate.getItems().map(VehicleFiltersView::mapShowAllItem);
    }

    @Override
    public final Observable<Void> collapseClicks() {
        return adapter.collapseDelegate.getItems().map(VehicleFiltersView::mapCollapseItem);
    }

    @Override
    public final Observable<Void> navigationClicks() {
        return toolbarNavigationClicks;
    }

    private List<Item> buildItems(Map<VehicleType, State> filters) {
        // Entries are sorted by their VehicleType only, so the State values do not affect row
        // order.
        return Stream.of(filters.entrySet())
                .sorted(VehicleFiltersView::compareEntries)
                .map((Function<Map.Entry<VehicleType, State>, VehicleFilterItem>) this::toFilterItem)
                .collect(Collectors.toList());
    }

    private static int compareEntries(Map.Entry<VehicleType, State> e1, Map.Entry<VehicleType,
            State> e2) {
        return VehicleFilterComparator.INSTANCE.compareTypes(e1.getKey(), e2.getKey());
    }

    private VehicleFilterItem toFilterItem(Map.Entry<VehicleType, State> entry) {
        return VehicleFilterItem.create(entry.getKey(), entry.getValue(), collapsedCount);
    }

    /**
     * Void has no instance, so null is the only value a click can carry.
     */
    private static Void mapShowAllItem(ShowAllItem showAllItem) {
        return null;
    }

    private static Void mapCollapseItem(CollapseItem collapseItem) {
        return null;
    }

    /**
     * Each delegate handles one row kind. The outer view reads the streams of all three delegates,
     * and Java lets it reach the private vehicleFilterDelegate because the adapter is nested in
     * it.
     */
    static class VehicleFiltersAdapter extends CommonItemDelegationAdapter {
        private final VehicleFilterAdapterDelegate vehicleFilterDelegate;
        final ExpandAdapterDelegate expandDelegate;
        final CollapseAdapterDelegate collapseDelegate;

        VehicleFiltersAdapter(Context context) {
            vehicleFilterDelegate = new VehicleFilterAdapterDelegate(context);
            expandDelegate = new ExpandAdapterDelegate(context);
            collapseDelegate = new CollapseAdapterDelegate(context);

            delegatesManager.addDelegate((com.hannesdorfmann.adapterdelegates3.AdapterDelegate) vehicleFilterDelegate)
                    .addDelegate(expandDelegate)
                    .addDelegate(collapseDelegate);
        }
    }
}
