/*
 * Shows a sliding card that lists one toggle row per vehicle type and passes the user's actions
 * back to the presenter as Observables. ButterKnife fills the view fields, then the constructor
 * builds a delegation adapter, divider decorations and the panel's anchors. showFilters and
 * updateFilters rebuild the whole list in a fixed order: a header, the sorted filter rows, a
 * footer row, then an empty spacer. The divider rules depend on that order. showTitle only stores
 * the id that buildItems reads, so it takes effect at the next rebuild.
 */
package ru.yandex.yandexbus.inhouse.route.alter.vehiclefilters;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel;
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.State;
import ru.yandex.yandexbus.inhouse.common.cards.ToolbarAnimationScrollListener;
import ru.yandex.yandexbus.inhouse.common.cards.delegate.CardHeaderDelegate;
import ru.yandex.yandexbus.inhouse.common.cards.item.CardHeaderItem;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.FilterState;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.ResourceExtractor;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.VehicleFilterComparator;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.CollapseAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.ExpandAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.delegate.VehicleFilterAdapterDelegate;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.item.CollapseItem;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.item.ShowAllItem;
import ru.yandex.yandexbus.inhouse.common.vehiclefilters.adapter.item.VehicleFilterItem;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.EmptySpaceDelegate;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.EmptySpaceItem;
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Emitter;
import rx.Observable;
import rx.functions.Func1;

class VehicleFiltersCardView implements VehicleFiltersCardContract.View {

