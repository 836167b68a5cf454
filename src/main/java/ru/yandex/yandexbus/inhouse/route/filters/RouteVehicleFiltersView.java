/*
 * Draws the filter screen as one RecyclerView list, rebuilt from scratch on every showFilters
 * call. It turns clicks from the adapter delegates, the toolbar navigation button and the done
 * button into Observables for the presenter. Filter rows are built from the given entries and the
 * last city id received. The reused show-all and collapse items let the divider filter recognise
 * the row that precedes them.
 */
package ru.yandex.yandexbus.inhouse.route.filters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.adapter.CollapseItem;
import ru.yandex.yandexbus.inhouse.common.adapter.ShowAllItem;
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemDecoration;
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate;
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem;
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextDelegate;
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextItem;
import ru.yandex.yandexbus.inhouse.common.adapter.toggle.ToggleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.FilterState;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.VehicleFilterComparator;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.CollapseAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.ExpandAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.VehicleFilterAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.item.VehicleFilterItem;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.route.filters.items.SyncToggleItem;
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.internal.operators.OperatorPublish;

class RouteVehicleFiltersView implements RouteVehicleFiltersContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.done_button)
    View doneButton;
    @BindView(R.id.vehicle_filters_list)
    RecyclerView recyclerView;
    private final Context context;
    private final VehicleFiltersAdapter adapter;
    /**
     * Single instances reused across renders; isToggleItem finds them by identity, so they must be
     * the same objects showFilters adds.
     */
    private ShowAllItem showAllItem;
    private CollapseItem collapseItem;
    private final SpaceItem spacingItem;
    private final SpaceItem bottomSpaceItem;
    /**
     * Stays -1 until setCityId is called. Rows built before then carry -1, and setCityId by itself
     * does not rebuild the list.
     */
    private int cityId = -1;
    /**
     * Created once in the constructor, so every caller of toolbarNavigationClicks receives the
     * same shared stream.
     */
    private final Observable<Void> toolbarClicks;

    RouteVehicleFiltersView(View view) {
        // Must run first, because it fills toolbar, doneButton and recyclerView, which the rest of
        // the constructor uses.
        ButterKnife.bind(this, view);
        context = view.getContext();
        Resources resources = view.getResources();

        adapter = new VehicleFiltersAdapter(context);
        // Starts empty so the adapter holds a list before the first showFilters call.
        adapter.setItems(Collections.<Item>emptyList());

        showAllItem = new ShowAllItem(R.string.vehicle_filters_list_expand);
        collapseItem = new CollapseItem(R.string.vehicle_filters_list_collapse);

        spacingItem = new SpaceItem(R.dimen.list_spacing);
        bottomSpaceItem = new SpaceItem(R.dimen.list_bottom_margin);

        final int dividerColor = ResourcesCompat.getColor(resources, R.color.separator_color, null);
        final int dividerHeight = resources.getDimensionPixelSize(R.dimen.common_divider_height);
        final int dividerInsetStart = resources.getDimensionPixelSize(R.dimen.divider_inset_vehicle_filters);
        ListMenuItemDecoration.addDecoration(context, recyclerView, adapter, VehicleFilterItem.class);
        final InsetDividerDecoration.Builder dividerBuilder = new InsetDividerDecoration.Builder(context);
        dividerBuilder.orientation = 1;
        dividerBuilder.height = dividerHeight;
        dividerBuilder.color = dividerColor;
        final InsetDividerDecoration.Builder insetBuilder = dividerBuilder.setInsets(dividerInsetStart, 0);
        // Divider predicate for the decoration; it checks the row that follows each position.
        insetBuilder.filter = RouteVehicleFiltersView.this::isToggleItem;
        final InsetDividerDecoration dividerDecoration = insetBuilder.build();

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setAdapter(adapter);

        // publish plus refCount lets several subscribers share one toolbar listener, which stays
        // connected while at least one subscriber remains.
        toolbarClicks = OperatorPublish.create(RxToolbar.navigationClicks(toolbar)).refCount();
    }

    /**
     * Looks at the row after the given position. With items title, filter, filter, show-all,
     * position 2 reads item 3, the show-all row, and returns true; a filter followed by another
     * filter returns false.
     */
    private Boolean isToggleItem(Integer position) {
        Item item = adapter.getItem(position + 1);
        return item == collapseItem || item == showAllItem;
    }

    @Override
    public final void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public final Observable<FilterState> filterChanges() {
        // Emits each state change the filter-row delegate reports; the presenter stores these in
        // its map.
        return adapter.vehicleFilterDelegate.filterStates.asObservable();
    }

    @Override
    public final void showFilters(Map<VehicleType, State> filters, boolean canExpand, boolean sync) {
        // Rebuilds the whole list in a fixed order: section title, filter rows sorted by vehicle
        // type, show-all when canExpand or collapse otherwise, spacing, a new sync toggle holding
        // sync, then bottom space. notifyDataSetChanged then redraws every row.
        final List<Item> items = new LinkedList<>();

        TextItem textItem = new TextItem(context.getString(R.string.view_route_vehicle_filters_transport_section_name));
        items.add(textItem);

        items.addAll(Stream.of(filters.entrySet())
                .sorted(RouteVehicleFiltersView::compareEntries)
                .map((Function<Map.Entry<VehicleType, State>, VehicleFilterItem>) this::toFilterItem)
                .collect(Collectors.toList()));

        if (canExpand) {
            items.add(showAllItem);
        } else {
            items.add(collapseItem);
        }

        items.add(spacingItem);

        SyncToggleItem toggleItem = new SyncToggleItem(sync);
        items.add(toggleItem);

        items.add(bottomSpaceItem);

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    private static int compareEntries(Map.Entry<VehicleType, State> lhs, Map.Entry<VehicleType, State> rhs) {
        // Orders rows by vehicle type alone, through VehicleFilterComparator; the states play no
        // part.
        return VehicleFilterComparator.INSTANCE.compare(lhs.getKey(), rhs.getKey());
    }

    private VehicleFilterItem toFilterItem(Map.Entry<VehicleType, State> entry) {
        // Uses cityId as it is at build time, so a later setCityId reaches rows only on the next
        // showFilters.
        return VehicleFilterItem.create(entry.getKey(), entry.getValue(), cityId);
    }

    @Override
    public final Observable<Void> expandClicks() {
        // Each clicked item is mapped to null, so the presenter learns only that a click happened.
        return adapter.expandDelegate.clicks().map(RouteVehicleFiltersView::showAllToVoid);
    }

    @Override
    public final Observable<Void> collapseClicks() {
        return adapter.collapseDelegate.clicks().map(RouteVehicleFiltersView::collapseToVoid);
    }

    @Override
    public final Observable<Void> syncToggleClicks() {
        // getItems emits the sync toggle item on each toggle; like the other click streams, it is
        // reduced to a Void event.
        return adapter.syncToggleDelegate.getItems().map(RouteVehicleFiltersView::syncToggleToVoid);
    }

    private static Void showAllToVoid(ShowAllItem showAllItem) {
        return null;
    }

    private static Void collapseToVoid(CollapseItem collapseItem) {
        return null;
    }

    private static Void syncToggleToVoid(SyncToggleItem syncToggleItem) {
        return null;
    }

    @Override
    public final Observable<Void> toolbarNavigationClicks() {
        return toolbarClicks;
    }

    @Override
    public final Observable<Void> doneClicks() {
        // Unlike toolbarNavigationClicks, this builds a new shared stream on every call.
        return OperatorPublish.create(RxView.clicks(doneButton)).refCount();
    }

    /**
     * Keeps its delegates as fields so the view can reach their click and state streams.
     */
    static class VehicleFiltersAdapter extends CommonItemDelegationAdapter {
        final VehicleFilterAdapterDelegate vehicleFilterDelegate;
        final ExpandAdapterDelegate expandDelegate;
        final CollapseAdapterDelegate collapseDelegate;
        final ToggleAdapterDelegate<SyncToggleItem> syncToggleDelegate;

        VehicleFiltersAdapter(Context context) {
            vehicleFilterDelegate = new VehicleFilterAdapterDelegate(context);
            expandDelegate = new ExpandAdapterDelegate(context);
            collapseDelegate = new CollapseAdapterDelegate(context);
            syncToggleDelegate = new ToggleAdapterDelegate<>(context, SyncToggleItem.class);
            delegatesManager.addDelegate(new TextDelegate(context, R.layout.list_section_title, TextItem.class))
                    .addDelegate(new SpaceDelegate(context))
                    .addDelegate(syncToggleDelegate)
                    .addDelegate((com.hannesdorfmann.adapterdelegates3.AdapterDelegate) vehicleFilterDelegate)
                    .addDelegate(expandDelegate)
                    .addDelegate(collapseDelegate);
        }
    }
}
