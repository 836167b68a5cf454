/*
 * Shows stored favorite routes as a card list, or an empty-state view when none are stored.
 * onCreateView logs the route count, inflates and binds the views, and sets up spacing and layout.
 * onStart registers with the event bus and loads the list, and onStop unregisters. update reads
 * the routes from the database and builds a new adapter on each call. An integer error event swaps
 * the list for an error view until the reload button clears it and reloads.
 */
package ru.yandex.yandexbus.fragment.favorites;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.adapter.FavoriteRoutesListAdapter;
import ru.yandex.yandexbus.adapter.FavoriteStopsListAdapter;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.inhouse.utils.events.NetworkConnectionEvent;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class FavoriteRoutesListFragmentFav extends FragmentFavUpdatable {

    @InjectView(R.id.list)
    protected RecyclerView list;

    @InjectView(R.id.nothing_found_routs_layout)
    View nothingFoundLayout;

    @InjectView(R.id.error_layout)
    View errorLayout;

    private boolean errorOccured = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reports the stored-route count as an analytics event each time the view is created.
        Map<String, Object> params = new HashMap<>();
        params.put("route_count", SQLUtil.getStoredRoutesCount());
        LoggingMetricaWrapper.reportEvent("favorites.route", params);

        View view = inflater.inflate(R.layout.fragment_favorites, container, false);

        // Must run before the list is used below, since it assigns the view fields.
        ButterKnife.inject(this, view);

        list.setHasFixedSize(false);

        list.addItemDecoration(new SpacesItemDecoration(getResources()
                        .getDimensionPixelSize(R.dimen.fav_list_card_margin)
        ));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop. update runs on every start, so
        // changes made elsewhere show when the user returns.
        EventBus.getDefault().register(this);
        update();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public FavoriteRoutesListFragmentFav() {
    }

    public void onEvent(Integer errorCode) {
        // Reacts only to this one code, and only once until onUpdateClicked resets the flag. Other
        // integer events are ignored.
        if (errorCode.equals(234765327) && !errorOccured) {
            errorOccured = true;
            errorLayout.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    public void onEvent(NetworkConnectionEvent event) {
        // Rebinds the existing rows without reloading routes from the database.
        if (event.connected && list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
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
        // An empty result hides the list and shows the empty view. Otherwise a fresh adapter
        // replaces any previous one.
        List<StoredRoute> routes = SQLUtil.findStoredRoutes();
        if (routes.size() > 0) {
            list.setVisibility(View.VISIBLE);
            nothingFoundLayout.setVisibility(View.GONE);
            FavoriteRoutesListAdapter adapter = new FavoriteRoutesListAdapter(getActivity(), routes);

            list.setAdapter(adapter);
        } else {
            list.setVisibility(View.GONE);
            nothingFoundLayout.setVisibility(View.VISIBLE);
            LoggingMetricaWrapper.reportEvent("favorites.appear-empty");
        }

    }

    /**
     * Card spacing for a margin m in pixels: the first row gets 2m on top and the others m, and
     * the last row gets 2m below and the others m. Section header rows instead get 3m on top at
     * position 0, else 2m, and no gap below. With m = 8, a middle card has 8 above and 8 below, so
     * adjacent cards sit 16 apart.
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
