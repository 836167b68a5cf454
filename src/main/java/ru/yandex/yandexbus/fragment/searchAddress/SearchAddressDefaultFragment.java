/*
 * Default panel of the address search screen, offering a my-location button, a show-on-map button
 * and a list of previously searched addresses. Setup data arrives as arguments from newInstance
 * and is read in onCreateView, which also wires both buttons and starts a background load of the
 * history list. The parent search fragment, given through setParent, must be set before either
 * button is tapped, because both click paths hide the keyboard of its search field. A my-location
 * tap reverse-geocodes the stored position and posts the first result on the default EventBus
 * rather than calling the parent directly.
 */
package ru.yandex.yandexbus.fragment.searchAddress;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.adapter.StoredRoutesAndAddressHistoryListAdapter;
import ru.yandex.yandexbus.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.utils.helper.KeyboardHelper;
import ru.yandex.yandexbus.utils.helper.SearchAddressHistoryHelper;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.util.SearchManagerUtil;

public class SearchAddressDefaultFragment extends Fragment {

    public static final String KEY_LAT_MY_POSITION = "KEY_LAT_MY_POSITION";
    public static final String KEY_LON_MY_POSITION = "KEY_LON_MY_POSITION";
    public static final String KEY_MY_POSITION_BUTTON_DISABLED = "KEY_MY_POSITION_BUTTON_DISABLED";

    private SearchManager searchManager;
    private RecyclerView historyAddressList;
    private SearchAddressFragment.PointType pointType;
    private SearchAddressFragment searchAddressFragment;

    /**
     * Stays null when no position was passed; the my-location button then does nothing, and the
     * map fragment and history adapter receive null.
     */
    private Point myPosition = null;
    /**
     * Records which button was tapped last: true after a my-location tap, even when no search was
     * submitted, and false after a show-on-map tap.
     */
    public boolean isMyLocation = false;
    private boolean isMyLocationButtonDisabled = false;

    public SearchAddressDefaultFragment() {
    }

