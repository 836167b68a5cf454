/*
 * Shows MapKit search results as a RecyclerView list, drawing each result's name with the current
 * query in bold, its description, and a distance. Binding stores each GeoObject in its row's tag,
 * and onClick reads it back to notify the listener. When the constructor flag is set, a click also
 * saves a history record and posts a SearchAddressEvent carrying the point type. Every click
 * reports two analytics events, one for the kind of result and one for the route point chosen.
 * setSearchText should be called before the list binds so that highlighting has a query.
 */
package ru.yandex.yandexbus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.BusinessObjectMetadata;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment;
import ru.yandex.yandexbus.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.utils.helper.SearchAddressHistoryHelper;
import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.utils.util.StrUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class SearchAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Position used to work out a distance when makeDistance returns no text; may be null.
     */
    private final Point myLocation;
    private List<GeoObjectCollection.Item> results;
    private OnSearchAddressListItemClick onSearchAddressListItemClick;
    private SearchAddressFragment.PointType pointType;
    private boolean sendSearchAddressHistoryToEventBus;
    /**
     * Stays null until setSearchText is called; after that it is never null.
     */
    private String searchText;

    public SearchAddressListAdapter(Point myLocation, List<GeoObjectCollection.Item> results, SearchAddressFragment.PointType pointType, boolean sendSearchAddressHistoryToEventBus) {
        this.results = results;
        this.pointType = pointType;
        this.sendSearchAddressHistoryToEventBus = sendSearchAddressHistoryToEventBus;
        this.myLocation = myLocation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_address_list, parent, false);
        // One listener, the adapter itself, serves every row; it finds the clicked result through
        // the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return new SearchAddressListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchAddressListAdapter.ViewHolder viewHolder = (SearchAddressListAdapter.ViewHolder) holder;

        GeoObjectCollection.Item itemResults = results.get(position);

        if (itemResults != null) {
            GeoObject geoObject = itemResults.getObj();
            if (geoObject != null) {
                // The tag is what onClick later casts back to GeoObject.
                viewHolder.itemView.setTag(geoObject);
                viewHolder.name.setText(StrUtil.strBoldText(geoObject.getName(), searchText));
                viewHolder.description.setText(StrUtil.strNotNull(geoObject.getDescriptionText()));
                String distance = GeoUtil.makeDistance(geoObject);
                // The makeDistance text is shown as-is when it is null, non-empty, or no location
                // is known; only an empty string together with a known location leads to computing
                // the distance from myLocation.
                if (distance == null || !distance.isEmpty() || myLocation == null) {
                    viewHolder.distance.setVisibility(View.VISIBLE);
                    viewHolder.distance.setText(distance);
                } else {
                    // Takes the first geometry entry as the object's point.
                    Point point = geoObject.getGeometry().get(0).getPoint();
                    double dist = GeoUtil.distance(myLocation, point);
                    viewHolder.distance.setText(GeoUtil.formatDist(dist));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onClick(View v) {
        GeoObject geoObject = (GeoObject) v.getTag();

        if (onSearchAddressListItemClick != null) {
            onSearchAddressListItemClick.onItemClick(geoObject);
        }

        // The record is built on every click, though it is used only when the flag below is set.
        SearchAddressHistory searchAddressHistory = SearchAddressHistoryHelper.createSearchAddressHistory(geoObject);
        // The flag given to the constructor decides whether a click is both stored and broadcast
        // to subscribers.
        if (sendSearchAddressHistoryToEventBus) {
            // insert SearchAddressHistory to database
            SearchAddressHistoryHelper.insertSearchAddressHistory(geoObject);
            // post event search address history
            EventBus.getDefault().post(new SearchAddressEvent(searchAddressHistory, pointType));
        }

        Map<String, Object> params = new HashMap<>();
        // A result with business metadata is reported as "places", any other as "address".
        params.put("type", geoObject.getMetadataContainer().getItem(BusinessObjectMetadata.class) != null ? "places" : "address");
        LoggingMetricaWrapper.reportEvent("map.search", params);

        params = new HashMap<>();
        // POINT_FROM maps to "A"; every other point type maps to "B".
        params.put("point", pointType == SearchAddressFragment.PointType.POINT_FROM ? "A" : "B");
        params.put("source", "suggest");
        LoggingMetricaWrapper.reportEvent("route.select-point", params);
    }

    public void setOnItemClick(OnSearchAddressListItemClick onSearchAddressListItemClick) {
        this.onSearchAddressListItemClick = onSearchAddressListItemClick;
    }

    /**
     * Null is turned into an empty string so strBoldText always receives a non-null query.
     */
    public void setSearchText(String searchText) {
        if (searchText == null) {
            this.searchText = "";
        } else {
            this.searchText = searchText;
        }
    }

    /**
     * Holds the row's three text views, looked up once when the row is created so that binding
     * does not search the layout again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView description;
        private TextView distance;

        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.itemSearchAddressName);
            description = (TextView) itemView.findViewById(R.id.itemSearchAddressDescription);
            distance = (TextView) itemView.findViewById(R.id.itemSearchAddressDistance);
        }
    }


}
