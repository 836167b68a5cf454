/*
 * Runs the main map screen. onCreate sets up the map kit, location tracking, the vehicle, hotspot
 * and city overlays, and the tracking and ad libraries; onStart/onStop and onResume/onPause then
 * start and stop each of these in pairs. Map taps, overlay picks, card taps and EventBus events
 * all lead to startUpdatingFooter, which puts a card into the sliding panel and schedules
 * FooterUpdateRunnable to rebuild it every 60 seconds. The panel's slide and state callbacks move
 * the card header, fading edge, toolbar, map and button opacity. Shared state includes
 * cardViewWrapper, the overlays' checked objects and the cardUpdateHandler queue, which hideFooter
 * empties. A long tap offers a route to or from the user's location, and the search box filters
 * the vehicle overlay.
 */
package ru.yandex.yandexbus.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.mobileapptracker.MobileAppTracker;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;
import com.sothree.slidinguppanel.LockableScrollView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.yandex.auth.YandexAccountManager;
import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.location.LocationStatus;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.maps.bookmarks.BookmarkManagerFactory;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.promolib.YPLAdPromoter;
import com.yandex.promolib.YPLBannerLayoutParams;
import com.yandex.promolib.YPLConfiguration;
import com.yandex.runtime.image.ImageProvider;

import de.greenrobot.event.EventBus;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.bookmarks.TransportBookmarkManager;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.model.Geometry;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.LoadingError;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.model.VehiclesResponse;
import ru.yandex.yandexbus.model.db.StoredRoute;
import ru.yandex.yandexbus.overlay.CityMarksOverlay;
import ru.yandex.yandexbus.overlay.hotspot.HotspotCardItem;
import ru.yandex.yandexbus.overlay.hotspot.HotspotOverlay;
import ru.yandex.yandexbus.overlay.vehicle.VehicleCardItem;
import ru.yandex.yandexbus.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.task.ConfigTask;
import ru.yandex.yandexbus.task.MATInitTask;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.utils.events.HotspotTapEvent;
import ru.yandex.yandexbus.inhouse.utils.events.NetworkConnectionEvent;
import ru.yandex.yandexbus.utils.events.StopFeedbackEvent;
import ru.yandex.yandexbus.utils.events.VehicleFeedbackEvent;
import ru.yandex.yandexbus.utils.events.VehicleTapEvent;
import ru.yandex.yandexbus.utils.helper.SearchAddressHistoryHelper;
import ru.yandex.yandexbus.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.utils.util.AuthUtil;
import ru.yandex.yandexbus.utils.util.DialogUtil;
import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.HttpUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.util.SearchManagerUtil;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.util.UiUtil;
import ru.yandex.yandexbus.utils.util.UpdateApplicationUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;
import ru.yandex.yandexbus.utils.yandex.PlacemarkLocationListener;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;
import ru.yandex.yandexbus.view.rate.RateApp;

/**
 * Serves as both the ad banner's presentation listener and the panel's slide listener, so banner
 * placement and panel motion both read the footer views this activity holds.
 */
public class BusActivity extends ActionBarActivity implements YPLBannerLayoutParams.PresentationListener, SlidingUpPanelLayout.PanelSlideListener {

    /**
     * Request code for SettingsActivity; an OK result sets regionChanged, so the next resume moves
     * the camera to the chosen region.
     */
    public static final int SETTINGS_REQUEST_CODE = 123;
    /**
     * The keys at this line and the next two store the camera target and zoom in shared
     * preferences as strings. onPause writes them and onStart parses them back.
     */
    public static final String SAVED_LAT_KEY = "lat";
    public static final String SAVED_LON_KEY = "lon";
    public static final String SAVED_ZOOM_KEY = "zoom";
    /**
     * Zoom used when the map is first centred on a location fix or on the region centre after
     * location is found to be unavailable.
     */
    public static final float STARTUP_ZOOM_VALUE = 16;
    /**
     * Extras carrying the user's position to FavoriteActivity; they are only added when a location
     * fix exists.
     */
    public static final String LATITUDE_EXTRA = "extra.latitude";
    public static final String LONGITUDE_EXTRA = "extra.longitude";
    public static final int FAVORITE_REQUEST_CODE = 124;
    /**
     * Milliseconds between card refreshes, so an open card is rebuilt about once a minute.
     */
    public static final int CARD_UPDATE_INTERVAL = 60000;

    @InjectView(R.id.map) public MapView map;
    @InjectView(R.id.reloadAlertButton) public ImageButton reloadAlertButton;

    private LocationManager locationManager;
    private PlacemarkLocationListener locationListener;

    /**
     * Set by an OK result from settings; onStart then skips restoring the saved camera, and
     * onResume moves to the region centre and clears the flag.
     */
    private boolean regionChanged = false;

    /**
     * fromFavoritesReuslt blocks the saved-camera restore in onStart after a favorites result.
     * footerClicked decides whether an expanded panel is reported as a tap or a swipe.
     */
    private boolean fromFavoritesReuslt, footerClicked = false;

    @InjectView(R.id.my_location_map_button) public View myLocationMapButton;
    @InjectView(R.id.zoom_in_button) public View zoomInButton;
    @InjectView(R.id.zoom_out_button) public View zoomOutButton;

    @InjectView(R.id.search_box_layout) public View searchBoxLayout;
    @InjectView(R.id.search_box_text_layout) public LinearLayout searchBoxTextLayout;
    @InjectView(R.id.search_box) public EditText searchBox;

    @InjectView(R.id.action_bar) public Toolbar actionBar;
    @InjectView(R.id.errorAlertTextView) public TextView errorAlertTextView;
    @InjectView(R.id.error_alert_layout) public LinearLayout errorAlertLayout;
    @InjectView(R.id.footer_content) public FrameLayout footerContent;
    @InjectView(R.id.footer_scrollable_layout) public LockableScrollView footerScrollableLayout;
    @InjectView(R.id.card_header) public View cardHeader;
    @InjectView(R.id.card_header_text) public TextView cardHeaderText;
    @InjectView(R.id.sliding_panel) public SlidingUpPanelLayout slidingUpPanel;
    @InjectView(R.id.favorite_button) public View favoriteButton;
    @InjectView(R.id.jams_button) public View jamsButton;
    @InjectView(R.id.new_favorites_marker) public View newFavoritesMarker;
    @InjectView(R.id.splash_layout) public View splashLayout;
    @InjectView(R.id.sliding_container_fading_edge) public View slidingContainerfadingEdge;
    @InjectView(R.id.favorites_only_button) public View favoritesOnlyButton;
    @InjectView(R.id.route_button) public View routeButton;
    @InjectView(R.id.suggest_clear_button) public ImageButton suggestClearButton;
    @InjectView(R.id.routeLinearLayout) public LinearLayout routeLinearLayout;
    @InjectView(R.id.fromRouteButton) public LinearLayout fromRouteButton;
    @InjectView(R.id.toRouteButton) public LinearLayout toRouteButton;

    /**
     * The question-mark marker placed by a long tap. At most one exists: the long tap removes the
     * old one, and hideRouteLinearLayout removes it and nulls the field.
     */
    private PlacemarkMapObject routePlacemarkMapObject;

    private VehicleOverlay vehicleOverlay;
    private HotspotOverlay hotspotOverlay;
    private CityMarksOverlay cityMarksOverlay;

    /**
     * The card now in the footer; null after uncheckItemAndHideFooter, so showCardHeader then
     * leaves the header text as it is.
     */
    private CardViewWrapper cardViewWrapper;

    /**
     * Kept so the same watcher can be removed in onPause and before a new one is added in
     * setTransportSearchBehaviour; otherwise each resume would stack another watcher.
     */
    private TextWatcher textWatcher;

    /**
     * Header view inside the current card and its measured height; onPanelSlide fades the header
     * and uses the height to work out the footer's top margin.
     */
    private FrameLayout cardItemHeader;
    private int cardItemHeaderHeight;

    /**
     * A card height that arrived while the panel was not collapsed or was still animating. It is
     * applied in onPanelCollapsed; 0 means nothing is pending.
     */
    private int changedCardHeight = 0;

    /**
     * Screen size from UiUtil, cached on first use by getDisplaySize. Index 0 is used as the width
     * and index 1 as the height.
     */
    private int[] displaySize = null;

    private Animation splashAnimation;

    /**
     * Created during field setup, so it posts to the thread that builds the activity. It holds the
     * card refresh runnables that hideFooter and FooterUpdateRunnable clear.
     */
    private Handler cardUpdateHandler = new Handler();

    private MobileAppTracker mat = null;

    /**
     * Times in milliseconds. The splash is forced closed after 9 s if no location callback closes
     * it first. Two taps whose releases fall less than 240 ms apart count as a double tap.
     */
    public static final int SPLASH_DURATION = 9000;
    public static final int SPLASH_ANIMATION_DURATION = 250;
    public static final int CARD_ANIMATION_DURATION = 250;
    public static final int DOUBLE_TAP_DETECTION_TIME = 240;
    private long previousTapTime = 0;


    /**
     * Runs when the splash fade ends. It then decides whether to show the sign-in or start screen
     * and whether to open a hotspot card from a launch link.
     */
    private Animation.AnimationListener splashAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Hides the splash for good and drops the touch-swallowing listener set in onCreate,
            // so the map underneath gets touches again.
            splashLayout.setVisibility(View.GONE);
            splashLayout.setOnTouchListener(null);