    @BindView(R.id.vehicle_filters_sliding_panel)
    SlidingRecyclerView slidingPanel;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.backgroundToolbar)
    Toolbar backgroundToolbar;

    final SlidingPanelAdapter adapter;

    final private VehicleFiltersCardContract.Presenter presenter;

    /**
     * Icon selector passed to ResourceExtractor for every row; -1 until showTitle is called.
     */
    int selectedId = -1;

    VehicleFiltersCardView(View view, VehicleFiltersCardContract.Presenter presenter) {
        this.presenter = presenter;

        // Must run before anything else touches slidingPanel or the toolbars, since those fields
        // stay null until bound; the adapter below takes its context from slidingPanel.
        ButterKnife.bind(this, view);

        final Context context = view.getContext();
        final Resources res = view.getResources();

        adapter = new SlidingPanelAdapter(slidingPanel);
        // Starts with an empty list, so getItemCount is 0 and no divider rule matches before the
        // first showFilters or updateFilters.
        adapter.setItems(Collections.<Item>emptyList());

        // Separate dividers for the filter rows, below the header and above the footer row
        final int dividerColor = ResourcesCompat.getColor(res, R.color.separator_color, null);
        final int dividerHeight = res.getDimensionPixelSize(R.dimen.common_divider_height);
        // Each rule reads getItemCount when it is evaluated, so it follows the current list size.
        // With three filters there are six items (header, three rows, footer, spacer), and this
        // rule holds for positions 1, 2 and 3.
        final Func1<Integer, Boolean> dividerPred =
                position -> position > 0 && position < adapter.getItemCount() - 2;
        final InsetDividerDecoration.Builder dividerBuilder = InsetDividerDecoration.Builder.create(context)
                .setInsets(res.getDimensionPixelSize(R.dimen.divider_icon_inset_vehicle_filters), 0);
        dividerBuilder.filter = dividerPred;
        final RecyclerView.ItemDecoration dividerDecoration = dividerBuilder.build();
        // Matches only the header at position 0 and uses zero insets, so this divider spans the
        // full width.
        final Func1<Integer, Boolean> topDividerPred = position -> position == 0;
        final InsetDividerDecoration.Builder topDividerBuilder = InsetDividerDecoration.Builder.create(context)
                .setInsets(0, 0);
        topDividerBuilder.filter = topDividerPred;
        final RecyclerView.ItemDecoration topDividerDecoration = topDividerBuilder.build();
        // Matches the footer row, which is second from the end because the spacer is always last;
        // with six items that is position 4.
        final Func1<Integer, Boolean> bottomDividerPred =
                position -> position == adapter.getItemCount() - 2;
        final InsetDividerDecoration.Builder bottomDividerBuilder = InsetDividerDecoration.Builder.create(context)
                .setInsets(res.getDimensionPixelSize(R.dimen.divider_inset_vehicle_filters), 0);
        bottomDividerBuilder.filter = bottomDividerPred;
        final RecyclerView.ItemDecoration bottomDividerDecoration = bottomDividerBuilder.build();

        // HIDDEN is the target of both navigation buttons, and the card reopens to OPENED when new
        // filters arrive while it is hidden.
        slidingPanel.setAnchors(Arrays.asList(Anchor.HIDDEN, Anchor.OPENED, Anchor.EXPANDED));
        slidingPanel.setDecelerateInterpolator(new DecelerateInterpolator());
        slidingPanel.addItemDecoration(topDividerDecoration);
        slidingPanel.addItemDecoration(bottomDividerDecoration);
        slidingPanel.addItemDecoration(dividerDecoration);
        slidingPanel.smoothScrollToAnchor(Anchor.OPENED);
        slidingPanel.setAdapter(adapter);

        slidingPanel.addOnScrollListener(new ToolbarAnimationScrollListener(toolbar, backgroundToolbar));

        slidingPanel.setFillViewPort(Anchor.EXPANDED);

        // The navigation button on either toolbar slides the card away rather than calling the
        // presenter directly.
        toolbar.setNavigationOnClickListener(v -> slidingPanel.smoothScrollToAnchor(Anchor.HIDDEN));

        backgroundToolbar.setNavigationOnClickListener(v -> slidingPanel.smoothScrollToAnchor(Anchor.HIDDEN));
    }

    @NonNull
    @Override
    public Observable<FilterState> observeFilterChanges() {
        // asObservable hides the delegate's subject, so callers can subscribe but cannot push
        // states.
        return adapter.filterDelegate.filterStates.asObservable();
    }

    @Override
    public void showFilters(Map<VehicleType, State> states) {
        // Reopens a hidden card so that the rebuilt list is visible.
        if (slidingPanel.getCurrentAnchor() == Anchor.HIDDEN) {
            slidingPanel.smoothScrollToAnchor(Anchor.OPENED);
        }

        // The order matters: the divider rules assume the header is at index 0 and the footer and
        // spacer are the last two items.
        List<Item> items = new LinkedList<>();
        items.add(new CardHeaderItem());
        items.addAll(buildItems(states));
        // The footer here is ShowAllItem, while updateFilters uses CollapseItem in the same slot.
        items.add(new ShowAllItem());
        items.add(new EmptySpaceItem());
        adapter.setItems(items);
        // ListDelegationAdapter.setItems does not notify on its own, so a full rebind is requested
        // here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateFilters(Map<VehicleType, State> states) {
        if (slidingPanel.getCurrentAnchor() == Anchor.HIDDEN) {
            slidingPanel.smoothScrollToAnchor(Anchor.OPENED);
        }

        List<Item> items = new LinkedList<>();
        items.add(new CardHeaderItem());
        items.addAll(buildItems(states));
        items.add(new CollapseItem());
        items.add(new EmptySpaceItem());
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Observable<Void> observeApplyClicks() {
        // The clicked item is mapped to null, so subscribers learn only that a click happened.
        return adapter.expandDelegate.clicks().map(item -> null);
    }

    @Override
    public Observable<Void> observeResetClicks() {
        return adapter.collapseDelegate.clicks().map(item -> null);
    }

    @Override
    public Observable<Anchor> observeAnchorChanges() {
        // Each subscription registers its own anchor listener and removes it on unsubscribe
        // through the cancellation. BUFFER keeps every anchor reached while the subscriber is
        // slow.
        return Observable.create(anchorEmitter -> {
            SlidingPanel.AnchorStateListener listener = new SlidingPanel.AnchorStateListener() {
                @Override
                public void onAnchorReached(final Anchor anchor, final boolean userAction, final boolean crossed) {
                    anchorEmitter.onNext(anchor);
                }
            };
            slidingPanel.addAnchorListener(listener);
            anchorEmitter.setCancellation(() -> slidingPanel.removeAnchorListener(listener));
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public Observable<Void> observeCloseClicks() {
        // Clicks from either toolbar arrive on a single stream.
        return RxToolbar.navigationClicks(toolbar).mergeWith(RxToolbar.navigationClicks(backgroundToolbar));
    }

    @Override
    public void showTitle(int id) {
        // Does not redraw; the new id reaches the icons only when the next showFilters or
        // updateFilters call runs buildItems.
        selectedId = id;
    }

    /**
     * Sorts the entries by vehicle type using VehicleFilterComparator, then turns each one into a
     * row with an icon chosen by selectedId, a label, and a checked flag that is true only for
     * State.ON. The raw List cast lets the list of VehicleFilterItem be returned as List<Item>. An
     * empty map gives an empty list, which leaves only the header, footer and spacer.
     */
    private List<Item> buildItems(Map<VehicleType, State> states) {
        return (List) Stream.of(states.entrySet())
                .sorted((Map.Entry<VehicleType, State> o1, Map.Entry<VehicleType, State> o2) ->
                        VehicleFilterComparator.INSTANCE.compare(o1.getKey(), o2.getKey()))
                .map(it -> new VehicleFilterItem(ResourceExtractor.getDrawableResource(it.getKey(), selectedId),
                        ResourceExtractor.getStringResource(it.getKey()),
                        it.getValue() == State.ON, it.getKey()))
                .collect(Collectors.toList());
    }

    /**
     * Renders each item through the first registered delegate that accepts it. The expand and
     * collapse delegates stay package-visible so that the view can expose their clicks.
     */
    private static class SlidingPanelAdapter extends ListDelegationAdapter<List<? extends Item>> {

        private final CardHeaderDelegate headerDelegate;
        private final VehicleFilterAdapterDelegate filterDelegate;
        final ExpandAdapterDelegate expandDelegate;
        final CollapseAdapterDelegate collapseDelegate;

        /**
         * Every delegate shares one inflater taken from the panel's context, so the rows follow
         * the panel's theme.
         */
        SlidingPanelAdapter(final SlidingRecyclerView slidingRecyclerView) {
            LayoutInflater inflater = LayoutInflater.from(slidingRecyclerView.getContext());
            headerDelegate = new CardHeaderDelegate(inflater, R.layout.vehicle_filtres_rw_header);
            filterDelegate = new VehicleFilterAdapterDelegate(inflater.getContext());
            expandDelegate = new ExpandAdapterDelegate(inflater.getContext());
            collapseDelegate = new CollapseAdapterDelegate(inflater.getContext());
            delegatesManager.addDelegate(headerDelegate)
                    .addDelegate(filterDelegate)
                    .addDelegate(expandDelegate)
                    .addDelegate(collapseDelegate)
                    .addDelegate(new EmptySpaceDelegate(inflater));
        }
    }
}