    public static SearchAddressDefaultFragment newInstance(SearchAddressFragment.PointType pointType, Point myPosition, boolean isMyLocationButtonDisabled) {
        SearchAddressDefaultFragment searchAddressDefaultFragment = new SearchAddressDefaultFragment();

        Bundle args = new Bundle();
        args.putSerializable("POINT_TYPE", pointType);
        // The button flag is stored only alongside a position, so with no position it reads back
        // as its false default and the button stays enabled.
        if (myPosition != null) {
            args.putDouble(KEY_LAT_MY_POSITION, myPosition.getLatitude());
            args.putDouble(KEY_LON_MY_POSITION, myPosition.getLongitude());
            args.putBoolean(KEY_MY_POSITION_BUTTON_DISABLED, isMyLocationButtonDisabled);
        }
        searchAddressDefaultFragment.setArguments(args);
        return searchAddressDefaultFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        if (arguments != null) {
            pointType = (SearchAddressFragment.PointType) arguments.getSerializable("POINT_TYPE");

            // Both coordinates are required, and newInstance writes each one only together with
            // the other.
            if (arguments.containsKey(KEY_LAT_MY_POSITION) && arguments.containsKey(KEY_LON_MY_POSITION)) {
                myPosition = new Point(arguments.getDouble(KEY_LAT_MY_POSITION), arguments.getDouble(KEY_LON_MY_POSITION));
            }

            isMyLocationButtonDisabled = arguments.getBoolean(KEY_MY_POSITION_BUTTON_DISABLED, false);
        }

        View view = inflater.inflate(R.layout.fragment_search_address_default, container, false);

        Button searchAddressMyLocationButton = (Button) view.findViewById(R.id.searchAddressMyLocationButton);
        // A disabled button also gets gray text, while an enabled one keeps the layout's color.
        searchAddressMyLocationButton.setEnabled(!isMyLocationButtonDisabled);
        if (isMyLocationButtonDisabled) {
            searchAddressMyLocationButton.setTextColor(Color.GRAY);
        }
        searchAddressMyLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMyLocationButton();
                isMyLocation = true;
            }
        });

        View searchAddressShowOnMapButton = view.findViewById(R.id.searchAddressShowOnMapButton);
        searchAddressShowOnMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShowOnMapButton();
                isMyLocation = false;
            }
        });

        historyAddressList = (RecyclerView) view.findViewById(R.id.searchAddressHistoryList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyAddressList.setLayoutManager(linearLayoutManager);
        // Spacing between rows comes from SpacesItemDecoration, scaled from one card margin
        // dimension.
        historyAddressList.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.fav_list_card_margin)));

        // The list is filled asynchronously, so the view is returned with a RecyclerView that has
        // no adapter yet.
        showListAddressHistory();
        
        return view;
    }

    /**
     * Any manager set here is replaced by the shared one from SearchManagerUtil on each
     * my-location tap.
     */
    public void setSearchManager(SearchManager searchManager) {
        this.searchManager = searchManager;
    }

    // set parent fragment
    public void setParent(SearchAddressFragment searchAddressFragment) {
        this.searchAddressFragment = searchAddressFragment;
    }

    private void onClickShowOnMapButton() {
        getFragmentManager().beginTransaction().add(android.R.id.content, SearchAddressOnMapFragment.newInstance(pointType, myPosition)).commit();
        KeyboardHelper.hideSystemKeyboard(getActivity(), searchAddressFragment.searchAddressSearchEditText);
    }

    /**
     * Submits a reverse search at the stored point, limited to geo objects with five results per
     * page, and uses only the first hit.
     */
    private void onClickMyLocationButton() {
        if (myPosition != null) {
            searchManager = SearchManagerUtil.getSearchManager();
            SearchOptions searchOptions = new SearchOptions();
            searchOptions.setSearchTypes(SearchType.GEO.value);
            searchOptions.setResultPageSize(5);
            searchManager.submit(myPosition, searchOptions, new Session.SearchListener() {
                @Override
                public void onSearchResponse(Response response) {
                    // An empty result collection posts nothing, so subscribers hear nothing for
                    // this tap.
                    if (response.getCollection().getChildren().isEmpty()) {
                        return;
                    }
                    GeoObject myLocationGeoObject = response.getCollection().getChildren().get(0).getObj();
                    SearchAddressHistory searchAddressHistory = SearchAddressHistoryHelper.createSearchAddressHistory(myLocationGeoObject);
                    // Subscribers on the default EventBus receive the history record built from
                    // the found object, tagged with this panel's point type.
                    EventBus.getDefault().post(new SearchAddressEvent(searchAddressHistory, pointType));
                }

                @Override
                public void onSearchError(com.yandex.runtime.Error error) {}
            });

            KeyboardHelper.hideSystemKeyboard(getActivity(), searchAddressFragment.searchAddressSearchEditText);
        }
    }

    /**
     * Reads the stored history off the main thread, then builds and sets the adapter on the UI
     * thread.
     */
    public void showListAddressHistory() {
        Thread threadGetAddressHistory = new Thread(new Runnable() {
            @Override
            public void run() {
                final List<SearchAddressHistory> searchAddressHistoryList = SQLUtil.selectSearchAddressHistory();
                // A fragment that was left by then has no activity and no list to fill.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the UI thread because the fragment can be detached
                        // between the post and the run.
                        if (!isAdded()) {
                            return;
                        }
                        List<Object> historyList = new ArrayList<>();
                        // A non-empty history gets an uppercased section title as its first item,
                        // so the adapter receives a mixed list of one String followed by records;
                        // an empty history yields an empty list with no title.
                        if (searchAddressHistoryList.size() > 0) {
                            historyList.add(getResources().getString(R.string.history_adress).toUpperCase());
                            historyList.addAll(searchAddressHistoryList);
                        }
                        StoredRoutesAndAddressHistoryListAdapter addressHistoryListAdapter = new StoredRoutesAndAddressHistoryListAdapter(getActivity(), myPosition, historyList, pointType);
                        historyAddressList.setAdapter(addressHistoryListAdapter);
                    }
                });
            }
        });
        threadGetAddressHistory.start();
    }

    /**
     * Adds vertical gaps: section titles get three units above and one below, the last row gets
     * two units below, and other rows get none. With a space of 8 px, a title gets 24 above and 8
     * below, and the last record gets 16 below.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Only SectionViewHolder rows count as titles, and every other holder falls through to
            // the position test.
            RecyclerView.ViewHolder sectionViewHolder = parent.getChildViewHolder(view) instanceof StoredRoutesAndAddressHistoryListAdapter.SectionViewHolder ? parent.getChildViewHolder(view) : null;

            if (sectionViewHolder != null) {
                outRect.top = space * 3;
                outRect.bottom = space;
            } else {
                // The title check comes first, so a title in the last position would take title
                // spacing, not the end gap.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.top = 0;
                    outRect.bottom = space * 2;
                } else {
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        }
    }

}
