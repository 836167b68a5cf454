/*
 * Shows a vertical list of MapKit geocoder results for an address search, and a not-found view
 * instead when the list is empty. newInstance packs the point type and optional user position into
 * arguments, and onCreateView unpacks them after ButterKnife binds the views. onViewCreated then
 * sets the layout manager and item spacing. Callers push results through updateData, which builds
 * a fresh adapter from the stored position and point type each time, so the view must exist before
 * the first update.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;

import java.util.List;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.adapter.SearchAddressVariantAdapter;
import ru.yandex.yandexbus.inhouse.fragment.BundleKeys;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment.PointType;

public class SearchAddressFoundVariantFragment  extends Fragment {
    @InjectView(R.id.searchAddressFoundVariantList)
    RecyclerView searchAddressFoundVariantList;
    @InjectView(R.id.content_container)
    View contentContainer;
    @InjectView(R.id.not_found)
    View noResult;
    private PointType pointType;
    /**
     * Null unless both coordinates were in the arguments; it is passed to the adapter and the
     * search options as the user's location.
     */
    private com.yandex.mapkit.geometry.Point myPosition = null;

    public static SearchAddressFoundVariantFragment newInstance(PointType pointType, com.yandex.mapkit.geometry.Point myPosition) {
        SearchAddressFoundVariantFragment fragment = new SearchAddressFoundVariantFragment();
        Bundle args = new Bundle();
        args.putSerializable(BundleKeys.POINT_TYPE, pointType);
        // The position is optional: when it is null no keys are written, and the reader leaves
        // myPosition null.
        if (myPosition != null) {
            args.putDouble(BundleKeys.KEY_LAT_MY_POSITION, myPosition.getLatitude());
            args.putDouble(BundleKeys.KEY_LON_MY_POSITION, myPosition.getLongitude());
        }
        fragment.setArguments(args);
        return fragment;
    }

    public SearchAddressFoundVariantFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_address_found_variant, container, false);
        ButterKnife.inject(this, view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Cast from Serializable; the result is null if the key was absent.
            this.pointType = ((PointType)arguments.getSerializable(BundleKeys.POINT_TYPE));

            // Both keys are needed, so a lone latitude or longitude is ignored.
            if (arguments.containsKey(BundleKeys.KEY_LAT_MY_POSITION) && arguments.containsKey(BundleKeys.KEY_LON_MY_POSITION)) {
                myPosition = new com.yandex.mapkit.geometry.Point(arguments.getDouble(BundleKeys.KEY_LAT_MY_POSITION), arguments.getDouble(BundleKeys.KEY_LON_MY_POSITION));
            }
        }


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchAddressFoundVariantList.setLayoutManager(layoutManager);
        searchAddressFoundVariantList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets 16 px above it, and the last item also gets 16 px below, so both
                // ends of the list have equal padding; with 3 items, position 2 gets top and
                // bottom.
                outRect.top = 16;
                if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                    outRect.bottom = 16;
                }
            }
        });
    }

    private void updateSearchAddressList(final String textSearch, final Response response) {
        // The thread only posts updateData to the UI thread, where views may be touched;
        // getActivity() must still be non-null when it runs.
        Thread updateSearchAddressListThread = new Thread() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateData(textSearch, response.getCollection().getChildren());
                    }
                });
            }
        };
        updateSearchAddressListThread.start();
    }

    /**
     * Replaces the whole adapter instead of updating its data; swapAdapter with true removes and
     * recycles the existing item views.
     */
    public void updateData(String textSearch, List<GeoObjectCollection.Item> searchAddressList) {
        SearchAddressVariantAdapter searchAddressListAdapter = new SearchAddressVariantAdapter(myPosition, searchAddressList, pointType, true);
        searchAddressListAdapter.setSearchText(textSearch);
        if (searchAddressFoundVariantList != null) {
            searchAddressFoundVariantList.swapAdapter(searchAddressListAdapter, true);
        }
        // An empty list shows noResult and hides contentContainer, and a non-empty list does the
        // reverse.
        noResult.setVisibility(searchAddressList.size() > 0 ? View.GONE : View.VISIBLE);
        contentContainer.setVisibility(searchAddressList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private SearchOptions getSearchOptions() {
        SearchOptions searchOptions = new SearchOptions();
        // Restricts the search to geo results, and adds the user position only when it is known.
        searchOptions.setSearchTypes(SearchType.GEO.value);
        if (myPosition != null) {
            searchOptions.setUserPosition(myPosition);
        }
        return searchOptions;
    }
}
