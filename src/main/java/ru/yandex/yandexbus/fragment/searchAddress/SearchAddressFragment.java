/*
 * Runs the address picker for one end of a route, either the start or the end. Typing cancels any
 * running MapKit search session and submits a new one around the given position; responses fill a
 * list child fragment. Choosing a result, either by tapping it or through the keyboard search
 * action, shows a found-variant fragment instead. Three child fragments share one container and
 * are switched with show and hide transactions, with the default one shown while the field is
 * empty. The fragment listens on the default EventBus from onCreate to onDestroy, and a
 * SearchAddressEvent removes it.
 */
package ru.yandex.yandexbus.fragment.searchAddress;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchManager;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;
import com.yandex.mapkit.suggest.HistoryItem;
import com.yandex.mapkit.suggest.HistoryManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.adapter.OnSearchAddressListItemClick;
import ru.yandex.yandexbus.inhouse.utils.events.NetworkConnectionEvent;
import ru.yandex.yandexbus.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.utils.helper.KeyboardHelper;
import ru.yandex.yandexbus.utils.util.SearchManagerUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;
import ru.yandex.yandexbus.view.SmallProgressSpinner;

public class SearchAddressFragment extends Fragment implements TextWatcher, OnSearchAddressListItemClick {

    /**
     * These are argument keys read back in onCreate; the child fragments receive the same point
     * type and position through their own newInstance calls.
     */
    public static final String POINT_TYPE = "POINT_TYPE";
    public static final String KEY_LON_MY_POSITION = "KEY_LON_MY_POSITION";
    public static final String KEY_LAT_MY_POSITION = "KEY_LAT_MY_POSITION";
    public static final String KEY_MY_POSITION_BUTTON_DISABLED = "KEY_MY_POSITION_BUTTON_DISABLED";
    @InjectView(R.id.searchAddressSearchEditText)
    EditText searchAddressSearchEditText;
    @InjectView(R.id.searchAddressSearchTextContainer)
    View searchAddressSearchTextContainer;
    @InjectView(R.id.searchAddressImageView)
    ImageView searchAddressImageView;
    @InjectView(R.id.searchAddressSearchProgressBar)
    SmallProgressSpinner searchAddressSearchProgressBar;
    @InjectView(R.id.titleToolbar)
    TextView titleToolbar;
    @InjectView(R.id.searchAddressSearchButtonStop)
    ImageButton searchAddressSearchButtonStop;
    private SearchAddressListFragment searchAddressListFragment;
    private SearchManager searchManager;
    private SearchAddressFoundVariantFragment searchAddressFoundVariantFragment;
    /**
     * Holds the search in flight, if any; each submit overwrites it, and text changes and the stop
     * button cancel it before doing anything else.
     */
    private Session session;
    private PointType pointType;
    /**
     * Stays null when no position was passed; in that case neither search method submits anything.
     */
    private Point myPosition = null;
    private AtomicBoolean isSearchActive = new AtomicBoolean(true);
    private OnClickReadyButton onClickReadyButton;
    private GeoObject resultGeoObject;
    private OnAddressSelected onAddressSelected;
    private boolean isMyLocationButtonDisabled = false;
    private SearchAddressDefaultFragment searchAddressDefaultFragment;

    public SearchAddressFragment() {

    }

    /**
     * The disabled flag is stored only together with a position, so with a null position onCreate
     * reads it back as false.
     */
    public static SearchAddressFragment newInstance(SearchAddressFragment.PointType pointType, Point myPosition,
            boolean isMyLocationButtonDisabled) {
        SearchAddressFragment fragment = new SearchAddressFragment();
        Bundle b = new Bundle();
        b.putSerializable(POINT_TYPE, pointType);

        if (myPosition != null) {
            b.putDouble(KEY_LAT_MY_POSITION, myPosition.getLatitude());
            b.putDouble(KEY_LON_MY_POSITION, myPosition.getLongitude());
            b.putBoolean(KEY_MY_POSITION_BUTTON_DISABLED, isMyLocationButtonDisabled);
        }

        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            pointType = (PointType) args.getSerializable(POINT_TYPE);
            if (args.containsKey(KEY_LAT_MY_POSITION) && args.containsKey(KEY_LON_MY_POSITION)) {
                myPosition = new Point(
                        args.getDouble(KEY_LAT_MY_POSITION),
                        args.getDouble(KEY_LON_MY_POSITION)
                );
            }

            isMyLocationButtonDisabled = args.getBoolean(KEY_MY_POSITION_BUTTON_DISABLED, false);
        }

