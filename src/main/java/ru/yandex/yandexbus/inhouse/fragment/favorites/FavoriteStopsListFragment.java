/*
 * Shows the user's synced favorite stops in a list, optionally split under "near" and "far" header
 * rows when a location was passed in. onAttach fetches the services and the shared stop data.
 * onCreate reads the location argument and builds the two header markers, and onCreateView wires
 * the adapter and starts a redraw timer. onStart watches sign-in state: once signed in, the stop
 * list is observed, mixed with the headers, sorted by distance and shown. Rename and remove
 * requests from rows open dialogs that write to the shared data, patch the adapter in place and
 * prune headers left empty; onStop drops the subscriptions.
 */
package ru.yandex.yandexbus.inhouse.fragment.favorites;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.FavoriteStopsListAdapter;
import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.PointedStop;
import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.StopSection;
import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.delegate.StopDelegate;
import ru.yandex.yandexbus.inhouse.fragment.helper.DistanceComparator;
import ru.yandex.yandexbus.inhouse.fragment.helper.FavoriteSpacesItemDecoration;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.util.FuncTools;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * The host activity must implement Listener; row events from the adapter arrive through
 * StopDelegate.EventListener.
 */
public class FavoriteStopsListFragment extends AbstractFavoriteListFragment implements StopDelegate.EventListener {

    /**
     * Package-private so the generated builder's injectArguments can assign it; stays null when no
     * location was given, and then no sections are built.
     */
    @Nullable
    Point currentLocation;
    private FavoriteStopsListAdapter adapter;
    /**
     * Header items mixed into the sorted list; both are set together in onCreate or both stay
     * null.
     */
    @Nullable
    private StopSection nearSection;
    @Nullable
    private StopSection farSection;
    private SharedData<Stop> stopsSharedData;
    private AuthService authService2;
    private MasstransitService masstransitService;
    @NonNull
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Listener listener;
    /**
     * Starts as an empty subscription so unsubscribe calls before the first real subscription do
     * nothing.
     */
    @NonNull
    private Subscription stopsSubscription = Subscriptions.empty();
    @NonNull
    private Subscription timerSubscription = Subscriptions.empty();
    @NonNull
    private Subscription authStateSubscription = Subscriptions.empty();

    /**
     * Without a location the argument flag is never written, so injection leaves currentLocation
     * null.
     */
    public static FavoriteStopsListFragment newInstance(@Nullable Point location) {
        FavoriteStopsListFragmentBuilder builder = new FavoriteStopsListFragmentBuilder();
        if (location != null) {
            builder.withCurrentLocation(location);
        }
        return builder.build();
    }

