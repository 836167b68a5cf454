/*
 * Shows address suggestions in a vertical list and passes item clicks to a listener set from
 * outside. onCreate reads the point type and an optional position from the arguments, and
 * onCreateView inflates and binds the views. showResults builds a new adapter for each list and
 * attaches the current listener. The arguments must be set before onCreate, and showResults must
 * come after onCreateView.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.adapter.AddressListItemClickListener;
import ru.yandex.yandexbus.adapter.SearchAddressListAdapter;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment.PointType;

public class AddressSuggestResultsFragment extends BaseFragment {

    @BindView(R.id.searchAddressList)
    protected RecyclerView searchAddressList;

    @BindView(R.id.not_found)
    protected View noResult;

    private PointType pointType;
    private SearchAddressListAdapter adapter;
    private AddressListItemClickListener clickListener;

    private Point myPosition = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments() is used without a check, so a fragment created without arguments fails
        // here; a position is built only when both coordinate keys exist.
        pointType = (PointType) args.getSerializable("POINT_TYPE");
        if (args.containsKey("KEY_LAT_MY_POSITION") && args.containsKey("KEY_LON_MY_POSITION"))
            myPosition = new Point(args.getDouble("KEY_LAT_MY_POSITION"), args.getDouble("KEY_LON_MY_POSITION"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_address_list, container, false);
        // Binding fills searchAddressList and noResult, which the later steps and showResults use
        // without null checks.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchAddressList.setLayoutManager(layoutManager);
        return view;
    }

    public void showResults(String searchString, List<GeoObjectCollection.Item> geoObjectList) {
        adapter = new SearchAddressListAdapter(myPosition, geoObjectList, pointType, false);
        // The listener is copied into each new adapter when it is built, so setClickListener after
        // showResults takes effect only at the next showResults call.
        adapter.setOnItemClick(clickListener);
        adapter.setSearchText(searchString);
        searchAddressList.swapAdapter(adapter, true);
        // geoObjectList must be non-null here; an empty list shows the not-found view.
        noResult.setVisibility(geoObjectList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void setClickListener(final AddressListItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