        // Children are built here, before any view exists, and added to this fragment's own
        // manager in one transaction: the default fragment shown and the list added hidden.
        searchManager = SearchManagerUtil.getInstance().getSearchManager();
        searchAddressListFragment = SearchAddressListFragment.newInstance(pointType, myPosition);
        searchAddressDefaultFragment = SearchAddressDefaultFragment.newInstance(
                pointType, myPosition, isMyLocationButtonDisabled);
        searchAddressDefaultFragment.setSearchManager(searchManager);
        searchAddressDefaultFragment.setParent(this);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction
                .add(R.id.searchAddressContainer, searchAddressDefaultFragment,
                        SearchAddressDefaultFragment.class.getSimpleName());
        fragmentTransaction.add(R.id.searchAddressContainer, searchAddressListFragment);
        fragmentTransaction.hide(searchAddressListFragment);
        fragmentTransaction.show(searchAddressDefaultFragment);
        fragmentTransaction.commit();
        updateHistory();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_address, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Start state: the search icon is shown and the spinner stays hidden until
        // afterTextChanged starts a query.
        searchAddressSearchTextContainer.setVisibility(View.VISIBLE);
        searchAddressImageView.setVisibility(View.VISIBLE);
        searchAddressSearchProgressBar.setVisibility(View.GONE);
        searchAddressSearchEditText.addTextChangedListener(this);
        searchAddressSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isDone = false;
                // Only the keyboard search action is consumed; other actions return false and fall
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(v.getText().toString());
                    isDone = true;
                }
                return isDone;
            }
        });
        // The list fragment has existed since onCreate, so its taps can be routed to onItemClick
        // here.
        searchAddressListFragment.setOnSearchAddressListItemClick(this);

        // Picks the from or where label for the toolbar; the switch relies on pointType having
        // been read from the arguments.
        switch (pointType) {
            case POINT_FROM:
                titleToolbar.setText(getText(R.string.from));
                break;
            case POINT_TO:
                titleToolbar.setText(getText(R.string.where));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cancels first so that a response for the previous text cannot arrive after the new query
        // starts.
        if (session != null) session.cancel();

        // Empty text, for example after the stop button clears the field, returns to the default
        // fragment and hides the list and found-variant fragments. If the found-variant fragment
        // did not exist yet, that call creates it hidden.
        if (s.length() == 0) {
            setSearchAddressListFragmentVisible(false);
            searchAddressSearchButtonStop.setVisibility(View.GONE);
            setSearchAddressDefaultFragmentVisible(true);
            setSearchAddressFoundVariantFragmentVisible(false);
            setSearchAddressListFragmentVisible(false);
        } else {
            // Any non-empty text shows the list, swaps the icon for the spinner and submits a
            // query with the full text. Typing "ab" therefore runs two searches, and the second
            // cancels the first.
            searchAddressSearchButtonStop.setVisibility(View.VISIBLE);
            if (searchAddressListFragment.isHidden()) {
                setSearchAddressListFragmentVisible(true);
            }
            searchAddressImageView.setVisibility(View.GONE);
            searchAddressSearchProgressBar.setVisibility(View.VISIBLE);
            startSearch(s.toString());
        }
    }

    @OnClick(R.id.searchAddressButtonBack)
    public void closeFragment() {
        // Hides the keyboard while the field still exists, then removes only this fragment from
        // the manager.
        KeyboardHelper.hideSystemKeyboard(getActivity(), searchAddressSearchEditText);
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Runs on the keyboard search action and auto-selects the first result as if the user had
     * tapped it. With a null position nothing is submitted, and search errors are ignored.
     */
    private void performSearch(final String searchString) {
        Point position = myPosition;
        if (position != null) {
            session = searchManager.submit(searchString, position, getSearchOptions(), new Session.SearchListener() {
                @Override
                public void onSearchResponse(Response response) {
                    List<GeoObjectCollection.Item> results = response.getCollection().getChildren();
                    if (results.size() != 0) {
                        GeoObjectCollection.Item geoObjectItem = results.get(0);
                        if (geoObjectItem != null) {
                            Map<String, Object> params = new HashMap<>();
                            // The metrics event labels the start point A and any other point type
                            // B.
                            params.put("point", PointType.POINT_FROM.equals(pointType) ? "A" : "B");
                            params.put("source", "search");
                            LoggingMetricaWrapper.reportEvent("route.select-point", params);
                            onItemClick(geoObjectItem.getObj());
                        }
                    }
                }

                @Override
                public void onSearchError(com.yandex.runtime.Error error) {
                }
            });
        }
    }

    public void setOnClickReadyButton(OnClickReadyButton onClickReadyButton) {
        this.onClickReadyButton = onClickReadyButton;
    }

    /**
     * A selection event refreshes the history log and closes this screen.
     */
    public void onEvent(SearchAddressEvent event) {
        updateHistory();
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    public void onEvent(NetworkConnectionEvent event) {
        // On reconnect with the field focused, the current text goes back through
        // afterTextChanged, which cancels the old search and submits a new one.
        if (event.connected && searchAddressSearchEditText.hasFocus()) {
            afterTextChanged(searchAddressSearchEditText.getText());
        }
    }

    /**
     * Lets callers tell which end of the route this picker serves.
     */
    public PointType getPointType() {
        return pointType;
    }

    public void setOnAddressSelected(OnAddressSelected onAddressSelected) {
        this.onAddressSelected = onAddressSelected;
    }

    private void startSearch(final String textSearch) {
        Point position = myPosition;
        if (position != null) {
            // On success the spinner gives way to the icon and the results go to the list. On
            // error the spinner stays visible and the icon hidden until the next text change.
            session = searchManager.submit(textSearch, position, getSearchOptions(), new Session.SearchListener() {
                @Override
                public void onSearchResponse(Response response) {
                    searchAddressImageView.setVisibility(View.VISIBLE);
                    searchAddressSearchProgressBar.setVisibility(View.GONE);
                    updateSearchAddressList(textSearch, response);
                }

                @Override
                public void onSearchError(com.yandex.runtime.Error error) {
                    searchAddressImageView.setVisibility(View.GONE);
                    searchAddressSearchProgressBar.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Delivers a search response, and is called from startSearch's listener. A response with no
     * children changes nothing, so the list keeps its previous results.
     */
    public void updateSearchAddressList(final String textSearch, final Response response) {
        if (!isAdded()) return;
        if (response.getCollection().getChildren().size() > 0) {
            // The worker thread does nothing but post back to the UI thread. The activity is read
            // here, before the thread starts, and the posted work checks isAdded again.
            final Activity activity = getActivity();
            new Thread() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) return;
                            // After a result has been picked, the found-variant fragment is
                            // visible, so the list stays hidden and only the data of both
                            // fragments is refreshed; otherwise the list is shown.
                            if (searchAddressFoundVariantFragment == null
                                    || searchAddressFoundVariantFragment.isHidden()) {
                                setSearchAddressListFragmentVisible(true);
                            }
                            searchAddressListFragment.updateData(textSearch, response.getCollection().getChildren());
                            if (searchAddressFoundVariantFragment != null) {
                                searchAddressFoundVariantFragment.updateData(
                                        textSearch, response.getCollection().getChildren());
                            }
                        }
                    });
                }
            }.start();
        }
    }

    private SearchOptions getSearchOptions() {
        SearchOptions options = new SearchOptions();
        // Search types are bit flags, so OR-ing GEO and BIZ requests both kinds of result in one
        // query.
        options.setSearchTypes(SearchType.GEO.value | SearchType.BIZ.value);
        if (myPosition != null) {
            options.setUserPosition(myPosition);
        }
        return options;
    }

    /**
     * Each visibility setter commits its own transaction, so a series of calls produces a series
     * of commits applied in order.
     */
    public void setSearchAddressListFragmentVisible(final boolean visible) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (visible) {
            fragmentTransaction.show(searchAddressListFragment);
        } else {
            fragmentTransaction.hide(searchAddressListFragment);
        }
        fragmentTransaction.commit();
    }

    public void setSearchAddressFoundVariantFragmentVisible(boolean visible) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // The found-variant fragment is created lazily on the first call, even a hide call, and
        // added to the shared container in the same transaction.
        if (searchAddressFoundVariantFragment == null) {
            searchAddressFoundVariantFragment =
                    SearchAddressFoundVariantFragment.newInstance(pointType, myPosition);
            fragmentTransaction.add(R.id.searchAddressContainer, searchAddressFoundVariantFragment);
        }
        if (visible) {
            fragmentTransaction.show(searchAddressFoundVariantFragment);
        } else {
            fragmentTransaction.hide(searchAddressFoundVariantFragment);
        }
        fragmentTransaction.commit();
    }

    public void setSearchAddressDefaultFragmentVisible(final boolean visible) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (visible) {
            fragmentTransaction.show(searchAddressDefaultFragment);
        } else {
            fragmentTransaction.hide(searchAddressDefaultFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onItemClick(final GeoObject geoObject) {
        // A null object is still stored as the result, but the UI is left unchanged.
        resultGeoObject = geoObject;

        if (geoObject != null) {
            Log.d("YBus", "Click=" + geoObject.getName());

            // setText fires afterTextChanged, which cancels the current search, submits one for
            // the picked name and shows the list. The hide calls below then replace the list with
            // the found-variant fragment, which later receives that search's results. setSelection
            // moves the cursor to the end of the name.
            searchAddressSearchEditText.setText(geoObject.getName());
            searchAddressSearchEditText.setSelection(geoObject.getName().length());
            searchAddressSearchButtonStop.setVisibility(View.GONE);
            isSearchActive.set(false);
            setSearchAddressListFragmentVisible(false);
            setSearchAddressDefaultFragmentVisible(false);
            setSearchAddressFoundVariantFragmentVisible(true);
            KeyboardHelper.hideSystemKeyboard(getActivity(), searchAddressSearchEditText);
        }
    }

    @OnClick(R.id.searchAddressSearchButtonStop)
    public void onClickSearchStop() {
        // Clearing the text runs the empty branch of afterTextChanged first. The explicit resets
        // after it also restore the icon and spinner, which that branch leaves alone.
        if (session != null) session.cancel();
        isSearchActive.set(false);
        searchAddressSearchEditText.setText("");

        searchAddressImageView.setVisibility(View.VISIBLE);
        searchAddressSearchProgressBar.setVisibility(View.GONE);
        searchAddressSearchButtonStop.setVisibility(View.GONE);

        setSearchAddressDefaultFragmentVisible(true);
        setSearchAddressFoundVariantFragmentVisible(false);
        setSearchAddressListFragmentVisible(false);
    }

    public void updateHistory() {
        // Builds a fresh history manager on each call; the recent items are only written to the
        // log, and nothing on screen uses them.
        HistoryManager mHistoryManager = MapKitFactory.getInstance().createHistoryManager(20);
        mHistoryManager.selectRecent(0, new HistoryManager.HistoryListener() {
            @Override
            public void onHistoryResponse(List<HistoryItem> list) {
                for (HistoryItem hi : list) {
                    Log.d("YBus", "history = " + hi.getSpannableString());
                }
            }

            @Override
            public void onHistoryError(com.yandex.runtime.Error error) {
                Log.d("YBus", "error" + error.toString());
            }
        });
    }

    /**
     * Says which end of the route the picked address is for, which decides the toolbar title and
     * the A/B label in the metrics event.
     */
    public enum PointType {
        POINT_FROM,
        POINT_TO
    }

    /**
     * Callback for handing back a picked address together with the route point it belongs to.
     */
    public interface OnAddressSelected {
        public void onAddressSelected(SearchAddressFragment.PointType pointType, GeoObject geoObject);
    }

}