    @Override
    public void onRestoreState(Bundle savedState) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked in onCreate, so a host that does not implement Listener fails as soon as the
        // fragment is created.
        if (!(getActivity() instanceof Listener)) {
            throw new RuntimeException("Hosting context must implement FavoriteStopsListFragment#Listener interface");
        }
        listener = (Listener) getActivity();
        // Must run before the location check below because it fills currentLocation from the
        // arguments.
        FragmentArgs.inject(this);
        if (currentLocation != null) {
            // The near header sits at the current location itself and the far header at a point
            // offset from it, so ordering by distance from currentLocation puts stops between the
            // two headers or after the far one.
            Location farLocation = GeoUtil.offsetLocation(currentLocation, 0, 500);
            // Locale.US keeps the upper-casing independent of the device locale.
            nearSection = new StopSection(getString(R.string.near_by).toUpperCase(Locale.US), currentLocation);
            farSection = new StopSection(getString(R.string.far_away).toUpperCase(Locale.US), new Point(farLocation.getLatitude(), farLocation.getLongitude()));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final BusApplication appManager = BusApplication.getInstance();
        authService2 = appManager.getAuthService();
        masstransitService = appManager.getMasstransitService();

        // Fetched in onAttach, which runs before onCreateView and onStart use it.
        stopsSharedData = appManager.getDataSyncManager().getSharedData(StopQuery.create());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_stop, container, false);
        ButterKnife.bind(this, view);
        // Passing this as the event listener routes rename, remove and click callbacks from rows
        // back to this fragment.
        adapter = new FavoriteStopsListAdapter(getActivity(), masstransitService, this);
        list.setHasFixedSize(false);
        list.addItemDecoration(new FavoriteSpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.fav_list_card_margin)));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // Emits at once and then every 30 seconds; observeOn moves ticks to the main thread
        // because interval emits on a background scheduler, and each tick rebinds every row.
        timerSubscription = Observable.interval(0L, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshTimes);
        return view;
    }

    void refreshTimes(Long second) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each emitted auth state re-runs updateLoginState, which decides whether stops are
        // observed.
        authStateSubscription = authService2.observeState()
                .subscribe(this::onAuthStateChanged);
        // Analytics are logged only while the fragment is visible; setUserVisibleHint covers
        // becoming visible later while resumed.
        if (getUserVisibleHint()) {
            subscribeToTransport();
        }
    }

    void onAuthStateChanged(AuthService.State state) {
        updateLoginState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            subscribeToTransport();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopsSubscription.unsubscribe();
        // clear unsubscribes the contained subscriptions but keeps the composite usable, so
        // onStart can add to it again.
        subscriptions.clear();
        timerSubscription.unsubscribe();
        authStateSubscription.unsubscribe();
    }

    @Override
    public void onAuthClicked() {
        AnalyticsEvents.logFavoritesAuthorize(GenaAppAnalytics.FavoritesAuthorizeSource.TRANSPORT);
        super.onAuthClicked();
    }

    @Override
    public void updateLoginState() {
        super.updateLoginState();
        // The old stop subscription is cancelled first so repeated auth emissions do not stack
        // subscriptions.
        if (authService2.isSignedIn()) {
            stopsSubscription.unsubscribe();
            stopsSubscription = stopsSharedData.observe(true)
                    .subscribe(this::showStops);
        }
    }

    /**
     * Example: three stops plus both headers give five items, sorted by distance, then headers
     * with no stops beneath are removed; an empty list shows the nothing-found view and leaves the
     * adapter items untouched.
     */
    void showStops(List<Stop> stops) {
        if (stops.size() > 0) {
            // A raw List because it holds both PointedStop rows and StopSection headers.
            final List items = new ArrayList<>(FuncTools.map(stops, PointedStop::new));
            if (farSection != null && nearSection != null) {
                items.add(farSection);
                items.add(nearSection);
            }
            Collections.sort(items, new DistanceComparator(currentLocation));
            adapter.setItems(items);
            // Pruning happens after setItems because it edits the adapter's own item list.
            removeHeaderSections();
            adapter.notifyDataSetChanged();
            showList();
        } else {
            showNothingFound();
        }
    }

    @Override
    public void onRenameRequested(@NonNull Stop station, @NonNull Hotspot hotspot, int position) {
        final InfoDialog.Builder builder = new InfoDialog.Builder(getActivity());
        String stopTitle = station.getTitle();
        // The input is prefilled with the saved title, or the hotspot name when no title is set.
        String s = TextUtils.isEmpty(stopTitle) ? hotspot.name : stopTitle;
        builder.setTitle(R.string.fav_rename_title)
                .setInput(s)
                .setPositiveButton(R.string.save_button_text, (d, id) -> renameStop(builder, station, position, hotspot, d, id))
                .setNegativeButton(R.string.cancel_button_text, (d, id) -> d.dismiss())
                .create()
                .show();
        AnalyticsEvents.logFavoriteRenameShown();
    }

    /**
     * Writes a copy of the stop with the new title to the shared data and swaps only the row at
     * position, which counts headers too, so just that row rebinds.
     */
    void renameStop(InfoDialog.Builder builder, @NonNull Stop station, int position, @NonNull Hotspot hotspot, DialogInterface d, int id) {
        String newTitle = builder.getInput();
        final Stop newStop = station.toBuilder().setTitle(newTitle).build();
        // Subscribed with no handlers, so the result of the write is not observed here.
        stopsSharedData.add(newStop).subscribe();
        ((List) adapter.getItems()).set(position, new PointedStop(newStop));
        adapter.notifyItemChanged(position);
        d.dismiss();
        AnalyticsEvents.logFavoriteStopRenamed(newTitle, hotspot, station);
    }

    @Override
    public void onRemoveRequested(@NonNull Stop station, @NonNull Hotspot hotspot, int position) {
        new InfoDialog.Builder(getActivity())
                .setMessage(R.string.delete_transport)
                .setPositiveButton(R.string.delete_button_text, (dialog, id) -> deleteStop(station, position, hotspot, dialog, id))
                .setNegativeButton(R.string.cancel_button_text, (dialog, id) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Example: items [near, A, far], deleting A leaves [near, far]; header pruning removes far as
     * the trailing item and then near as the lone item, so the empty list shows the nothing-found
     * view.
     */
    void deleteStop(@NonNull Stop stop, int position, @NonNull Hotspot hotspot, DialogInterface dialog, int id) {
        stopsSharedData.remove(stop).subscribe();
        ((List) adapter.getItems()).remove(position);
        adapter.notifyItemRemoved(position);
        removeHeaderSections();
        if (adapter.getItems().isEmpty()) {
            showNothingFound();
        }
        AnalyticsEvents.logFavoriteStopRemoved(hotspot.name, stop);
        dialog.dismiss();
    }

    @Override
    public void onHotspotClicked(@NonNull Hotspot hotspot) {
        listener.onHotspotSelected(hotspot);
    }

    @Override
    public void onVehicleClicked(@NonNull Hotspot hotspot, @NonNull Vehicle vehicle) {
        listener.onVehicleSelected(hotspot, vehicle);
    }

    private void showList() {
        list.setVisibility(View.VISIBLE);
        nothingFoundLayout.setVisibility(View.GONE);
    }

    private void showNothingFound() {
        list.setVisibility(View.GONE);
        nothingFoundLayout.setVisibility(View.VISIBLE);
    }

    // Drops section headers that have no stops under them.
    private void removeHeaderSections() {
        List items = (List) adapter.getItems();
        int lastPos = items.size() - 1;
        // A far header in last place has no stops after it.
        if (items.size() > 0 && farSection == items.get(lastPos)) {
            items.remove(lastPos);
            adapter.notifyItemRemoved(lastPos);
        }

        // A near header at index 0 directly followed by the far header, or standing alone, has no
        // near stops; for example [near, far, B] becomes [far, B].
        if ((items.size() > 1 && farSection == items.get(1)) ||
                (items.size() == 1 && nearSection == items.get(0))) {
            items.remove(0);
            adapter.notifyItemRemoved(0);
        }
    }

    // Reports the number of favorite stops and their bookmarked transport.
    private void subscribeToTransport() {
        // take(1) logs a single snapshot per call; for example two stops with three and one
        // children log (2, 4).
        subscriptions.add(
                stopsSharedData.getItems()
                        .take(1)
                        .subscribe(linesData -> {
                            int linesCount = linesData.size();
                            int transportCount = 0;
                            for (Stop stop : linesData) {
                                transportCount += stop.getChildren().size();
                            }
                            AnalyticsEvents.logFavoriteStops(linesCount, transportCount);
                        })
        );
    }

    /**
     * Receives the hotspot and vehicle selections forwarded from list rows.
     */
    public interface Listener {

        void onHotspotSelected(@NonNull Hotspot hotspot);

        void onVehicleSelected(@NonNull Hotspot hotspot, @NonNull Vehicle vehicle);
    }

}
