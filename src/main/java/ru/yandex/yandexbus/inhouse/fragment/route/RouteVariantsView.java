/*
 * Implements the route-variants screen on a bound layout. It shows a horizontal RecyclerView of
 * route cards that snaps to one card at a time, a tab strip for mass transit, pedestrian and an
 * optional taxi tab, a progress bar, an empty view and a fading filters bar. The presenter pushes
 * state in through the show, hide, set and select calls; the calls that change the list swap the
 * adapter's items and toggle which of list, progress and empty view is visible. User input flows
 * back out as RxJava observables built from toolbar, view, tab and delegate click streams. The
 * selected route is shared through one BehaviorSubject, fed by the scroll listener and by
 * showError.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.route.routesetup.ItemSpaceDecoration;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.MassTransitVariantDelegate;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.MassTransitVariantItem;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.NotFoundDelegate;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.NotFoundItem;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.PedestrianVariantDelegate;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.PedestrianVariantItem;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.RouteHolderItem;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.TaxiVariantDelegate;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.TaxiVariantItem;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.WithoutFiltersDelegate;
import ru.yandex.yandexbus.inhouse.route.alter.delegates.WithoutFiltersItem;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Emitter;
import rx.Observable;
import rx.subjects.BehaviorSubject;

class RouteVariantsView implements RouteVariantsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(android.R.id.progress)
    MaterialProgressBar progressView;
    @BindView(R.id.alternatives)
    RecyclerView recyclerView;
    @BindView(android.R.id.empty)
    View emptyView;
    @BindView(R.id.vehicle_filters)
    View vehicleFilters;
    @BindView(R.id.route_page_adapter_tab_container)
    TabLayout tabLayout;
    @BindView(R.id.header)
    View header;
    @BindView(R.id.map_window)
    View mapWindow;

    private final View rootView;
    private final VariantsAdapter adapter;
    private final LinearLayoutManager layoutManager;

    /**
     * Keeps the latest selected route, so a subscriber that joins observeRouteSelection late still
     * receives it at once.
     */
    private BehaviorSubject<RouteModel> selectedRouteSubject = BehaviorSubject.create();
    /**
     * Created once here, so every observeViewport caller shares the same stream of the map
     * window's rectangle.
     */
    private final Observable<RelativeRect> mapWindowRect;

    RouteVariantsView(View view) {
        rootView = view;

        ButterKnife.bind(this, view);

        // Default tabs are added only when the inflated layout has none, so a layout that already
        // declares tabs is not duplicated; the taxi tab is added only by setButtonEnabled.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.route_tab_masstransit));
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.route_tab_pedestrian));
        }
        updateTabIconTints();

        // PagerSnapHelper makes a fling settle on exactly one card instead of coasting across
        // several.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.addItemDecoration(new ItemSpaceDecoration(view.getContext(), R.dimen.route_variants_margin_between_cards, R.dimen.route_variants_margin_between_cards));
        // The custom manager narrows each card so its neighbours peek in at the edges.
        layoutManager = new AdjacentItemsVisibleLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new VariantsAdapter();
        recyclerView.setAdapter(adapter);

        // The listener gets the same subject and layout manager, which is how scrolling onto a
        // card can publish its route to observeRouteSelection.
        recyclerView.addOnScrollListener(new CurrentRouteScrollListener(selectedRouteSubject, layoutManager));

        mapWindowRect = RelativeRect.changes(mapWindow);
    }

    @Override
    public Observable<RelativeRect> observeViewport() {
        return mapWindowRect;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Only the toolbar visibility is switched here; progressView is driven by showLoading,
        // hideLoading and showItems.
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setButtonEnabled(boolean visible) {
        // The taxi tab is always the third, at index 2; the count checks make repeated calls with
        // the same flag no-ops, so it is never added twice or removed when absent.
        if (visible && tabLayout.getTabCount() != 3) {
            tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.route_tab_taxi));
        } else if (!visible && tabLayout.getTabCount() == 3) {
            tabLayout.removeTab(tabLayout.getTabAt(2));
        }
        updateTabIconTints();
    }

    /**
     * Must run again after any tab is added, removed or selected, because each tint is written
     * once into the icon drawable and does not follow selection on its own.
     */
    final void updateTabIconTints() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab currentTab = tabLayout.getTabAt(i);
            int tint = (currentTab.isSelected()
                    ? ResourcesCompat.getColor(rootView.getResources(), R.color.tab_selected_tint, null)
                    : ResourcesCompat.getColor(rootView.getResources(), R.color.tab_unselected_tint, null));
            ColorUtil.tintDrawable(currentTab.getIcon(), tint);
        }
    }

    @Override
    public Observable<Void> observeRetry() {
        return RxToolbar.navigationClicks(toolbar);
    }

    @Override
    public Observable<RouteModel> observeRouteSelection() {
        return selectedRouteSubject.asObservable();
    }

    @Override
    public Observable<RouteModel> observeRouteDetails() {
        // Merges three delegate streams into one: mass-transit selections, pedestrian alarm clicks
        // and taxi routes. The delegates exist from construction, so this can be called any time
        // after it.
        return adapter.massTransitDelegate.getSelections()
                .mergeWith(adapter.pedestrianDelegate.observeAlarmClicks())
                .mergeWith(adapter.taxiDelegate.observeRoutes());
    }

    @Override
    public Observable<RouteModel> observeTaxiSelection() {
        // Mass-transit card clicks and pedestrian header clicks both feed this one stream.
        return adapter.massTransitDelegate.getClicks().mergeWith(adapter.pedestrianDelegate.observeHeaderClicks());
    }

    @Override
    public Observable<Void> observeBack() {
        return RxView.clicks(vehicleFilters);
    }

    @Override
    public void selectTab(@NonNull RouteVariantsContract.View.RouteTab tab) {
        // Relies on the enum ordinal equalling the tab position, the inverse of routeTabAt.
        // getTabAt gives null for a position with no tab, which empties the Optional, so nothing
        // is selected or retinted.
        Optional<RouteVariantsContract.View.RouteTab> optional = Optional.ofNullable(tab);
        optional.map((RouteVariantsContract.View.RouteTab routeTab) -> routeTab.ordinal())
                .map(tabLayout::getTabAt)
                .ifPresent((TabLayout.Tab activeTab) -> {
                    activeTab.select();
                    updateTabIconTints();
                });
    }

    @Override
    public Observable<RouteVariantsContract.View.RouteTab> observeTabSelection() {
        // Each subscription registers its own listener and removes it on unsubscribe through
        // setCancellation, so finished subscribers are not kept attached to the tab layout.
        Observable<RouteVariantsContract.View.RouteTab> selectedTabObservable = Observable.create(emitter -> {
            TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab != null) {
                        // The emitted tab comes from the layout's selected position, not from the
                        // tab argument; unselect and reselect events emit nothing.
                        RouteVariantsContract.View.RouteTab selectedTab = routeTabAt(tabLayout.getSelectedTabPosition());
                        emitter.onNext(selectedTab);
                        updateTabIconTints();
                    }
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // nothing
                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // nothing
                }
            };
            tabLayout.addOnTabSelectedListener(listener);
            emitter.setCancellation(() -> tabLayout.removeOnTabSelectedListener(listener));
        }, Emitter.BackpressureMode.BUFFER);
        // The starting value is computed when this method is called, not on subscribe. If no tab
        // is selected the position is -1 and routeTabAt throws.
        return selectedTabObservable.startWith(routeTabAt(tabLayout.getSelectedTabPosition()));
    }

    /**
     * Maps positions 0, 1 and 2 to MASSTRANSIT, PEDESTRIAN and TAXI; any other position, including
     * -1, throws IllegalStateException.
     */
    private RouteVariantsContract.View.RouteTab routeTabAt(int pos) {
        RouteVariantsContract.View.RouteTab tab;
        switch (pos) {
            case 0:
                tab = RouteVariantsContract.View.RouteTab.MASSTRANSIT;
                break;
            case 1:
                tab = RouteVariantsContract.View.RouteTab.PEDESTRIAN;
                break;
            case 2:
                tab = RouteVariantsContract.View.RouteTab.TAXI;
                break;
            default:
                throw new IllegalStateException("Tab with number " + pos + " was selected: there is no associated RouteTab");
        }
        return tab;
    }

    /**
     * The running fade, kept so the next setRefreshing call can cancel it before starting another.
     */
    private ObjectAnimator filtersAnimator;
    private int activeFilters;

    @Override
    public void setRefreshing(boolean visibile) {
        // Cancelling a running fade-out also fires its onAnimationEnd, which sets the bar GONE.
        // That is why the visibility checks below see the post-cancel state, and why a show right
        // after a hide fades in again from zero.
        if (filtersAnimator != null && filtersAnimator.isStarted()) {
            filtersAnimator.cancel();
        }
        if (visibile) {
            if (vehicleFilters.getVisibility() == View.VISIBLE) {
                // Already shown: returning here avoids restarting the fade from alpha 0.
                return;
            }
            vehicleFilters.setAlpha(0f);
            vehicleFilters.setVisibility(View.VISIBLE);
            filtersAnimator = ObjectAnimator.ofFloat(vehicleFilters, "alpha", 0, 1);
        } else {
            if (vehicleFilters.getVisibility() != View.VISIBLE) {
                return;
            }
            // The view stays VISIBLE during the 100 ms fade and is set GONE only in the end
            // listener, after which it no longer takes touches.
            filtersAnimator = ObjectAnimator.ofFloat(vehicleFilters, "alpha", 1, 0);
            filtersAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    vehicleFilters.setVisibility(View.GONE);
                }
            });
        }
        filtersAnimator.setDuration(100);
        filtersAnimator.start();
    }

    /**
     * Last region passed to showCityLocation. It goes into each MassTransitVariantItem built
     * afterwards, so items built before the first call get null.
     */
    CityLocationInfo cityLocation;

    @Override
    public void showCityLocation(CityLocationInfo region) {
        cityLocation = region;
    }

    private List<Item> buildItems(List<RouteModel> routes) {
        // The raw List cast lets the collected list be returned as List<Item>. A TAXI route is
        // cast to TaxiRouteModel, so a TAXI-typed route of another class throws
        // ClassCastException. Any type outside the three cases throws IllegalArgumentException
        // before anything is shown.
        return (List) Stream.of(routes)
                .map((RouteModel route) -> {
                    RouteHolderItem item;
                    switch (route.getRouteType()) {
                        case MASSTRANSIT:
                            item = new MassTransitVariantItem(route, cityLocation);
                            break;
                        case PEDESTRIAN:
                            item = new PedestrianVariantItem(route);
                            break;
                        case TAXI:
                            item = new TaxiVariantItem((TaxiRouteModel) route);
                            break;
                        default:
                            throw new IllegalArgumentException("Unknown route model type");
                    }
                    return item;
                })
                .collect(Collectors.toList());
    }

    @Override
    public void showRoutes(List<RouteModel> routes) {
        List<Item> items = buildItems(routes);
        showItems(items);
    }

    @Override
    public void hideLoading() {
        // Clears the cards and shows the empty view in place of both the list and the progress
        // bar.
        adapter.setItems(Collections.emptyList());
        recyclerView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        adapter.setItems(Collections.emptyList());
        recyclerView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showRouteOptions(List<MasstransitRouteModel> routes) {
        List<Item> items = new ArrayList<>();
        // NotFoundItem always leads, followed by one mass-transit card per route in input order;
        // an empty input leaves only that item.
        items.add(new NotFoundItem());

        for (MasstransitRouteModel route : routes) {
            items.add(new MassTransitVariantItem(route, cityLocation));
        }

        showItems(items);
    }

    @Override
    public void showMasstransitRoutes(List<MasstransitRouteModel> routesWithFilters, List<MasstransitRouteModel> routesWithoutFilters) {
        List<Item> items = new ArrayList<>();

        items.addAll(Stream.of(routesWithFilters)
                .map((MasstransitRouteModel route) -> (Item) new MassTransitVariantItem(route, cityLocation))
                .collect(Collectors.toList()));

        // Avoid types are read from the first filtered route only, so routesWithFilters must be
        // non-empty or get(0) throws. Each type is converted to Type by name, and valueOf throws
        // if a name has no matching constant.
        List<Type> avoidTypes = Stream.of(routesWithFilters.get(0).getAvoidTypes()).map(t -> Type.valueOf(t.name())).collect(Collectors.toList());
        Set<Type> suggestedSet = FiltersSelector.collectTypes(avoidTypes, routesWithoutFilters);
        List<Type> suggestedList = new ArrayList<>(suggestedSet.size());
        suggestedList.addAll(suggestedSet);
        // The WithoutFiltersItem divides the two groups. For example, 2 filtered and 3 unfiltered
        // routes give positions 0–1 filtered, 2 the divider with suggested types, and 3–5
        // unfiltered.
        items.add(new WithoutFiltersItem(suggestedList, activeFilters));
        items.addAll(Stream.of(routesWithoutFilters)
                .map((MasstransitRouteModel route) -> (Item) new MassTransitVariantItem(route, cityLocation))
                .collect(Collectors.toList()));

        showItems(items);
    }

    @Override
    public void showError(@Nullable String selectedRouteUri) {
        // Finds the card whose route URI matches, scrolls to it and republishes its route.
        // Example: items [X, A, B], where X is not a RouteHolderItem and A and B have URIs "a" and
        // "b": X maps to null, and "b" matches at index 2. A null URI or no match falls back to
        // position 0; nothing is emitted if the item there is not a RouteHolderItem. An empty list
        // does nothing.
        List<Item> items = adapter.getItems();
        if (!items.isEmpty()) {
            int selectedRoutePosition;
            if (selectedRouteUri == null) {
                selectedRoutePosition = 0;
            } else {
                selectedRoutePosition = Stream.of(items)
                        .map((Item item) -> (item instanceof RouteHolderItem)
                                ? ((RouteHolderItem) item).getRoute().getUri()
                                : null)
                        .indexed()
                        .filter((IntPair<String> value) -> value.getSecond() != null && value.getSecond().equals(selectedRouteUri))
                        .findFirst()
                        .map((IntPair<String> value) -> value.getFirst())
                        .orElse(0);
            }
            recyclerView.smoothScrollToPosition(selectedRoutePosition);
            Item item = items.get(selectedRoutePosition);
            if (item instanceof RouteHolderItem) {
                selectedRouteSubject.onNext(((RouteHolderItem) item).getRoute());
            }
        }
    }

    private void showItems(List<Item> items) {
        recyclerView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        // The adapter is told the whole data set changed, then the list scrolls back to the first
        // card so each new result set starts at its head.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Resizes each child before its width is measured, so that with two or more items each card
     * leaves room for both neighbours to show.
     */
    private class AdjacentItemsVisibleLayoutManager extends LinearLayoutManager {

        AdjacentItemsVisibleLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public int getDecoratedMeasuredWidth(View child) {
            setChildWidth(child);
            // Re-measures with the width just set; without it the returned width would reflect the
            // old layout params.
            measureChild(child, 0, 0);
            return super.getDecoratedMeasuredWidth(child);
        }

        private void setChildWidth(View child) {
            if (child != null) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                if (getItemCount() > 1) {
                    int next = rootView.getResources().getDimensionPixelSize(R.dimen.route_variants_next_card_visible_region);
                    int margin = rootView.getResources().getDimensionPixelSize(R.dimen.route_variants_margin_between_cards);
                    // Example: a root width of 1080 px, a peek region of 40 px and a margin of 16
                    // px give 1080 - 80 - 32 = 968 px per card. With one item or none, the card
                    // fills the parent instead.
                    lp.width = rootView.getMeasuredWidth() - 2 * next - 2 * margin;
                } else {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }
        }
    }

    class VariantsAdapter extends ListDelegationAdapter<List<Item>> {

        /**
         * Kept as fields, unlike the filter and not-found delegates, because observeRouteDetails
         * and observeTaxiSelection subscribe to their streams.
         */
        private final MassTransitVariantDelegate massTransitDelegate;
        private final PedestrianVariantDelegate pedestrianDelegate;
        private final TaxiVariantDelegate taxiDelegate;

        VariantsAdapter() {
            LayoutInflater inflater = LayoutInflater.from(rootView.getContext());

            massTransitDelegate = new MassTransitVariantDelegate(inflater);
            pedestrianDelegate = new PedestrianVariantDelegate(inflater);
            taxiDelegate = new TaxiVariantDelegate(inflater);
            // Every delegate shares the one inflater taken from the root view's context.
            delegatesManager.addDelegate(massTransitDelegate)
                    .addDelegate(pedestrianDelegate)
                    .addDelegate(new WithoutFiltersDelegate(inflater))
                    .addDelegate(new NotFoundDelegate(inflater))
                    .addDelegate(taxiDelegate);
        }
    }
}