            // On the very first launch, or on the first launch after an update, the user is asked
            // to sign in if no token is stored, and is shown the start screen otherwise. Only the
            // first-launch branch initialises the update preferences.
            if (BusApplication.isVeryFirstLaunch()) {
                if (AuthorizationManager.getToken() == null) {
                    AuthUtil.showAuthorizationRequestActivity(BusActivity.this);
                } else {
                    showStartAlertActivity();
                }
                UpdateApplicationUtil.initUpdatePreferences(BusActivity.this);
            } else if (UpdateApplicationUtil.isUpdateApplicationCode(BusActivity.this)) {
                if (AuthorizationManager.getToken() == null) {
                    AuthUtil.showAuthorizationRequestActivity(BusActivity.this);
                } else {
                    showStartAlertActivity();
                }
            }

            Uri data = getIntent().getData();

            // Only a link with this scheme and host opens a stop card; any other link, or none,
            // leaves the map as it is.
            if (data != null && data.getScheme().equals("yandextransport") && data.getHost().equals("show_hotspot_minicard")) {
                Map<String, Object> params = new HashMap<>();
                params.put("utm_source", "yandex.maps");
                LoggingMetricaWrapper.reportEvent("application.open-by-urlscheme", params);

                String id = data.getQueryParameter("hotspotId");
                double lat = 0;
                double lon = 0;
                // Both coordinates come from the query. If either is missing or cannot be parsed,
                // lat is reset to 0. For example, lat=55.7 with lon=abc ends with lat 0 and lon
                // still 0, so no placemark is added below.
                try {
                    lat = Double.parseDouble(data.getQueryParameter("lat"));
                    lon = Double.parseDouble(data.getQueryParameter("lon"));
                } catch (Exception e) {
                    lat = 0;
                }
                // Without a hotspotId nothing is shown. The name is set to a single space because
                // the link carries none.
                if (id != null) {
                    Hotspot hotspot = new Hotspot();
                    hotspot.name = " ";
                    hotspot.id = id;
                    hotspot.point = new Point(lat, lon);

                    // A zero coordinate means there is no usable position. The card is still
                    // opened, but no placemark is added or checked.
                    if (lat != 0 && lon != 0) {
                        // A placemark is added only if the overlay has none with this id, so the
                        // same stop is never added twice before it is checked.
                        if (hotspotOverlay.getPlacemark(hotspot.id) == null)
                            hotspotOverlay.add(hotspot);
                        hotspotOverlay.checkPlacemark(hotspot.id);
                    }

                    checkHotspotItem(new HotspotCardItem(BusActivity.this, hotspot));
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Hides the card panel when the camera's boolean flag is set and the zoom drops below 11. For
     * example, zoom 10.5 with the flag true hides the panel; zoom 12 leaves it.
     */
    private CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraPositionChanged(
                com.yandex.mapkit.map.Map map,
                CameraPosition cameraPosition,
                CameraUpdateSource cameraUpdateSource,
                boolean b) {
            if (b && cameraPosition.getZoom() < 11.f)
                slidingUpPanel.setPanelState(PanelState.HIDDEN);
        }
    };

    /**
     * Moves the toolbar and the traffic button together from the toolbar's translation at
     * construction time to the target. Used to slide the toolbar away and back for the route
     * choice.
     */
    private class ToolbarAnimation extends Animation {
        float mFrom, mTo;

        public ToolbarAnimation(View context, float to) {
            mFrom = context.getTranslationY();
            mTo = to;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation. Going from 0 to -112, the value is -56 at time 0.5.
            final float value =  mFrom + (mTo - mFrom) * interpolatedTime;
            setToolbarTranslationY(value);
            jamsButton.setTranslationY(value);
        }
    }

    /**
     * A plain tap closes the route choice, dismisses the keyboard, clears focus from the search
     * box and closes any open card.
     */
    private InputListener inputListener = new InputListener() {
        @Override
        public void onMapTap(com.yandex.mapkit.map.Map map, Point point) {
            hideRouteLinearLayout();

            // Focus is read twice because hiding the keyboard does not clear it; clearing focus
            // runs the search box's focus listener, which restyles the box.
            if (getCurrentFocus() != null)
                hideKeyboard(getCurrentFocus());

            if (getCurrentFocus() != null)
                getCurrentFocus().clearFocus();

            uncheckItemAndHideFooter();
        }

        @Override
        public void onMapLongTap(final com.yandex.mapkit.map.Map map, final Point point) {
            LoggingMetricaWrapper.reportEvent("map.longtap-route");

            if (getCurrentFocus() != null)
                hideKeyboard(getCurrentFocus());

            if (locationListener.getCurrentLocation() != null) {
                final Point myLocationPosition = locationListener.getCurrentLocation().getPosition();

                if (routePlacemarkMapObject != null)
                    map.getMapObjects().remove(routePlacemarkMapObject);

                routePlacemarkMapObject = map.getMapObjects().addPlacemark(point);
                routePlacemarkMapObject.setIcon(ImageProvider.fromResource(BusActivity.this, R.drawable.map_marker_balloon_question), new PointF(0.5f, 1.0f));

                // A zero latitude or longitude is treated as no position, so the map is not moved
                // for it.
                if (point.getLatitude() != 0 && point.getLongitude() != 0)
                    UiUtil.moveMap(map, point);

                // The listener for the address lookup. On success it shows the route buttons; on
                // failure it shows an error dialog whose button closes the route choice.
                SearchManagerUtil.OnSearchFromToAddressListener onSearchFromToAddressListener = new SearchManagerUtil.OnSearchFromToAddressListener() {

                    @Override
                    public void onAddressSuccess(final GeoObject fromGeoObject, final String fromAddress, final String toAddress) {
                        // A single route object is shared by both buttons. Each click overwrites
                        // every field before the route screen opens, so an earlier click leaves
                        // nothing behind.
                        final StoredRoute storedRoute = new StoredRoute();

                        hideFooter();
                        showRouteLinearLayout();

                        fromRouteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // From the point: departure is the tapped place and destination is
                                // the user's position captured at long-tap time.
                                storedRoute.departureAddress = fromAddress;
                                storedRoute.destinationAddress = toAddress;
                                storedRoute.departureLatitude = point.getLatitude();
                                storedRoute.departureLongitude = point.getLongitude();
                                storedRoute.destinationLatitude = myLocationPosition.getLatitude();
                                storedRoute.destinationLongitude = myLocationPosition.getLongitude();
                                Map<String, Object> params = new HashMap<>();
                                params.put("source", "from");
                                LoggingMetricaWrapper.reportEvent("map.longtap", params);
                                SearchAddressHistoryHelper.insertSearchAddressHistory(fromGeoObject);
                                RouteActivity.show(BusActivity.this, storedRoute, myLocationPosition, true);
                                hideRouteLinearLayout();
                            }
                        });

                        toRouteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // To the point: the same fields reversed, with the user's position
                                // as departure and the tapped place as destination.
                                storedRoute.departureAddress = toAddress;
                                storedRoute.destinationAddress = fromAddress;
                                storedRoute.departureLatitude = myLocationPosition.getLatitude();
                                storedRoute.departureLongitude = myLocationPosition.getLongitude();
                                storedRoute.destinationLatitude = point.getLatitude();
                                storedRoute.destinationLongitude = point.getLongitude();
                                Map<String, Object> params = new HashMap<>();
                                params.put("source", "to");
                                LoggingMetricaWrapper.reportEvent("map.longtap", params);
                                // Both directions record fromGeoObject, the tapped place, in the
                                // search history.
                                SearchAddressHistoryHelper.insertSearchAddressHistory(fromGeoObject);
                                RouteActivity.show(BusActivity.this, storedRoute, myLocationPosition, true);
                                hideRouteLinearLayout();
                            }
                        });
                    }

                    @Override
                    public void onAddressError(com.yandex.runtime.Error error) {
                        DialogUtil.showAddressRouteErrorDialog(BusActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hideRouteLinearLayout();
                            }
                        });
                    }
                };

                SearchManagerUtil.getFromToAddress(point, myLocationPosition, onSearchFromToAddressListener);
            }
        }
    };

    /**
     * Sets up the libraries, location listener, overlays and splash in order. The map kit must be
     * initialised before the location manager and overlays are created from it.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus);

        Fabric.with(this, new Crashlytics());
        ButterKnife.inject(this);

        MapKitFactory.initialize(this);

        String uuid = YandexMetricaInternal.getUuId(this);
        String deviceId = YandexMetricaInternal.getDeviceId(this);

        // Missing tracking ids are passed as empty strings, so the map kit always gets two
        // non-null values.
        MapKitFactory.getInstance().initialize(
                uuid != null ? uuid : "",
                deviceId != null ? deviceId : "");

        BookmarkManagerFactory.initialize(BusApplication.getContext());

        AuthorizationManager.migrationYandexAccountFrom251();

        // The transport bookmark manager is initialised and logged in only when both ids exist.
        if (uuid != null && deviceId != null) {
            TransportBookmarkManager.initialize(uuid, deviceId);
            TransportBookmarkManager.getInstance().login(YandexAccountManager.from(BusApplication.getContext()).getCurrentAccount());
        }

        setSupportActionBar(actionBar);

        // A launcher intent that reaches an activity which is not the task root means the app is
        // already running underneath. Finishing here drops the duplicate. Because finish() is
        // called inside onCreate, the platform goes straight to onDestroy and skips onStart and
        // onResume, which would otherwise use fields this early return leaves unset.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        // Wraps the placemark listener so the first location callback of either kind closes the
        // splash, and so the camera is placed before the parent handles each update.
        locationListener = new PlacemarkLocationListener(this, map.getMap()) {

            // locationMessageAppeared limits the "location not found" toast to once per listener.
            // splashClosed makes tryCloseSplash call closeSplash only once.
            private boolean locationMessageAppeared = false;
            private boolean splashClosed = false;

            @Override
            public void onLocationUpdated(Location location) {
                tryCloseSplash();

                // Runs only while the listener has no current location. It is checked before the
                // super call, so it sees the state from before this update. The local
                // regionChanged hides the activity field of the same name.
                if (getCurrentLocation() == null) {
                    SettingsManager settingsManager = new SettingsManager();
                    boolean regionChanged = settingsManager.setCurrentRegion(location);
                    if (regionChanged) {
                        CityLocationInfo cityInfo = settingsManager.getCurrentRegion();
                        // When the fix changes the region, the camera moves only if it is outside
                        // the new region or zoomed out to 16 or less. When the region is
                        // unchanged, the camera always moves to the fix.
                        if (!cityInfo.isInRange(BusActivity.this.map.getMap().getCameraPosition().getTarget()) || BusActivity.this.map.getMap().getCameraPosition().getZoom() <= STARTUP_ZOOM_VALUE) {
                            UiUtil.moveMap(BusActivity.this.map.getMap(), location.getPosition(), STARTUP_ZOOM_VALUE, false);
                        }
                    } else {
                        UiUtil.moveMap(BusActivity.this.map.getMap(), location.getPosition(), STARTUP_ZOOM_VALUE, false);
                    }
                }

                super.onLocationUpdated(location);
            }

            @Override
            public void onLocationStatusUpdated(LocationStatus locationStatus) {
                tryCloseSplash();

                // The toast appears at most once; the region fallback below runs on every
                // NOT_AVAILABLE status.
                if (locationStatus == LocationStatus.NOT_AVAILABLE && !locationMessageAppeared) {
                    locationMessageAppeared = true;
                    Toast.makeText(BusActivity.this, R.string.location_not_found, Toast.LENGTH_SHORT).show();
                }

                if (locationStatus == LocationStatus.NOT_AVAILABLE) {
                    SettingsManager settingsManager = new SettingsManager();
                    CityLocationInfo cityInfo = settingsManager.getCurrentRegion();
                    // Without location, the camera moves to the stored region's centre at zoom 16
                    // if it is outside that region or at or below the region's own zoom. For
                    // example, region zoom 12 with camera zoom 10 moves it.
                    if (!cityInfo.isInRange(BusActivity.this.map.getMap().getCameraPosition().getTarget()) || BusActivity.this.map.getMap().getCameraPosition().getZoom() <= cityInfo.zoom) {
                        UiUtil.moveMap(BusActivity.this.map.getMap(), cityInfo.center, STARTUP_ZOOM_VALUE, false);
                    }
                }

                super.onLocationStatusUpdated(locationStatus);
            }

            private void tryCloseSplash() {
                if (!splashClosed) {
                    closeSplash();
                    splashClosed = true;
                }
            }
        };

        // Created here but driven in onResume and onPause, where it subscribes and unsubscribes
        // the listener above.
        locationManager = MapKitFactory.getInstance().createLocationManager();

        slidingUpPanel.addPanelSlideListener(this);
        // The footer scroll view is registered so dragging inside the card scrolls the card until
        // it reaches the top, and only then drags the panel.
        slidingUpPanel.setTouchEnabled(true);
        slidingUpPanel.setScrollableView(footerScrollableLayout);

        // Swallows every touch while the splash shows, so the map under it cannot be used; the
        // fade-end listener removes this.
        splashLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Fades the splash from opaque to clear in 250 ms. Fill-after keeps it clear until the end
        // listener sets it to GONE.
        splashAnimation = new AlphaAnimation(1.0f, 0.0f);
        splashAnimation.setDuration(SPLASH_ANIMATION_DURATION);
        splashAnimation.setFillAfter(true);
        splashAnimation.setAnimationListener(splashAnimationListener);

        vehicleOverlay = new VehicleOverlay(this, map.getMap());
        hotspotOverlay = new HotspotOverlay(this, map.getMap());
        // Hotspots are requested at creation, while vehicles are refreshed on every onStart.
        hotspotOverlay.update();

        cityMarksOverlay = new CityMarksOverlay(this, map.getMap());

        map.getMap().setRotateGesturesEnabled(false);

        map.getMap().addInputListener(inputListener);
        map.getMap().addCameraListener(cameraListener);

        footerScrollableLayout.setOnScrollChangedListener(new OnScrollListener());

        MobileAppTracker.init(getApplicationContext(), getString(R.string.mat_advertiser_id), getString(R.string.mat_conversion_key));
        mat = MobileAppTracker.getInstance();
        new MATInitTask(this, mat).execute();

        YPLConfiguration config = YPLAdPromoter.newConfig(this);
        config.setAdsUrl(getString(R.string.promolib_url));
        YPLAdPromoter.tuneByConfig(config);

        // Closes the splash after 9 s if no location callback has closed it. closeSplash checks
        // hasStarted, so a later or second call does not restart the fade.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeSplash();
            }
        }, SPLASH_DURATION);
    }

    /**
     * Starts vehicle movement and refreshes overlays, restores the saved camera, and registers
     * with EventBus. The registrations here are undone in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();

        // The overlay is normally built in onCreate; this only rebuilds it if it is missing.
        if (vehicleOverlay == null) {
            vehicleOverlay = new VehicleOverlay(this, map.getMap());
        }
        vehicleOverlay.startMoving();
        vehicleOverlay.redrawIcons();
        vehicleOverlay.update();

        new ConfigTask(this).execute();

        new FlurryAgent.Builder().build(this, getString(R.string.flurry_key));
        FlurryAgent.onStartSession(this);

        SharedPreferences preferences = BusApplication.getSharedPreferences();
        String lat = preferences.getString(SAVED_LAT_KEY, null);
        String lon = preferences.getString(SAVED_LON_KEY, null);
        String zoom = preferences.getString(SAVED_ZOOM_KEY, null);

        // The saved camera is restored only when all three values exist and neither a region
        // change nor a favorites result is waiting to place the camera. Values are parsed from the
        // strings onPause stored, for example "55.75" back to 55.75.
        if (lat != null && lon != null && zoom != null && !regionChanged && !fromFavoritesReuslt) {
            Point point = new Point(Double.parseDouble(lat), Double.parseDouble(lon));
            UiUtil.moveMapWithGlobalLayoutListener(map, point, Float.parseFloat(zoom), false);
        } else if (!fromFavoritesReuslt) {
            // Reached only while the flag is false, so this always sets it to true.
            fromFavoritesReuslt = !fromFavoritesReuslt ? true : false;
        }

        if (hotspotOverlay != null) {
            hotspotOverlay.redrawIcons();
        }

        LoggingMetricaWrapper.reportEvent("map.appear");

        EventBus.getDefault().register(this);
        // The vehicle overlay takes EventBus events directly, so it is registered and unregistered
        // together with the activity.
        EventBus.getDefault().register(vehicleOverlay);
    }

    /**
     * Resumes the map, location, bookmarks and tracking, checks the network state, and re-arms the
     * search box. Each resume step here has a pause step in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        MapKitFactory.getInstance().onResume();

        map.onResume();

        // Location updates come only between this call and the unsubscribe in onPause.
        locationManager.resume();
        locationManager.subscribeForLocationUpdates(
                20.0, 1000, 20.0, locationListener);

        TransportBookmarkManager.getInstance().onResume();

        YandexMetrica.onResumeActivity(this);

        // Shows the network error if offline. If online, it hides the error and posts a card
        // refresh, which does nothing when no object is checked.
        handlerIsConnected(HttpUtil.isConnected(this));

        LoggingMetricaWrapper.onStartSession(this);

        YPLAdPromoter.getInstance(this).activateContent(this);

        // Consumes the flag set by an OK result from settings. The camera jumps to the stored
        // region at that region's own zoom, and the flag is cleared so this happens once.
        if (regionChanged) {
            SettingsManager settingsManager = new SettingsManager();
            CityLocationInfo cityInfo = settingsManager.getCurrentRegion();

            UiUtil.moveMap(map.getMap(), cityInfo.center, cityInfo.zoom, false);
            regionChanged = false;
        }

        // Every resume starts with no card showing. onPanelHidden then resets the toolbar, map and
        // buttons.
        slidingUpPanel.setPanelState(PanelState.HIDDEN);

        // The panel hands touches on its drag view on to the views in it.

        mat.setReferralSources(this);
        mat.measureSession();

        if (vehicleOverlay != null) {
            vehicleOverlay.updateCurrentRegion();
        }

        // Replaces the text watcher that onPause removed and sets the search box's listeners
        // again.
        setTransportSearchBehaviour();

        // Syncs the traffic and favorites buttons and the traffic layer with settings that may
        // have changed while the activity was away.
        updateView();
        setTrafficVisibility();
    }

    /**
     * Stops location and the map, saves the camera, and closes any card so a refresh cannot fire
     * while the activity is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();

        locationManager.unsubscribe(locationListener);
        locationManager.suspend();

        map.onPause();

        MapKitFactory.getInstance().onPause();

        TransportBookmarkManager.getInstance().onPause();

        YandexMetrica.onPauseActivity(this);

        if (getCurrentFocus() != null)
            getCurrentFocus().clearFocus();

        SharedPreferences preferences = BusApplication.getSharedPreferences();

        // The camera is stored as strings: 55.75 latitude becomes "55.75", and the zoom uses
        // Float.toString. onStart parses them back.
        Point point = map.getMap().getCameraPosition().getTarget();

        preferences.edit()
                .putString(SAVED_LAT_KEY, Double.toString(point.getLatitude()))
                .putString(SAVED_LON_KEY, Double.toString(point.getLongitude()))
                .putString(SAVED_ZOOM_KEY, Float.toString(map.getMap().getCameraPosition().getZoom()))
                .apply();

        LoggingMetricaWrapper.onEndSession(this);

        YPLAdPromoter.getInstance(this).deactivateContent(this);

        // Also clears pending card refreshes through hideFooter.
        uncheckItemAndHideFooter();

        if (textWatcher != null) {
            searchBox.removeTextChangedListener(textWatcher);
        }

        slidingUpPanel.setPanelState(PanelState.HIDDEN);
    }

    /**
     * Stops vehicle movement and undoes the EventBus registrations made in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();

        vehicleOverlay.stopMoving();

        uncheckItemAndHideFooter();

        FlurryAgent.onEndSession(this);

        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(vehicleOverlay);
    }

    /**
     * Gets only touches that no view consumed. Two releases less than 240 ms apart zoom in one
     * step: releases at 1000 and 1200 ms zoom in. The time is updated on every release, so three
     * quick taps zoom in twice.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            long currentTapTime = Calendar.getInstance().getTimeInMillis();
            if (currentTapTime - previousTapTime < DOUBLE_TAP_DETECTION_TIME) {
                onZoomInClicked(zoomInButton);
            }
            previousTapTime = currentTapTime;
        }
        // The event is never marked as handled, so default handling still runs.
        return false;
    }

    /**
     * Only OK results are handled. The request code picks settings, favorites, saved credentials
     * or the start screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == SETTINGS_REQUEST_CODE) {
                RateApp.tryShowAlert(this);
                // Handled later by onResume, which moves the camera to the new region.
                regionChanged = true;
            } else if (requestCode == FAVORITE_REQUEST_CODE) {
                // The result carries a stop and possibly a vehicle. A vehicle opens its card,
                // using the stop only to centre the map; without one, the stop's card opens.
                fromFavoritesReuslt = true;
                Hotspot hotspot = data.getParcelableExtra("extra.stop_id");
                Vehicle vehicle = data.getParcelableExtra("extra.vehicle_id");

                if (vehicle == null) {
                    onHotspotFromResult(hotspot, "favorites");
                } else {
                    onVehicleInFavoritesClicked(vehicle, hotspot);
                }
            } else if (requestCode == 201) {
                // Stores the returned credentials, then opens the card of a stop waiting to be
                // bookmarked, if there is one.
                AuthorizationManager.saveCredentials(data);
                Hotspot hotspot = HotspotCardItem.bookmarkSavedHotspot();
                if (hotspot != null) {
                    onHotspotFromResult(hotspot, "favorites");
                }
            } else if (requestCode == 125) {
                showStartAlertActivity();
            }
        }
    }

    /**
     * Back closes the card first, then the route choice, and only then leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (!(slidingUpPanel.getPanelState() == PanelState.HIDDEN)) {
            uncheckItemAndHideFooter();
        } else if (routeLinearLayout.getVisibility() == View.VISIBLE) {
            hideRouteLinearLayout();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Raises the banner above the footer by the footer's measured height while the footer is
     * visible; otherwise it uses default placement.
     */
    @Override
    public YPLBannerLayoutParams onPreStartPresentation(Bundle bundle) {
        YPLBannerLayoutParams bannerLayoutParams = new YPLBannerLayoutParams();
        if (footerContent.getVisibility() == View.VISIBLE) {
            bannerLayoutParams.setBottomVerticalPosition(footerContent.getMeasuredHeight());
        }
        return bannerLayoutParams;
    }

    @Override
    public boolean isAbleToAnnouncements() {
        return true;
    }

    /**
     * Moving between hidden (-1) and collapsed (0), the offset becomes 0..1 and shifts the toolbar
     * and map up by that part of half the panel height, fading the buttons out. For example, -0.25
     * gives 0.75; with a 400-pixel panel that is a shift of -150 and button alpha 0.25.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (slideOffset <= 0.0f) {
            slideOffset = 1.0f + Math.max(slideOffset, -1.0f);
            // Half the panel height is computed in integer division before multiplying, so an odd
            // height such as 401 uses 200.
            setToolbarTranslationY(-slideOffset * (slidingUpPanel.getPanelHeight()/2));
            setMapTranslationY(-slideOffset * (slidingUpPanel.getPanelHeight()/2));
            buttonsOpacity(1 - slideOffset);
        } else if (slideOffset > 0.0f) {
            // Above collapsed, the card header fades out and the footer's top margin grows with
            // the offset. For example, a 112-pixel bar, an 80-pixel header and offset 0.5 give a
            // margin of 16.
            slideOffset = Math.min(slideOffset, 1.0f);

            if (cardItemHeader != null) {
                cardItemHeader.setAlpha((float) 1 - slideOffset);
            }

            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) footerContent.getLayoutParams();
            params.topMargin = (int) ((actionBar.getMeasuredHeight() - cardItemHeaderHeight) * slideOffset);

            footerContent.requestLayout();
        }
    }

    /**
     * Hands each state the panel comes to on to its own handler.
     */
    @Override
    public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        // Any state not listed does nothing.
        switch (newState) {
            case COLLAPSED: onPanelCollapsed(panel); break;
            case EXPANDED: onPanelExpanded(panel); break;
            case ANCHORED: onPanelAnchored(panel); break;
            case HIDDEN: onPanelHidden(panel); break;
        }
    }

    /**
     * A collapsed card cannot scroll, and the buttons stay disabled. A card height that arrived
     * while the panel was moving is applied now and the pending value cleared.
     */
    public void onPanelCollapsed(View panel) {
        expandMap();
        footerContent.setClickable(true);
        if (changedCardHeight > 0) {
            changePanelHeigh(changedCardHeight);
            changedCardHeight = 0;
        }

        hideCardHeader();
        showFadingEdge();
        enableButtons(false);
    }

    /**
     * Reports which object was opened, with a vehicle taking precedence over a stop. Then the card
     * becomes scrollable and its header slides in.
     */
    public void onPanelExpanded(View panel) {
        if (vehicleOverlay.getCheckedObject() != null) {
            final Vehicle vehicle = vehicleOverlay.getCheckedObject();
            final Map<String, Object> params = new HashMap<>();
            // footerClicked is set by onFooterContentClick only when the panel was collapsed;
            // otherwise the expansion is reported as a swipe.
            params.put("action", footerClicked ? "tap" : "swipe");
            params.put("transport_id", vehicle.id);
            params.put("route_id", vehicle.threadId);
            params.put("type", vehicle.type);
            LoggingMetricaWrapper.reportEvent("map.open-transport-view", params);
        } else if (hotspotOverlay.getCheckedObject() != null) {
            final Hotspot hotspot = hotspotOverlay.getCheckedObject();
            final Map<String, Object> params = new HashMap<>();
            params.put("action", footerClicked ? "tap" : "swipe");
            params.put("stop_id", hotspot.id);
            params.put("stop_name", hotspot.name);
            params.put("bookmark", SQLUtil.findStop(hotspot.id) != null);
            LoggingMetricaWrapper.reportEvent("map.open-stop-view", params);
        }

        collapseMap();
        footerContent.setClickable(false);

        showCardHeader();
        showFadingEdge();
        enableButtons(false);
    }

    public void onPanelAnchored(View panel) {
        hideCardHeader();
    }

    /**
     * Puts the screen back to no card: clears the error, the search text and the checked stop,
     * resets translations, and shows and enables the buttons.
     */
    public void onPanelHidden(View panel) {
        hideError();
        if (hotspotOverlay != null) {
            cleanSearchBox();
            hotspotOverlay.uncheckPlacemark();
        }
        hideCardHeader();
        hideFadingEdge();
        setToolbarTranslationY(0);
        setMapTranslationY(0);
        buttonsOpacity(1.0f);
        enableButtons(true);
        // The favorites-only hint is shown once, only for a signed-in user who has saved stops.
        // The offset is the gap from the button's bottom to the screen bottom: a 1920 screen, a
        // top at 1700 and a height of 100 give 120.
        if (!BusApplication.isFavoritesOnlyButtonHintReviewed() && AuthorizationManager.getToken() != null && !SQLUtil.findStops().isEmpty()) {
            int[] coordinates = new int[2];
            favoritesOnlyButton.getLocationOnScreen(coordinates);
            DialogUtil.showFavoritesOnlyHintDialog(this, getDisplaySize()[1] - coordinates[1] - favoritesOnlyButton.getHeight());
            BusApplication.reviewFavoritesOnlyButtonHint();
        }
    }

    /**
     * Settings messages come from this activity's own toggles and possibly from elsewhere. The
     * buttons are refreshed after every message, whatever its kind.
     */
    public void onEvent(SettingsManager.SettingMessage message) {
        switch (message) {
            case JAMS:
                setTrafficVisibility();
                break;
            case FAVORITE:
                hotspotOverlay.redrawIcons();
                vehicleOverlay.updateCurrentRegion();
                break;
            case NEW_BOOKMARK:
                // Marks new bookmarks as unseen, so updateView shows the marker. This case falls
                // through to default, which only breaks.
                BusApplication.newBookmarksAppeared();
                hotspotOverlay.redrawIcons();
            default:
                break;
        }
        updateView();
    }

    /**
     * Any stop or vehicle data arriving clears a shown error.
     */
    public void onEvent(Hotspot hotspot) {
        hideError();
    }

    public void onEvent(Vehicle vehicle) {
        hideError();
    }

    /**
     * A loading error shows the server error with its reload button and closes the card.
     */
    public void onEvent(LoadingError error) {
        showError(getString(R.string.error_server));
        hideFooter();
    }

    /**
     * EventBus calls this on the main thread, as it changes views. The Integer is a new card
     * height. It is applied now only if the panel is collapsed and not animating; otherwise it
     * waits in changedCardHeight for onPanelCollapsed. It reads cardItemHeader, which
     * startUpdatingFooter sets.
     */
    public void onEventMainThread(Integer sizeInt) {
        cardItemHeaderHeight = cardItemHeader.getMeasuredHeight();
        if ((slidingUpPanel.getPanelState() == PanelState.COLLAPSED) && (slidingUpPanel.getAnimation() == null || slidingUpPanel.getAnimation().hasEnded())) {
            changePanelHeigh(sizeInt);
        } else {
            changedCardHeight = sizeInt;
        }
    }

    public void onEvent(HotspotTapEvent hotspotTapEvent) {
        onHotspotInVehicleCardClicked(hotspotTapEvent.hotspot, hotspotTapEvent.source);
    }

    public void onEvent(VehicleTapEvent vehicleTapEvent) {
        onVehicleInStopCardClicked(vehicleTapEvent.vehicle);
    }

    /**
     * Overlay taps arrive here on the main thread, open the card and hide the keyboard.
     */
    public void onEventMainThread(HotspotCardItem item) {
        onHotspotClicked(item);
        hideKeyboard(getCurrentFocus());
    }

    public void onEventMainThread(VehicleCardItem item) {
        onVehicleClicked(item);
        hideKeyboard(getCurrentFocus());
    }

    public void onEventMainThread(VehiclesResponse vehicles) {

    }

    public void onEvent(VehicleFeedbackEvent vehicleFeedbackEvent) {
        onVehicleFeedbackClicked(vehicleFeedbackEvent.vehicle);
    }

    public void onEvent(StopFeedbackEvent stopFeedbackEvent) {
        onStopFeedbackClicked(stopFeedbackEvent.hotspot);
    }

    public void onEvent(NetworkConnectionEvent networkConnectionEvent) {
        handlerIsConnected(networkConnectionEvent.connected);
    }


    /**
     * The footer flag is set only if the tap happens while the panel is collapsed, so the
     * expansion that follows is reported as a tap.
     */
    public void onFooterContentClick(View footer) {
        if ((slidingUpPanel.getPanelState() == PanelState.COLLAPSED))
            footerClicked = true;
        slidingUpPanel.setPanelState(PanelState.EXPANDED);
    }

    public void routeCancelButton(View view) {
        hideRouteLinearLayout();
    }

    /**
     * Opens favorites for a result. onActivityResult handles the stop or vehicle picked there.
     */
    public void onFavoriteClicked(View favorite) {
        Intent intent = new Intent(this, FavoriteActivity.class);

        if (locationListener.getCurrentLocation() != null) {
            final Point point = locationListener.getCurrentLocation().getPosition();
            intent.putExtra(LATITUDE_EXTRA, point.getLatitude());
            intent.putExtra(LONGITUDE_EXTRA, point.getLongitude());
        }

        startActivityForResult(intent, FAVORITE_REQUEST_CODE);
        final Map<String, Object> params = new HashMap<>();
        params.put("authorized", AuthorizationManager.getToken() != null ? "true" : "false");
        LoggingMetricaWrapper.reportEvent("map.open-favorites", params);
    }

    /**
     * Toggles showing only favorite stops, and only for a signed-in user with saved stops.
     * Otherwise the setting is forced off, the button unselected and an explanation dialog shown.
     */
    public void onFavoritesOnlyClicked(final View view) {
        boolean state = false;
        if (SettingsManager.isFavoriteEnabled() == false)
            state = true;

        final Map<String, Object> params = new HashMap<>();

        if(AuthorizationManager.getUserName() != null && SQLUtil.findStops().size() > 0) {
            SettingsManager.setFavoriteEnabled(state);
            // Observers, including onEvent here, redraw hotspots and update the vehicle region for
            // the new setting.
            EventBus.getDefault().post(SettingsManager.SettingMessage.FAVORITE);
            params.put("state", state ? "on" : "off");
            LoggingMetricaWrapper.reportEvent("layers.change-show-favorites", params);
        } else {
            params.put("state", "empty");
            LoggingMetricaWrapper.reportEvent("layers.change-show-favorites", params);
            SettingsManager.setFavoriteEnabled(false);
            view.setSelected(false);
            new InfoDialog.Builder(this)
                    .setImage(R.drawable.illustration_filter_empty)
                    .setMessage(R.string.alert_hide_favorite)
                    .setPositiveButtonBold(true)
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveButton(R.string.acessed_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Scrolls the card to its top on the next pass of the view queue, after any layout in
     * progress, then collapses the panel.
     */
    public void onHeaderBackClicked(View view) {
        footerScrollableLayout.post(new Runnable() {
            @Override
            public void run() {
                footerScrollableLayout.fullScroll(View.FOCUS_UP);
            }
        });
        slidingUpPanel.setPanelState(PanelState.COLLAPSED);
    }

    public void onSearchBoxClicked(View view) {
        searchBox.requestFocus();
    }

    /**
     * Flips the traffic setting. The JAMS message it posts makes onEvent switch the traffic layer
     * and refresh the button.
     */
    public void onJamsClicked(View jams) {
        boolean state = false;
        if (SettingsManager.isJamsEnabled() == false)
            state = true;

        final Map<String, Object> params = new HashMap<>();
        params.put("state", state ? "on" : "off");
        LoggingMetricaWrapper.reportEvent("layers.change-traffic", params);

        SettingsManager.setJamsEnabled(state);
        EventBus.getDefault().post(SettingsManager.SettingMessage.JAMS);
    }

    /**
     * Runs the refresh right away, not through the handler. It clears pending refreshes and
     * rebuilds the card if something is checked.
     */
    public void onReloadClick(View view) {
        new FooterUpdateRunnable().run();
    }

    /**
     * Does nothing without a fix. With one, it centres on the user and updates the stored region
     * from that location.
     */
    public void onMyLocationClicked(View myLocation) {
        if (locationListener.getCurrentLocation() != null) {
            LoggingMetricaWrapper.reportEvent("map.locate-user");
            Location currentLocation = locationListener.getCurrentLocation();
            UiUtil.moveMap(map.getMap(), currentLocation.getPosition());
            new SettingsManager().setCurrentRegion(currentLocation);
        }
    }

    /**
     * The route screen opens either way; myLocation stays null when there is no fix.
     */
    public void onRouteButtonClicked(View routeButton) {
        Point myLocation = null;
        if (locationListener.getCurrentLocation() != null) {
            myLocation = locationListener.getCurrentLocation().getPosition();
        }
        LoggingMetricaWrapper.reportEvent("map.open-route");
        RouteActivity.show(this, myLocation);
    }

    public void onSettingsClick(View view) {
        LoggingMetricaWrapper.reportEvent("map.open-settings");
        Intent intent = new Intent(this, SettingsActivity.class);

        if (locationListener.getCurrentLocation() != null) {
            intent.putExtra("extra.my_location", getMyLocationText());
        }

        this.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
    }

    public void onSuggestClearClicked(View clear) {
        cleanSearchBox();
        searchBox.requestFocus();
        showKeyboard();
    }

    public void cleanSearchBox() {
        searchBox.setText("");
    }

    /**
     * Zoom steps are one level, animated, around the current camera target.
     */
    public void onZoomInClicked(View zoomIn) {
        CameraPosition cameraPosition = map.getMap().getCameraPosition();
        UiUtil.moveMap(map.getMap(), cameraPosition.getTarget(), cameraPosition.getZoom() + 1, true);
        LoggingMetricaWrapper.reportEvent("map.zoom-in");
    }

    public void onZoomOutClicked(View zoomOut) {
        CameraPosition cameraPosition = map.getMap().getCameraPosition();
        UiUtil.moveMap(map.getMap(), cameraPosition.getTarget(), cameraPosition.getZoom() - 1, true);
        LoggingMetricaWrapper.reportEvent("map.zoom-out");
    }

    /**
     * Returns "longitude,latitude" with five decimals, or null without a fix. Locale.ENGLISH keeps
     * the decimal point. For example, lat 55.7558 and lon 37.6176 give "37.61760,55.75580".
     */
    public String getMyLocationText() {
        String locString = null;

        if (locationListener.getCurrentLocation() != null) {
            locString = String.format(Locale.ENGLISH, "%.5f,%.5f",
                locationListener.getCurrentLocation().getPosition().getLongitude(),
                locationListener.getCurrentLocation().getPosition().getLatitude()
            );
        }

        return locString;
    }

    /**
     * Shows the route buttons only if they are hidden. It fades the other buttons out and slides
     * the toolbar, together with the traffic button, up by the toolbar's height.
     */
    private void showRouteLinearLayout() {
        if (routeLinearLayout.getVisibility() == View.GONE) {
            routeLinearLayout.setVisibility(View.VISIBLE);
            buttonsOpacityWithoutJams(0.0f);

            Animation toolbarAnimation = new ToolbarAnimation(actionBar, -actionBar.getHeight());
            toolbarAnimation.setDuration(CARD_ANIMATION_DURATION);
            // Clearing the toolbar's animation first means the new one starts from the current
            // translation, so a hide and show in quick succession do not jump.
            actionBar.clearAnimation();
            actionBar.startAnimation(toolbarAnimation);
        }
    }

    /**
     * Restores the toolbar and buttons only if the route buttons are visible. It always removes
     * the long-tap marker, even when they were already hidden.
     */
    private void hideRouteLinearLayout() {
        if (routeLinearLayout.getVisibility() == View.VISIBLE) {
            routeLinearLayout.setVisibility(View.GONE);
            buttonsOpacityWithoutJams(1.0f);

            Animation toolbarAnimation = new ToolbarAnimation(actionBar, 0);
            toolbarAnimation.setDuration(CARD_ANIMATION_DURATION);
            actionBar.clearAnimation();
            actionBar.startAnimation(toolbarAnimation);
        }
        if (routePlacemarkMapObject != null) {
            map.getMap().getMapObjects().remove(routePlacemarkMapObject);
            routePlacemarkMapObject = null;
        }
    }

    /**
     * Clears any checked stop and puts the vehicle's card in the footer, with the user's position
     * or null. Nothing happens to the footer when the item or its vehicle is null.
     */
    private void checkVehicleItem(VehicleCardItem vehicleCardItem) {
        if (hotspotOverlay != null) {
            hotspotOverlay.uncheckPlacemark();
        }

        LoggingMetricaWrapper.reportEvent("transport.appear");

        if (vehicleCardItem != null && vehicleCardItem.vehicle != null) {
            CardViewWrapper card = vehicleCardItem.getCardView(
                    locationListener.getCurrentLocation() == null ? null : locationListener.getCurrentLocation().getPosition());

            startUpdatingFooter(card);

            // Opening from hidden makes the card unscrollable, and opening while expanded makes it
            // scrollable. These match what the panel callbacks set for collapsed and expanded.
            if ((slidingUpPanel.getPanelState() == PanelState.HIDDEN)) {
                expandMap();
            } else if ((slidingUpPanel.getPanelState() == PanelState.EXPANDED)) {
                collapseMap();
            }
        }
    }

    /**
     * A vehicle tapped on a stop's card: the overlay is filtered by the vehicle's name, its
     * estimated placemark is checked if known, and its card opens collapsed.
     */
    private void onVehicleInStopCardClicked(Vehicle vehicle) {
        final Map<String, Object> params = new HashMap<>();
        params.put("source", "stop-view");
        params.put("transport_id", vehicle.id == null? "" : vehicle.id);
        params.put("route_id", vehicle.threadId);
        params.put("type", vehicle.type);
        LoggingMetricaWrapper.reportEvent("map.show-transport-card", params);

        searchVehicleByName(vehicle.name);

        if (vehicleOverlay != null && vehicle.estimatedVehicleId != null) {
            vehicleOverlay.checkPlacemark(vehicle.estimatedVehicleId);
        }

        // Replaces the vehicle's trajectory with one geometry that holds a single point at (0, 0)
        // before the card is built.
        Geometry trajectory = new Geometry();
        trajectory.coordinates = new ArrayList<>();
        trajectory.coordinates.add(new Point(0, 0));

        vehicle.trajectory = new ArrayList<Geometry>();
        vehicle.trajectory.add(trajectory);

        VehicleCardItem vehicleCardItem = new VehicleCardItem(this, vehicle);

        checkVehicleItem(vehicleCardItem);

        slidingUpPanel.setPanelState(PanelState.COLLAPSED);
    }

    /**
     * Same flow as a vehicle picked on a stop card, but reported as from favorites with an empty
     * transport id. The map centres on the stop, and the panel state is left to checkVehicleItem.
     */
    private void onVehicleInFavoritesClicked(Vehicle vehicle, final Hotspot hotspot) {
        final Map<String, Object> params = new HashMap<>();
        params.put("source", "favorites");
        params.put("transport_id", "");
        params.put("route_id", vehicle.threadId);
        params.put("type", vehicle.type);
        LoggingMetricaWrapper.reportEvent("map.show-transport-card", params);

        searchVehicleByName(vehicle.name);

        if (vehicleOverlay != null && vehicle.estimatedVehicleId != null) {
            vehicleOverlay.checkPlacemark(vehicle.estimatedVehicleId);
        }

        Geometry trajectory = new Geometry();
        trajectory.coordinates = new ArrayList<>();
        trajectory.coordinates.add(new Point(0, 0));

        vehicle.trajectory = new ArrayList<Geometry>();
        vehicle.trajectory.add(trajectory);

        VehicleCardItem vehicleCardItem = new VehicleCardItem(this, vehicle);

        // The move waits for the next layout pass, as the activity may be coming back from
        // favorites. The listener removes itself first so it runs once. The method name differs
        // before API 16.
        if (hotspot.point.getLatitude() != 0 && hotspot.point.getLongitude() != 0) {
            map.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        map.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        map.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    UiUtil.moveMap(map.getMap(), hotspot.point);
                }
            });
        }

        checkVehicleItem(vehicleCardItem);
    }

    /**
     * Opens a stop picked in favorites or after sign-in. The panel is hidden first, so
     * startUpdatingFooter resets its height and collapses it again with the new card.
     */
    private void onHotspotFromResult(Hotspot hotspot, String source) {
        slidingUpPanel.setPanelState(PanelState.HIDDEN);

        if (hotspotOverlay.getPlacemark(hotspot.id) == null)
            hotspotOverlay.add(hotspot);
        hotspotOverlay.checkPlacemark(hotspot.id);

        checkHotspotItem(new HotspotCardItem(this, hotspot));

        // The camera is moved after the next layout pass; a zero coordinate skips the move.
        if (hotspot.point.getLatitude() != 0 && hotspot.point.getLongitude() != 0)
            UiUtil.moveMapWithGlobalLayoutListener(map, hotspot.point);

        hideRouteLinearLayout();

        if (source != null) {
            final Map<String, Object> params = new HashMap<>();
            params.put("source", source);

            params.put("stop_id", hotspot.id);
            params.put("stop_name", hotspot.name);
            params.put("bookmark", SQLUtil.findStop(hotspot.id) != null);
            LoggingMetricaWrapper.reportEvent("map.show-stop-card", params);
        }
    }

    /**
     * A stop tapped on a vehicle card: its placemark is added if absent and checked, and the panel
     * collapsed. The source is reported only when given.
     */
    private void onHotspotInVehicleCardClicked(Hotspot hotspot, String source) {
        if (hotspotOverlay.getPlacemark(hotspot.id) == null)
            hotspotOverlay.add(hotspot);
        hotspotOverlay.checkPlacemark(hotspot.id);

        slidingUpPanel.setPanelState(PanelState.COLLAPSED);

        if (source != null) {
            final Map<String, Object> params = new HashMap<>();
            params.put("source", source);
            params.put("stop_id", hotspot.id);
            params.put("stop_name", hotspot.name);
            params.put("bookmark", SQLUtil.findStop(hotspot.id) != null);
            LoggingMetricaWrapper.reportEvent("map.show-stop-card", params);
        }
    }

    private void onHotspotClicked(HotspotCardItem hotspotCardItem) {
        FlurryAgent.logEvent("onHotspotTap");

        final Map<String, Object> params = new HashMap<>();
        params.put("source", "map");

        params.put("stop_id", hotspotCardItem.getHotspot().id);
        params.put("stop_name", hotspotCardItem.getHotspot().name);
        params.put("bookmark", SQLUtil.findStop(hotspotCardItem.getHotspot().id) != null);
        LoggingMetricaWrapper.reportEvent("map.show-stop-card", params);

        checkHotspotItem(hotspotCardItem);
        hideRouteLinearLayout();
    }

    /**
     * Clears any checked vehicle, puts the stop's card in the footer and centres on the stop
     * unless a coordinate is 0. The card is then left unscrollable.
     */
    private void checkHotspotItem(HotspotCardItem hotspotCardItem) {
        if (vehicleOverlay != null)
            vehicleOverlay.uncheckPlacemark();

        LoggingMetricaWrapper.reportEvent("stop.appear");

        startUpdatingFooter(hotspotCardItem.getCardView());

        if (hotspotCardItem.getHotspot().point.getLatitude() != 0 && hotspotCardItem.getHotspot().point.getLongitude() != 0) {
            UiUtil.moveMap(map.getMap(), hotspotCardItem.getHotspot().point);
        }
        expandMap();
    }

    /**
     * The favorites-only button appears only with a stored token. The new-favorites marker shows
     * while new bookmarks have not been reviewed.
     */
    private void updateView() {
        jamsButton.setSelected(SettingsManager.isJamsEnabled());
        favoritesOnlyButton.setVisibility(AuthorizationManager.getToken() == null ? View.GONE : View.VISIBLE);
        favoritesOnlyButton.setSelected(SettingsManager.isFavoriteEnabled());
        newFavoritesMarker.setVisibility(!BusApplication.isNewBookmarksNotReviewed() ? View.GONE : View.VISIBLE);
    }

    private void setTrafficVisibility() {
        map.getMap().getTrafficLayer().setTrafficVisible(SettingsManager.isJamsEnabled());
    }

    /**
     * A card with cluster items counts as a cluster tap; otherwise it is a single vehicle tap.
     */
    private void onVehicleClicked(VehicleCardItem vehicleCardItem) {
        if (vehicleCardItem.clusterItems != null && vehicleCardItem.clusterItems.size() > 0)
            FlurryAgent.logEvent("onVehicleClusterTap");
        else
            FlurryAgent.logEvent("onVehicleTap");

        final Map<String, Object> params = new HashMap<>();
        params.put("source", "map");
        params.put("transport_id", vehicleCardItem.vehicle.id);
        params.put("route_id", vehicleCardItem.vehicle.threadId);
        params.put("type", vehicleCardItem.vehicle.type);
        LoggingMetricaWrapper.reportEvent("map.show-transport-card", params);

        checkVehicleItem(vehicleCardItem);

        hideRouteLinearLayout();
    }

    private void onStopFeedbackClicked(Hotspot hotspot) {
        final Map<String, Object> params = new HashMap<>();
        params.put("stop_id", hotspot.id);
        params.put("stop_name", hotspot.name);
        LoggingMetricaWrapper.reportEvent("stop.report-problem", params);

        // The stop's pin is written as "longitude,latitude" with full double precision, unlike the
        // five decimals of getMyLocationText.
        String pinLoc = Double.toString(hotspot.point.getLongitude()) + "," + Double.toString(hotspot.point.getLatitude());

        Intent intent = new Intent(this, FeedbackActivity.class);

        if (locationListener.getCurrentLocation() != null) {
            intent.putExtra("extra.location", getMyLocationText());
        }
        intent.putExtra("extra.type", "stop_complaint");
        intent.putExtra("extra.source", "gpsbus-stopcard");
        intent.putExtra("extra.id_field", "stop_id");
        intent.putExtra("extra.pin_location", pinLoc);
        intent.putExtra("extra.id", hotspot.id);

        startActivity(intent);
    }

    private void onVehicleFeedbackClicked(Vehicle vehicle) {
        Map<String, Object> params = new HashMap<>();
        params.put("transport_id", vehicle.id == null ? "" : vehicle.id);
        params.put("route_id", vehicle.threadId == null ? "" : vehicle.threadId);
        LoggingMetricaWrapper.reportEvent("transport.report-problem", params);
        // The pin comes from the vehicle's start point, in longitude,latitude order.
        String pinLoc = Double.toString(vehicle.getStartPoint().getLongitude()) + "," + Double.toString(vehicle.getStartPoint().getLatitude());

        Intent intent = new Intent(this, FeedbackActivity.class);

        if (locationListener.getCurrentLocation() != null) {
            intent.putExtra("extra.location", getMyLocationText());
        }
        intent.putExtra("extra.type", "route_complaint");
        intent.putExtra("extra.source", "gpsbus-route");
        intent.putExtra("extra.id_field", "transport_id");
        intent.putExtra("extra.pin_location", pinLoc);
        intent.putExtra("extra.vehicle_type", vehicle.type);
        intent.putExtra("extra.route_name", vehicle.name);
        intent.putExtra("extra.id", vehicle.id);

        startActivity(intent);
    }

    /**
     * Does nothing while an error is already visible, so a second error keeps the first message.
     * The reload button is hidden only for the network message, matched by its exact text.
     */
    private void showError(String message) {
        if (errorAlertLayout.getVisibility() == View.GONE) {
            LoggingMetricaWrapper.reportEvent("map.error-message");
            errorAlertLayout.setVisibility(View.VISIBLE);
            errorAlertTextView.setText(message);

            if (message.equals(this.getString(R.string.error_network_top))) {
                reloadAlertButton.setVisibility(View.INVISIBLE);
            } else {
                reloadAlertButton.setVisibility(View.VISIBLE);
            }

            // A layout that has never been laid out has height 0. It is measured at full screen
            // width with an unspecified height so the slide starts fully above its final place.
            if (errorAlertLayout.getMeasuredHeight() == 0) {
                int desiredWidth = View.MeasureSpec.makeMeasureSpec(getDisplaySize()[0], View.MeasureSpec.EXACTLY);
                int desiredHeightForUnspecifiedSize = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                errorAlertLayout.measure(desiredWidth, desiredHeightForUnspecifiedSize);
            }

            final Animation a = new TranslateAnimation(0.0f, 0.0f, -errorAlertLayout.getMeasuredHeight(), 0.0f);
            a.setDuration(CARD_ANIMATION_DURATION);
            errorAlertLayout.startAnimation(a);
            // The same animation runs on the traffic button too, so both slide down together.
            jamsButton.startAnimation(a);
        }
    }

    private void hideError() {
        if (errorAlertLayout.getVisibility() == View.VISIBLE) {
            // Slides the error up by its height and sets it to GONE only when the slide ends, so
            // it stays visible during the animation.
            Animation a = new TranslateAnimation(0.0f, 0.0f, 0.0f, -errorAlertLayout.getMeasuredHeight());
            a.setDuration(CARD_ANIMATION_DURATION);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    errorAlertLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            errorAlertLayout.startAnimation(a);
            jamsButton.startAnimation(a);
        }
    }

    private void closeSplash() {
        // hasStarted stays true once the fade has begun, so the timer and the location callbacks
        // can all call this safely and only the first call starts the fade.
        if (!splashAnimation.hasStarted()) {
            splashLayout.startAnimation(splashAnimation);
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A null view means nothing has focus; the keyboard is then left as it is.
        if (view != null)
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchBox, 0);
    }

    /**
     * The span of the map's visible region, for the search requests.
     */
    public String getSpanText() {
        return GeoUtil.getSpanText(this, map.getMap().getVisibleRegion());
    }

    /**
     * The first call asks UiUtil and caches the result, so a later size change is not seen.
     */
    private int[] getDisplaySize() {
        if (displaySize == null)
            displaySize = UiUtil.getDisplaySize(this);
        return displaySize;
    }

    /**
     * Called on every resume, so any previous watcher is removed first. Key, editor and focus
     * listeners are single-valued and simply replaced.
     */
    private void setTransportSearchBehaviour() {
        if (textWatcher != null) {
            searchBox.removeTextChangedListener(textWatcher);
        }

        textWatcher = new TransportSearchTextWatcher();
        searchBox.addTextChangedListener(textWatcher);

        searchBox.setOnFocusChangeListener(new TransportSearchFocusListener());
        searchBox.setOnEditorActionListener(new TransportSearchEditorListener());
        searchBox.setOnKeyListener(new TransportSearchKeyListener());
    }

    /**
     * Nulling the card before hiding means the next showCardHeader keeps the header text as it is.
     */
    private void uncheckItemAndHideFooter() {
        cardViewWrapper = null;
        hideFooter();
    }

    /**
     * Locks the card's scrolling, used when the card is collapsed or freshly opened. collapseMap
     * below unlocks it when the card is expanded.
     */
    private void expandMap() {
        footerScrollableLayout.setScrollingEnabled(false);
    }

    private void collapseMap() {
        footerScrollableLayout.setScrollingEnabled(true);
    }

    private void showStartAlertActivity() {
        final Intent intent = new Intent(this, StartAlertActivity.class);
        startActivity(intent);
    }

    /**
     * Fills the header from the current card if there is one, then slides it down from one header
     * height above. It does nothing if the header is already shown.
     */
    private void showCardHeader()
    {
        if(cardHeader.getVisibility() == View.GONE)
        {
            if(cardViewWrapper != null)
                cardViewWrapper.initCardHeader(cardHeaderText);
            cardHeader.setVisibility(View.VISIBLE);
            final Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            a.setDuration(CARD_ANIMATION_DURATION);
            cardHeader.startAnimation(a);
        }
    }

    private void hideCardHeader()
    {
        // Skipped while any animation is attached to the header, so a hide already in progress is
        // not restarted. The header becomes GONE only at the end of the slide.
        if(cardHeader.getAnimation() == null && cardHeader.getVisibility() == View.VISIBLE)
        {
            final Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            a.setDuration(CARD_ANIMATION_DURATION);
            a.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    cardHeader.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }
            });
            cardHeader.startAnimation(a);
        }
    }

    /**
     * Sets one alpha on every map button, including traffic. The route choice uses the variant
     * without traffic, since the toolbar animation moves that button.
     */
    private void buttonsOpacity(float alpha) {
        buttonsOpacityWithoutJams(alpha);
        jamsButtonOpacity(alpha);
    }

    private void jamsButtonOpacity(float alpha) {
        // Before API 11 views have no alpha property, so the helper library is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            jamsButton.setAlpha(alpha);
        } else {
            ViewHelper.setAlpha(jamsButton, alpha);
        }
    }

    private void buttonsOpacityWithoutJams(float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            zoomInButton.setAlpha(alpha);
            zoomOutButton.setAlpha(alpha);
            myLocationMapButton.setAlpha(alpha);
            favoritesOnlyButton.setAlpha(alpha);
            favoriteButton.setAlpha(alpha);
            newFavoritesMarker.setAlpha(alpha);
            routeButton.setAlpha(alpha);
        } else {
            ViewHelper.setAlpha(zoomInButton, alpha);
            ViewHelper.setAlpha(zoomOutButton, alpha);
            ViewHelper.setAlpha(myLocationMapButton, alpha);
            ViewHelper.setAlpha(favoritesOnlyButton, alpha);
            ViewHelper.setAlpha(favoriteButton, alpha);
            ViewHelper.setAlpha(newFavoritesMarker, alpha);
            ViewHelper.setAlpha(routeButton, alpha);
        }
    }

    private void enableButtons(boolean enable) {
        zoomInButton.setEnabled(enable);
        zoomOutButton.setEnabled(enable);
        myLocationMapButton.setEnabled(enable);
        jamsButton.setEnabled(enable);
        favoritesOnlyButton.setEnabled(enable);
        favoriteButton.setEnabled(enable);
        routeButton.setEnabled(enable);
    }

    /**
     * Filters the vehicle overlay by route name, passing false as the second argument, unlike
     * search() below.
     */
    private void searchVehicleByName(String vehicleName) {
        vehicleOverlay.setFilter(vehicleName, false);
    }

    /**
     * Filters vehicles by the trimmed query, then hides the keyboard and clears focus. The focus
     * listener then restyles the box and recentres it only if the text is empty.
     */
    private void search() {
        final Map<String, Object> params = new HashMap<>();
        params.put("type", "transport");
        LoggingMetricaWrapper.reportEvent("map.search", params);

        vehicleOverlay.setFilter(searchBox.getText().toString().trim(), true);
        hideKeyboard(searchBox);

        if (getCurrentFocus() != null)
            getCurrentFocus().clearFocus();
    }

    /**
     * Before API 11 the translation goes through the animator proxy; after that the view's own
     * property is used.
     */
    private void setToolbarTranslationY(final float translationY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            actionBar.setTranslationY(translationY);
        } else {
            AnimatorProxy.wrap(actionBar).setTranslationY(translationY);
        }
    }

    private void setMapTranslationY(final float translationY)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            map.setTranslationY(translationY);
        } else {
            AnimatorProxy.wrap(map).setTranslationY(translationY);
        }
    }

    /**
     * Animates the panel from its current height to the new one over 300 ms, then re-checks the
     * fading edge for the state the panel is in now.
     */
    private void changePanelHeigh(int size)
    {
        Animation a = new SlidingUpPanelResizeAnimation(slidingUpPanel, size, 300);
        slidingUpPanel.startAnimation(a);

        showFadingEdge();
    }

    /**
     * Installs a new card as the footer's only child with a reset margin, remembers its header,
     * and schedules the first refresh. A hidden panel first gets the anchor height and is
     * collapsed, which runs onPanelCollapsed.
     */
    private void startUpdatingFooter(CardViewWrapper cardViewWrapper)
    {
        this.cardViewWrapper = cardViewWrapper;
        footerContent.removeAllViews();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) footerContent.getLayoutParams();
        // A zero margin undoes the top margin onPanelSlide may have set for the previous card.
        params.topMargin = 0;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;

        footerContent.addView(cardViewWrapper.getCardView());
        cardItemHeader = (FrameLayout) cardViewWrapper.getCardView().findViewById(R.id.card_header);

        if ((slidingUpPanel.getPanelState() == PanelState.HIDDEN)) {
            int anchoredHeight = (int) getResources().getDimension(R.dimen.card_update_anchor_height);

            slidingUpPanel.setPanelHeight(anchoredHeight);
            slidingUpPanel.setPanelState(PanelState.COLLAPSED);
        }

        cardUpdateHandler.postDelayed(new FooterUpdateRunnable(), CARD_UPDATE_INTERVAL);
    }

    /**
     * Removing every callback and message from the card handler ends the refresh loop, as nothing
     * is left to reschedule it.
     */
    private void hideFooter() {
        slidingUpPanel.setPanelState(PanelState.HIDDEN);
        hideCardHeader();
        cardUpdateHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the fade when the card is taller than the visible area plus 10 pixels: half the screen
     * when collapsed and the full screen when expanded. For example, a 1920 screen collapsed gives
     * 970, so a 1200-pixel card shows the fade. In any other state it is hidden.
     */
    private void showFadingEdge() {
        int slidingContainerBorder;
        if ((slidingUpPanel.getPanelState() == PanelState.COLLAPSED)) {
            slidingContainerBorder = getDisplaySize()[1]/2 + 10;
        } else if((slidingUpPanel.getPanelState() == PanelState.EXPANDED)) {
            slidingContainerBorder = getDisplaySize()[1] + 10;
        } else {
            hideFadingEdge();
            return;
        }

        final int footerContentHeight = footerContent.getMeasuredHeight();

        if (slidingContainerBorder < footerContentHeight) {
            slidingContainerfadingEdge.setVisibility(View.VISIBLE);
        } else {
            hideFadingEdge();
        }
    }

    private void hideFadingEdge() {
        slidingContainerfadingEdge.setVisibility(View.GONE);
    }

    /**
     * On reconnect a refresh is posted to rebuild any open card; offline shows the network error,
     * which has no reload button.
     */
    private void handlerIsConnected(boolean isConnected) {
        if (isConnected) {
            hideError();
            cardUpdateHandler.post(new FooterUpdateRunnable());
        } else {
            showError(getString(R.string.error_network_top));
        }
    }

    /**
     * Rebuilds the open card from the overlays' checked object, with a stop taking precedence over
     * a vehicle. While a card exists it reschedules itself every 60 s, and it stops when nothing
     * is checked.
     */
    private class FooterUpdateRunnable implements Runnable {

        @Override
        public void run() {
            // Clears all pending work first, so the scheduling below leaves exactly one refresh
            // waiting.
            cardUpdateHandler.removeCallbacksAndMessages(null);

            CardViewWrapper card = null;

            if (hotspotOverlay.getCheckedObject() != null)
            {
                card = new HotspotCardItem(BusActivity.this, hotspotOverlay.getCheckedObject()).getCardView();
            } else if (vehicleOverlay.getCheckedObject() != null)
            {
                // Without a fix, the vehicle card gets a default Point and not the user's
                // position.
                Point p = new Point();

                if (locationListener.getCurrentLocation() != null)
                    p = locationListener.getCurrentLocation().getPosition();

                card = new VehicleCardItem(BusActivity.this, vehicleOverlay.getCheckedObject()).getCardView(p);
            }

            if (card != null)
            {
                footerContent.removeAllViews();
                View view = card.getCardView();

                footerContent.addView(view);
                cardItemHeader = (FrameLayout) view.findViewById(R.id.card_header);

                // The new header has no alpha set and the margin needs recomputing, so a full
                // slide is replayed for an expanded panel.
                if((slidingUpPanel.getPanelState() == PanelState.EXPANDED)) {
                    onPanelSlide(slidingUpPanel, 1);
                }

                cardUpdateHandler.postDelayed(new FooterUpdateRunnable(), CARD_UPDATE_INTERVAL);
            }
        }
    }

    private class OnScrollListener implements LockableScrollView.OnScrollChangedListener {
        public int cardPadding = 0;

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void onScrollChanged(int t, boolean atTop, boolean isBottom) {
            // At the bottom the fade is hidden and the end of the vehicle or stop card is
            // reported, with the vehicle checked first. Any other scroll position re-checks the
            // fade.
            if(isBottom) {
                hideFadingEdge();
                if (vehicleOverlay.getCheckedPlacemarkId() != null) {
                    LoggingMetricaWrapper.reportEvent("transport.scroll-to-end");
                } else if (hotspotOverlay.getCheckedPlacemarkId() != null) {
                    LoggingMetricaWrapper.reportEvent("stop.scroll-to-end");
                }
            } else {
                showFadingEdge();
            }
        }
    }

    /**
     * Grows or shrinks the panel height, moving the toolbar and map up by half the current height.
     * For example, from 300 to 500 at time 0.5 the height is 400 and the shift -200.
     */
    private class SlidingUpPanelResizeAnimation extends Animation
    {
        private SlidingUpPanelLayout mLayout;
        private float mTo, mFrom;

        public SlidingUpPanelResizeAnimation(SlidingUpPanelLayout layout, float size, int duration) {
            mLayout = layout;
            mTo = size;
            mFrom = mLayout.getPanelHeight();
            setDuration(duration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            float value =  mFrom + (mTo - mFrom) * interpolatedTime;
            mLayout.setPanelHeight((int) value);
            mLayout.requestLayout();
            setToolbarTranslationY(-value/2);
            setMapTranslationY(-value/2);
        }
    }

    private class TransportSearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        /**
         * An empty or all-space query removes the vehicle filter, hides the clear button and
         * refreshes vehicles. Any other text only shows the clear button; the filter is applied
         * when search runs.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            final String searchQuery = charSequence.toString().trim();
            if (searchQuery.length() == 0) {
                vehicleOverlay.removeFilter();
                suggestClearButton.setVisibility(View.GONE);
                vehicleOverlay.update();
            } else {
                suggestClearButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    private class TransportSearchKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Only key presses trigger a search and are consumed. The matching releases and all
            // other keys pass through.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        search();
                        return true;
                    default:
                        break;
                }
            }
            return false;
        }
    }

    private class TransportSearchEditorListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Search, Done and Next all run the search. Every editor action is reported as
            // handled, including ones that do not search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                search();
            }
            return true;
        }
    }

    @SuppressLint("RtlHardcoded")
    private class TransportSearchFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean b) {
            // Focus aligns the text left, shows the edit styling and opens the keyboard. Losing
            // focus dims the text, and the box is recentred only when it is empty, so a typed
            // query stays left-aligned.
            final int searchLeftViewPadding = getResources().getDimensionPixelSize(R.dimen.search_left_view_padding);
            if (b) {
                searchBoxLayout.setBackgroundResource(R.drawable.search_edittext_background_focused);
                searchBoxTextLayout.setGravity(Gravity.LEFT);
                searchBoxTextLayout.setPadding(searchLeftViewPadding, 0, 0, 0);
                searchBox.setTextColor(getResources().getColor(R.color.search_edit_text_text));
                suggestClearButton.setImageResource(R.drawable.delete_button);
                showKeyboard();
            } else {
                searchBoxLayout.setBackgroundResource(R.drawable.search_edittext_background_no_focus);
                searchBox.setTextColor(getResources().getColor(R.color.search_edit_text_disabled_text));
                if ("".equals(searchBox.getText().toString())) {
                    searchBoxTextLayout.setGravity(Gravity.CENTER);
                    searchBoxTextLayout.setPadding(searchLeftViewPadding, 0, 0, 0);
                }
            }
        }
    }
}
