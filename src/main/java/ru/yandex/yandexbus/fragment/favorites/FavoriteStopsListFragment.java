/*
 * Shows favorite stops as a card list, or an empty-state view when none are stored. When a
 * location comes in the arguments, the stops are split by distance from it. While resumed, a
 * handler runs update at once and then every 60 seconds. update reads the stops, inserts two
 * header entries, sorts by distance and builds a new adapter. Error events and the reload button
 * toggle an error view.
 */
package ru.yandex.yandexbus.fragment.favorites;

import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yandex.mapkit.geometry.Point;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.adapter.FavoriteStopsListAdapter;
import ru.yandex.yandexbus.model.db.StoredStop;
import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class FavoriteStopsListFragment extends FragmentFavUpdatable {

    @InjectView(R.id.list)
    protected RecyclerView list;

    @InjectView(R.id.nothing_found_layout)
    View nothingFoundLayout;

    @InjectView(R.id.error_layout)
    View errorLayout;

    private boolean errorOccured = false;

    Point currentLocation;

    /**
     * Created with no Looper argument, so it posts to the thread that constructs the fragment and
     * drives the periodic refresh.
     */
    private Handler updateHandler = new Handler();
    /**
     * Read by each posted UpdateRunnable. onPause clears it so the next run neither updates nor
     * reposts.
     */
    private volatile boolean isAlive = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Map<String, Object> params = new HashMap<>();
        // Logs the counts of favorite stops and favorite vehicles when the view is created.
        params.put("stop_count", SQLUtil.getFavoriteStopsIds().size());
        params.put("transport_count", SQLUtil.getFavoriteVehicleIds(true).size());
        LoggingMetricaWrapper.reportEvent("favorites.transport", params);

        View view = inflater.inflate(R.layout.fragment_favorites, container, false);

        ButterKnife.inject(this, view);
        // Without arguments, currentLocation stays null and update skips the distance grouping. If
        // the arguments lack the keys, getDouble yields 0.0 for each.
        Bundle args = getArguments();
        if (args != null) {
            double lat = args.getDouble("extra.latitude");
            double lon = args.getDouble("extra.longitude");
            currentLocation = new Point(lat,lon);
        }

        list.setHasFixedSize(false);

        list.addItemDecoration(new SpacesItemDecoration(getResources()
                        .getDimensionPixelSize(R.dimen.fav_list_card_margin)
        ));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        isAlive = true;
        // Starts the refresh chain, and each run reposts itself while isAlive holds.
        updateHandler.post(new UpdateRunnable());
    }

    @Override
    public void onPause() {
        super.onPause();
        isAlive = false;
        EventBus.getDefault().unregister(this);
    }

    public FavoriteStopsListFragment() {
    }

    public void onEvent(Integer errorCode) {
        // Handles only this one code, and only once until the reload button resets errorOccured.
        if (errorCode.equals(234765327) && !errorOccured) {
            errorOccured = true;
            errorLayout.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.reloadAlertButton)
    public void onUpdateClicked() {
        errorOccured = false;
        errorLayout.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        update();
    }

    @Override
    public void update() {
        List<StoredStop> stops = SQLUtil.findStopsDescOrdered();
        if (stops.size() > 0) {
            if (currentLocation != null) {
                // The near-by header sits at the location itself, so it sorts first. The far-away
                // header sits at the point GeoUtil.createLocation returns, and it sorts among the
                // stops by its distance D.
                StoredStop from = new StoredStop();
                from.name = getString(R.string.near_by).toUpperCase();
                from.lat = currentLocation.getLatitude();
                from.lon = currentLocation.getLongitude();

                stops.add(from);

                StoredStop to = new StoredStop();
                to.name = getString(R.string.far_away).toUpperCase();

                Location locationTo = GeoUtil.createLocation(currentLocation, 0, 500);

                to.lat = locationTo.getLatitude();
                to.lon = locationTo.getLongitude();

                stops.add(to);

                // Collections.sort is stable, so stops at equal distances keep their database
                // order.
                Collections.sort(stops, new DistanceComparator());

                // If the far-away header lands second, no stop is nearer than D, so the near-by
                // header is dropped. If it lands last, no stop is farther, so it is dropped
                // itself. Example: stops both nearer and farther than D give near-by, the near
                // stops, far-away, then the far stops.
                if (to == stops.get(1)) {
                    stops.remove(from);
                }

                if (to == stops.get(stops.size() - 1)) {
                    stops.remove(to);
                }
            }
            list.setVisibility(View.VISIBLE);
            nothingFoundLayout.setVisibility(View.GONE);
            FavoriteStopsListAdapter adapter = new FavoriteStopsListAdapter(getActivity(), stops);

            list.setAdapter(adapter);
        } else {
            list.setVisibility(View.GONE);
            nothingFoundLayout.setVisibility(View.VISIBLE);
            LoggingMetricaWrapper.reportEvent("favorites.appear-empty");
        }

    }

    /**
     * Each run posts a new instance 60 seconds later. The chain ends at the first run after
     * isAlive turns false.
     */
    private class UpdateRunnable implements Runnable {
        @Override
        public void run() {
            if (isAlive) {
                update();
                updateHandler.postDelayed(new UpdateRunnable(), 60000L);
            }
        }
    }

    class DistanceComparator implements Comparator<StoredStop> {
        @Override
        public int compare(StoredStop a, StoredStop b) {
            int compare = 0;
            // Without a location, every pair compares equal, so the stable sort leaves the order
            // unchanged.
            if (currentLocation != null) {
                double distanceA = GeoUtil.distance(a.lat, a.lon, currentLocation.getLatitude(), currentLocation.getLongitude());
                double distanceB = GeoUtil.distance(b.lat, b.lon, currentLocation.getLatitude(), currentLocation.getLongitude());
                compare = (distanceA < distanceB) ? -1 : ((distanceA == distanceB) ? 0 : 1);
            }
            return compare;
        }
    }

    /**
     * Uses the same spacing as the routes list for a margin m. The first row gets 2m on top and
     * the others m, and the last row gets 2m below and the others m. Section header rows get 3m or
     * 2m on top and no gap below.
     */
    class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space*2;
            } else {
                outRect.top = space;
            }

            // Negate dividers for tags
            if (parent.getChildViewHolder(view) instanceof FavoriteStopsListAdapter.SectionViewHolder) {
                outRect.top = parent.getChildAdapterPosition(view) == 0 ? space * 3 : space * 2;
                outRect.bottom = 0;

            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = space * 2;

            } else {
                outRect.bottom = space;
            }
        }
    }
}
