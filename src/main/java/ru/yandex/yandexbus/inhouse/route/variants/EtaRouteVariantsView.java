/*
 * Android view for the route-variants screen behind EtaRouteVariantsContract.View. Butter Knife
 * binds the widgets, and the constructor wires a RecyclerView to a RouteVariantsAdapter. User
 * input leaves as RxJava Observables: address fields, swap, time, filters, close and
 * pull-to-refresh, plus adapter delegate clicks mapped to route models. The presenter pushes state
 * back through the show and set methods. The adapter's item list is shared state: showItems
 * replaces it, and showRefreshHint and setCollapsed read or change it in place.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.TaxiRouteModel;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.route.alter.ItemSpaceDecoration;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.masstransit.MasstransitRouteItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.other.OtherHeaderItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.pedestrian.PedestrianVariantItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.taxi.TaxiVariantItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.update.UpdateHintItem;
import ru.yandex.yandexbus.inhouse.view.AddressInputView;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Emitter;
import rx.Observable;
import rx.subjects.BehaviorSubject;

public class EtaRouteVariantsView implements EtaRouteVariantsContract.View {
    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.loading)
    FrameLayout loading;
    /**
     * Not bound by Butter Knife in this class; FiltersButtonView binds its own fields against the
     * same root in the constructor.
     */
    FiltersButtonView filtersButton;
    @BindView(R.id.pull_to_refresh)
    SwipeRefreshLayout pullToRefreshLayout;
    @NonNull
    private final RouteVariantsAdapter adapter;
    /**
     * Built once in the constructor, so every subscriber works with the same refresh listener
     * set-up.
     */
    @NonNull
    private final Observable<Void> refreshEvents;
    @NonNull
    private final Observable<Void> reverseRouteClicks;
    private final Resources resources;
    @BindView(R.id.from)
    AddressInputView departureView;
    @BindView(R.id.to)
    AddressInputView destinationView;
    @BindView(R.id.time_button)
    Button timeButton;
    @BindView(R.id.swap)
    View reverseRouteButton;
    @BindView(R.id.route_variants_recycler_view)
    RecyclerView routeVariants;

    /**
     * Wraps the filters button and its badge counter, with its own binding against the screen's
     * root view.
     */
    static class FiltersButtonView {
        @BindView(R.id.badge_counter)
        TextView counter;
        @BindView(R.id.filters_button)
        View rootView;
        private final Observable<Void> rootClicks;

        FiltersButtonView(View root) {
            ButterKnife.bind(this, root);
            this.rootClicks = RxView.clicks(this.rootView);
        }

        public Observable<Void> getRootClicks() {
            return this.rootClicks;
        }

        /**
         * Only a positive count shows the badge. For example, 3 shows "3", while 0 or a negative
         * value sets the badge to GONE.
         */
        public void setCount(int count) {
            if (count > 0) {
                this.counter.setVisibility(View.VISIBLE);
                this.counter.setText(String.valueOf(count));
                return;
            }
            this.counter.setVisibility(View.GONE);
        }
    }

    public EtaRouteVariantsView(View view) {
        // Must run first, because every later line here uses the bound fields.
        ButterKnife.bind(this, view);
        Context context = view.getContext();
        this.resources = context.getResources();
        // Gets the same root view so it can find filters_button and badge_counter there.
        this.filtersButton = new FiltersButtonView(view);
        this.adapter = new RouteVariantsAdapter(context);
        this.routeVariants.setLayoutManager(new LinearLayoutManager(context));
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Items inserted with notifyItemInserted, such as the refresh hint, animate in over 1000
        // ms.
        defaultItemAnimator.setAddDuration(1000L);
        this.routeVariants.setItemAnimator(defaultItemAnimator);
        this.routeVariants.setAdapter(this.adapter);
        this.routeVariants.addItemDecoration(new ItemSpaceDecoration(null, Integer.valueOf(R.dimen.route_variants_margin_between_cards), null, Integer.valueOf(R.dimen.route_variants_margin_between_cards), true));
        this.reverseRouteClicks = RxView.clicks(this.reverseRouteButton);
        // Emits on every pull-to-refresh; the listener is detached when the subscription is cancelled
        this.refreshEvents = Observable.<Void>create(emitter -> {
            this.pullToRefreshLayout.setOnRefreshListener(() -> emitter.onNext(null));
            emitter.setCancellation(() -> this.pullToRefreshLayout.setOnRefreshListener(null));
        }, Emitter.BackpressureMode.LATEST);
    }

    @Override
    public void showProgress() {
        // When items are already on screen, the list is dimmed to half opacity and the full-screen
        // loader stays hidden. When the adapter is empty, the loader is shown instead.
        if (this.adapter.getItemCount() > 0) {
            this.routeVariants.setAlpha(0.5f);
        } else {
            this.loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRefreshHint() {
        // The adapter's own list is changed in place, so notifyItemInserted(0) has to follow for
        // the RecyclerView to show the new row.
        List list = (List) this.adapter.getItems();
        // Insert the update hint at the top only once
        if (!Stream.of(list).anyMatch(item -> item instanceof UpdateHintItem)) {
            list.add(0, new UpdateHintItem());
            this.adapter.notifyItemInserted(0);
            // Scrolls to the top so the newly added hint is visible.
            this.routeVariants.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showItems(List<Item> itemList) {
        // Undoes both states that showProgress can set, and also stops any pull-to-refresh
        // spinner.
        this.pullToRefreshLayout.setRefreshing(false);
        this.routeVariants.setVisibility(View.VISIBLE);
        this.routeVariants.setAlpha(1.0f);
        this.loading.setVisibility(View.GONE);
        this.adapter.setItems(itemList);
        // The whole list was replaced, so every row is rebound rather than notified one by one.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showTimeLimitation(@NonNull TimeLimitation.TimeType type, @NonNull String time) {
        int resId;
        Resources resources = this.resources;
        // Any type other than DEPARTURE uses the arrival string; time fills that string's format
        // argument.
        if (type == TimeLimitation.TimeType.DEPARTURE) {
            resId = R.string.eta_route_variants_limitations_time;
        } else {
            resId = R.string.eta_route_variants_limitations_time_arrival;
        }
        this.timeButton.setText(resources.getString(resId, new Object[]{time}));
    }

    @Override
    public Observable<Void> onSwapClicks() {
        return this.reverseRouteClicks;
    }

    @Override
    public void showDeparturePoint(RouteAddress address) {
        bindAddress(this.departureView, address);
    }

    @Override
    public void showDestinationPoint(RouteAddress address) {
        bindAddress(this.destinationView, address);
    }

    @Override
    public Observable<Void> onFromClicks() {
        return this.departureView.inputClicks();
    }

    @Override
    public Observable<Void> onFromClearClicks() {
        return this.departureView.clearClicks();
    }

    @Override
    public Observable<Void> onToClicks() {
        return this.destinationView.inputClicks();
    }

    @Override
    public Observable<Void> onToClearClicks() {
        return this.destinationView.clearClicks();
    }

    @Override
    public Observable<Void> onCloseClicks() {
        // share() lets several subscribers use one click listener, but each call to this method
        // builds a new shared stream.
        return RxView.clicks(this.cancelButton).share();
    }

    @Override
    public Observable<Void> onTimeClicks() {
        return RxView.clicks(this.timeButton).share();
    }

    @Override
    public Observable<Void> onFiltersClicks() {
        return this.filtersButton.getRootClicks();
    }

    @Override
    public Observable<TaxiRouteModel> taxiRouteSelections() {
        // Each tap on a taxi row emits that row's route model; the mass-transit and pedestrian
        // streams below follow the same pattern.
        return this.adapter.taxiVariantDelegate.clicks().map(TaxiVariantItem::getRoute);
    }

    @Override
    public Observable<MasstransitRouteModel> masstransitRouteSelections() {
        return this.adapter.massTransitRouteDelegate.clicks().map(MasstransitRouteItem::getRouteModel);
    }

    @Override
    public Observable<PedestrianRouteModel> pedestrianRouteSelections() {
        return this.adapter.pedestrianVariantDelegate.clicks().map(PedestrianVariantItem::getRoute);
    }

    @Override
    public Observable<Boolean> onCollapseToggles() {
        // Flips the header's collapsed state and emits the new value
        return this.adapter.otherHeaderDelegate.clicks().map((OtherHeaderItem item) -> {
            // The subject lives on the header item, so the state stays with that item. For
            // example, a current value of false is set to true, and true is emitted.
            BehaviorSubject<Boolean> collapsed = item.getCollapsed();
            collapsed.onNext(!collapsed.getValue().booleanValue());
            return collapsed.getValue();
        });
    }

    @Override
    public Observable<Void> onReloadClicks() {
        // Each call returns a new shared stream over the single Observable built in the
        // constructor.
        return this.refreshEvents.share();
    }

    @Override
    public void setCollapsed(boolean collapse) {
        List<Item> list = (List) this.adapter.getItems();
        // Sends the flag to the visibility subject of every mass-transit item; select skips all
        // other item types.
        Stream.of(list).select(MasstransitRouteItem.class).forEach(item -> item.getVisibility().onNext(collapse));
    }

    @Override
    public void showFiltersCount(int count) {
        this.filtersButton.setCount(count);
    }

    private void bindAddress(AddressInputView routeLineView, RouteAddress model) {
        // For the user's own location, the localized my_location string is shown instead of the
        // stored address text.
        routeLineView.setText(model.isUserLocation() ? this.resources.getString(R.string.my_location) : model.getAddress());
    }
}
