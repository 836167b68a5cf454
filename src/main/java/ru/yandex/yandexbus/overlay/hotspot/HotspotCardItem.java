/*
 * Builds the expandable card shown for a tapped map stop. getCardView returns a wrapper at once
 * with a loading layout and starts a StopTask; when the loaded stop arrives, the callback fills
 * the content and the header according to the stop type: underground, railway, or any other type
 * treated as a road stop. Road stops list their vehicles sorted by ArrivingTimeComparator, each
 * with a bookmark toggle persisted through SQLUtil and reported to analytics. When the user is not
 * logged in, saveHotspot stashes the stop and its connections in static fields, and after login
 * bookmarkSavedHotspot persists that stash once and clears it. Height anchors, load errors,
 * feedback requests and vehicle taps all leave this class as EventBus posts.
 */
package ru.yandex.yandexbus.overlay.hotspot;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.BusApplication;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.LoadingError;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.model.db.StopVehicleConnection;
import ru.yandex.yandexbus.model.db.StoredStop;
import ru.yandex.yandexbus.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.task.StopTask;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.utils.AuthorizationManager;
import ru.yandex.yandexbus.utils.events.StopFeedbackEvent;
import ru.yandex.yandexbus.utils.events.VehicleTapEvent;
import ru.yandex.yandexbus.utils.ui.CardHeaderInitializer;
import ru.yandex.yandexbus.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil;
import ru.yandex.yandexbus.inhouse.utils.util.DrawableUtil;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.util.UiUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;

public class HotspotCardItem {
    /**
     * The activity supplies the layout inflater, resources and strings, and is the parent for the
     * auth dialog and the login screen.
     */
    private final Activity context;

    /**
     * The stop passed in before loading. Its id drives the load task and the favorites lookup in
     * fillRoadCardView, while the card body is drawn from the loaded result.
     */
    private Hotspot hotspot;

    /**
     * Static stash shared by all instances and kept for the life of the process. saveHotspot sets
     * it before login, and bookmarkSavedHotspot consumes it and resets it to null.
     */
    private static Hotspot savedHotspot;
    private static List<StopVehicleConnection> savedVehicleConnections;

    /**
     * Gives the wrapper the stop name from the constructor argument, so a header title exists
     * before the background load finishes.
     */
    private CardHeaderInitializer cardHeaderInitializer = new CardHeaderInitializer() {
        @Override
        public void initCardHeader(TextView textView) {
            textView.setText(hotspot.name);
        }
    };

    public HotspotCardItem(Activity context, Hotspot hotspot) {
        this.context = context;
        this.hotspot = hotspot;
    }

    public Hotspot getHotspot() {
        return hotspot;
    }

    /**
     * Each call inflates a new card and starts a new load, so callers should keep the returned
     * wrapper rather than call this again. The first post is a Float, since getDimension returns
     * float, so only subscribers to that type receive it.
     */
    public CardViewWrapper getCardView() {
        EventBus.getDefault().post(context.getResources().
                getDimension(R.dimen.card_update_anchor_height));
        // Inflated without a parent, so the header container's layout params are set explicitly
        // below rather than taken from a root.
        final ViewGroup cardView = (ViewGroup) context.getLayoutInflater()
                .inflate(R.layout.card_layout, null, false);
        final ViewGroup cardHeader = (ViewGroup) cardView.findViewById(R.id.card_header);
        StopTask stopTask = new StopTask(context, hotspot.id,
                new AsyncTaskCallback<Hotspot>() {
                    @Override
                    public void onResult(Hotspot result) {
                        // A null result leaves the spinner showing, and no error event is posted
                        // here; only onError posts LoadingError.
                        if (result != null) {
                            fillCardContent(result, cardView);
                            final View header = context.getLayoutInflater()
                                    .inflate(R.layout.stop_list_header, null, false);
                            header.setLayoutParams(new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            // The container first wraps its content so the first layout pass
                            // measures it against the newly added header.
                            cardHeader.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            // The real header height is only known after layout, so sizing waits
                            // for the first global layout callback.
                            header.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new ViewTreeObserver.OnGlobalLayoutListener() {
                                        public void onGlobalLayout() {
                                            // The listener removes itself on its first call so the
                                            // resize runs once. The removal method name differs by
                                            // API level, and API 16 introduced
                                            // removeOnGlobalLayoutListener.
                                            if (Build.VERSION.SDK_INT >= 16) {
                                                header.getViewTreeObserver()
                                                        .removeOnGlobalLayoutListener(this);
                                            } else {
                                                header.getViewTreeObserver()
                                                        .removeGlobalOnLayoutListener(this);
                                            }
                                            // The container gets an exact height one pixel less
                                            // than the header's. For example, a 120 px header
                                            // gives a fixed 119 px container.
                                            int headerHeight = header.getHeight() - 1;
                                            int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                                                    View.MeasureSpec.UNSPECIFIED);
                                            int heightSpec = View.MeasureSpec.makeMeasureSpec(
                                                    headerHeight, View.MeasureSpec.EXACTLY);
                                            cardHeader.measure(widthSpec, heightSpec);
                                            cardHeader.setLayoutParams(new LinearLayout
                                                    .LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    headerHeight));
                                            // Posts half of the second element of
                                            // UiUtil.getDisplaySize(context) as a new anchor value
                                            // once the header size is fixed.
                                            EventBus.getDefault().post(
                                                    UiUtil.getDisplaySize(context)[1] / 2);
                                        }
                                    });
                            // The header texts are set before the view is attached, so the pending
                            // layout pass measures the final content.
                            fillCardHeader(result, header);
                            cardHeader.addView(header);
                            cardHeader.invalidate();
                        }
                    }

                    @Override
                    public void onError() {
                        EventBus.getDefault().post(new LoadingError());
                    }
                });
        // The task runs in the background. The wrapper is returned before either callback fires.
        stopTask.execute();
        CardViewWrapper wrapper = new CardViewWrapper(cardView);
        wrapper.setCardHeaderInitializer(cardHeaderInitializer);
        return wrapper;
    }

    /**
     * Sets the stop name and then varies the icon and layout by type. Underground stops show the
     * first transport's line name and a region-specific metro icon, railway stops show a fixed
     * icon, and other types let the name fill the row.
     */
    private void fillCardHeader(Hotspot hotspot, View header) {
        TextView name = (TextView) header.findViewById(R.id.stop_name);
        name.setText(hotspot.name);

        if ("underground".equals(hotspot.type)) {
            // An underground stop without transport shows only its name, with the line text and
            // icon left as the layout defines them.
            if (hotspot.transport != null && !hotspot.transport.isEmpty()) {
                Vehicle transport = hotspot.transport.get(0);
                TextView lineName = (TextView) header.findViewById(R.id.underground_line_name_text);
                lineName.setVisibility(View.VISIBLE);
                lineName.setText(transport.name);

                SettingsManager settingsManager = new SettingsManager();
                // The region found for the stop's point picks the icon style. The line color must
                // be a string that Color.parseColor accepts, such as "#RRGGBB", or that call
                // throws IllegalArgumentException.
                CityLocationInfo currentRegion = settingsManager.getRegion(hotspot.point);
                int regionId = currentRegion.id;

                ImageView stop_icon = (ImageView) header.findViewById(R.id.stop_icon);
                stop_icon.setVisibility(View.VISIBLE);
                DrawableUtil.fillCardMetroIcon(context, stop_icon, regionId,
                        Color.parseColor(transport.color));
            }
        } else if ("railway".equals(hotspot.type)) {
            ImageView stop_icon = (ImageView) header.findViewById(R.id.stop_icon);
            stop_icon.setVisibility(View.VISIBLE);
            stop_icon.setImageResource(R.drawable.ic_railroads);
        } else {
            // No icon is shown for this type, so the name is stretched to the full row width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            name.setLayoutParams(lp);
        }
    }

    /**
     * Switches the card from loading to loaded state, adds the type-specific body, and enables the
     * feedback button for every stop type.
     */
    private void fillCardContent(final Hotspot hotspot, ViewGroup cardView) {
        View loadingSpinner = cardView.findViewById(R.id.loading_spinner);
        // Any running spinner animation is stopped before the view is hidden.
        loadingSpinner.clearAnimation();
        loadingSpinner.setVisibility(View.GONE);
        cardView.findViewById(R.id.card_layout).setVisibility(View.VISIBLE);

        if ("underground".equals(hotspot.type)) {
            fillUndergroundCardView(hotspot, cardView);
        } else if ("railway".equals(hotspot.type)) {
            fillRailwayCardView(hotspot, cardView);
        } else {
            fillRoadCardView(hotspot, cardView);
        }

        View feedbackButton = cardView.findViewById(R.id.feedback_button);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StopFeedbackEvent(hotspot));
            }
        });
        feedbackButton.setVisibility(View.VISIBLE);
    }

    private void fillUndergroundCardView(Hotspot hotspot, ViewGroup cardView) {
        // The underground body is a single button that launches another installed application by
        // its package name through ApplicationsUtil.
        View undergroundButtonLayout = context.getLayoutInflater()
                .inflate(R.layout.underground_button, null);
        View undergroundButton = undergroundButtonLayout.findViewById(R.id.underground_button);
        undergroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationsUtil.openApplication(context, "ru.yandex.metro");
            }
        });
        ViewGroup cardContentView = (ViewGroup) cardView.findViewById(R.id.card_content);
        cardContentView.addView(undergroundButtonLayout);
    }

    /**
     * Adds one row per train, showing its route and scheduled time, followed by a button that
     * opens an external schedule application.
     */
    private void fillRailwayCardView(Hotspot hotspot, ViewGroup cardView) {
        LinearLayout cardContent = (LinearLayout) cardView.findViewById(R.id.card_content);
        ViewGroup trainsList = (ViewGroup) context.getLayoutInflater()
                .inflate(R.layout.railway_items_list, cardContent, false);
        // A null transport list is treated as empty, so the card then shows only the button.
        for (final Vehicle train : hotspot.transport != null ? hotspot.transport : Collections.<Vehicle>emptyList()) {
            View view = context.getLayoutInflater().inflate(R.layout.railway_list_item, trainsList,
                    false);
            TextView route = (TextView) view.findViewById(R.id.railway_vehicle_route_text);
            route.setText(getRailwayRouteText(context, train));
            TextView name = (TextView) view.findViewById(R.id.railway_vehicle_time_text);
            name.setText(train.scheduleTime);
            View separator = view.findViewById(R.id.separator);
            // The first train is matched by reference to the list's first element, and its top
            // divider is hidden.
            separator.setVisibility(train == hotspot.transport.get(0) ? View.GONE : View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a train row posts that train in a VehicleTapEvent.
                    EventBus.getDefault().post(new VehicleTapEvent(train));
                }
            });
            trainsList.addView(view);
        }
        cardContent.addView(trainsList);
        View railwayButtonLayout = context.getLayoutInflater()
                .inflate(R.layout.railway_button, null);
        View railwayButton = railwayButtonLayout.findViewById(R.id.railway_button);
        railwayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationsUtil.openApplication(context, "ru.yandex.rasp");
            }
        });
        cardContent.addView(railwayButtonLayout);
    }

    private String getRailwayRouteText(Context context, Vehicle railwayTrain) {
        // The route is shown only when there are at least two essential stops. It uses the first
        // and the last: for example, stops A, B and C give the format string filled with A and C.
        // Otherwise the route text is empty.
        if (railwayTrain.essentialStops != null && railwayTrain.essentialStops.size() >= 2) {
            return context.getString(R.string.railway_route_format,
                                     railwayTrain.essentialStops.get(0).name,
                                     railwayTrain.essentialStops.get(railwayTrain.essentialStops.size() - 1).name);
        } else {
            return "";
        }
    }

    /**
     * Builds one connection per vehicle in hotspot.transport, which must be non-null. The toggled
     * vehicle takes isChecked and the others keep their stored favorite state. Example: vehicles
     * A, B and C with stored favorites [B], toggling A with true, give A true, B true and C false.
     */
    public List<StopVehicleConnection> getVehicleConnections(Hotspot hotspot,
            String checkedVehicleThreadId, boolean isChecked) {
        List<String> favoriteVehicleIds = SQLUtil.getConnections(hotspot.id);
        List<StopVehicleConnection> connections = new ArrayList<StopVehicleConnection>();
        for (Vehicle vehicle : hotspot.transport) {
            boolean isConnected;
            // Calls equals on each vehicle's threadId, so every vehicle in the list needs a
            // non-null threadId.
            if (vehicle.threadId.equals(checkedVehicleThreadId)){
                isConnected = isChecked;
            } else {
                isConnected = favoriteVehicleIds.contains(vehicle.threadId);
            }
            connections.add(new StopVehicleConnection(vehicle.threadId, hotspot.id, isConnected));
        }
        return connections;
    }

    /**
     * Stores the stop for the current user name with an empty user-defined name, replacing its
     * favorite connections with the given list through SQLUtil.
     */
    public static void bookmarkHotspot(
            Hotspot hotspot, List<StopVehicleConnection> vehicleConnections) {
        StoredStop storedStop = hotspot.storedStop(AuthorizationManager.getUserName());
        storedStop.userDefinedName = "";
        SQLUtil.saveFavouriteHotspot(storedStop, vehicleConnections);
    }

    /**
     * Merges the stash into what is already stored. It starts from the stored connections for the
     * stop and appends each stashed connection whose vehicle id is not already a stored favorite,
     * stamping it with the now-current user name. Example: stored favorites [B] and stash [A, B]
     * add only A. The stash is cleared whether or not it existed, so a second call returns null.
     */
    public static Hotspot bookmarkSavedHotspot() {
        Hotspot result = null;
        if (savedHotspot != null && savedVehicleConnections != null) {
            List<StopVehicleConnection> bookmarkedConnections =
                    SQLUtil.findConnections(savedHotspot.id);
            List<String> bookmarkedConnectionsIds = SQLUtil.getConnections(savedHotspot.id);
            for (StopVehicleConnection connection : savedVehicleConnections) {
                // The user name is set on every stashed connection, including those that are then
                // skipped.
                connection.username = AuthorizationManager.getUserName();
                if (!bookmarkedConnectionsIds.contains(connection.vehicleId)) {
                    bookmarkedConnections.add(connection);
                }
            }
            bookmarkHotspot(savedHotspot, bookmarkedConnections);
            result = savedHotspot;
        }
        savedHotspot = null;
        savedVehicleConnections = null;
        return result;
    }

    /**
     * The stop is cloned, but point is assigned from the original, so both share that object. The
     * list is copied, but its connection objects are shared with the caller.
     */
    public static void saveHotspot(Hotspot hotspot,
            List<StopVehicleConnection> vehicleConnections) {
        savedHotspot = hotspot.clone();
        savedHotspot.point = hotspot.point;
        savedVehicleConnections = new ArrayList<StopVehicleConnection>(vehicleConnections);
    }

    /**
     * Does nothing when transport is null. Favorites are read once here, and that snapshot is used
     * for sorting and for the initial bookmark icons.
     */
    private void fillRoadCardView(final Hotspot hotspot, ViewGroup cardView) {
        if (hotspot.transport != null) {
            final List<String> favoriteVehicleIds = SQLUtil.getConnections(this.hotspot.id);

            LayoutInflater inflater = context.getLayoutInflater();
            boolean isFirst = true;

            // The hint is governed by an application-wide flag. Closing it logs whether the user
            // is authorized, clears the flag and hides the view.
            if (BusApplication.isBookmarksHintVisible()){
                final View bookmarksHint = cardView.findViewById(R.id.bookmarks_hint);
                bookmarksHint.setVisibility(View.VISIBLE);
                final View hideBookmarksHintButton = bookmarksHint.findViewById(
                        R.id.hide_bookmarks_hint_button);
                hideBookmarksHintButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("authorized", AuthorizationManager.getToken() != null
                                ? "true" : "false");
                        LoggingMetricaWrapper.reportEvent("stop.close-banner", params);
                        BusApplication.hideBookmarksHint();
                        bookmarksHint.setVisibility(View.GONE);
                    }
                });
            }

            final View listView = context.getLayoutInflater().inflate(R.layout.card_items_list,
                    null);
            final ViewGroup listContainerView = (ViewGroup) listView.
                    findViewById(R.id.card_list_container);
            // The sort reorders hotspot.transport in place, so later readers of that list, such as
            // getVehicleConnections, see the sorted order.
            ArrivingTimeComparator comparator = new ArrivingTimeComparator();
            comparator.setFavoritesIds(favoriteVehicleIds);
            Collections.sort(hotspot.transport, comparator);
            for (final Vehicle vehicle : hotspot.transport) {
                View transportView = inflater.inflate(R.layout.vehicles_list_item, null);
                // The first row has no top divider. isFirst is cleared after it so every later row
                // keeps its separator.
                if (isFirst) {
                    View separator = transportView.findViewById(R.id.separator);
                    separator.setVisibility(View.GONE);
                    isFirst = false;
                }

                ImageView icon = (ImageView) transportView.findViewById(R.id.vehicle_icon);
                icon.setImageResource(VehicleOverlay.getUIIconResId(vehicle.type));

                final ImageButton bookmarkButton = (ImageButton) transportView.
                        findViewById(R.id.bookmark_icon);
                // The initial icon reflects the favorites snapshot taken when the card was filled.
                bookmarkButton.setImageResource(favoriteVehicleIds.contains(vehicle.threadId) ?
                        R.drawable.ic_bookmark_checked : R.drawable.ic_bookmark_unchecked);
                bookmarkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("stop_id", hotspot.id);
                        params.put("stop_name", hotspot.name);
                        params.put("type", hotspot.type);
                        // Each tap toggles one vehicle, so the reported transport count is always
                        // 1.
                        params.put("transport_count", 1);
                        params.put("authorized", AuthorizationManager.getToken() == null ?
                                "false" : "true");
                        LoggingMetricaWrapper.reportEvent("stop.add-bookmark", params);
                        // Any bookmark tap clears the application-wide hint flag, so cards filled
                        // later do not show the hint.
                        BusApplication.hideBookmarksHint();
                        // The state is read again from the database instead of the snapshot, so
                        // repeated taps alternate. The first tap adds the vehicle, and the next
                        // tap sees it stored and removes it.
                        final boolean isBookmarked = SQLUtil.getConnections(hotspot.id).
                                contains(vehicle.threadId);
                        // Connections are built with the toggled state before the auth check, so
                        // saving now and stashing for after login use the same list.
                        final List<StopVehicleConnection> vehicleConnections =
                                getVehicleConnections(hotspot, vehicle.threadId, !isBookmarked);
                        // A logged-in user has the change saved at once, a NEW_BOOKMARK message
                        // broadcast, and the tapped icon flipped to the new state.
                        if (AuthorizationManager.getToken() != null){
                            bookmarkHotspot(hotspot, vehicleConnections);
                            EventBus.getDefault().post(SettingsManager.SettingMessage.NEW_BOOKMARK);
                            ((ImageButton) view).setImageResource(!isBookmarked ?
                                    R.drawable.ic_bookmark_checked : R.drawable
                                    .ic_bookmark_unchecked);
                        } else {
                            // Without a token, nothing is saved here. A dialog offers login; the
                            // positive button stashes the pending change and opens the login
                            // screen, while the negative button only logs the refusal.
                            new InfoDialog.Builder(context)
                                    .setTitle(R.string.authorization)
                                    .setMessage(R.string.authorization_alert)
                                    .setPositiveButtonBold(true)
                                    .setTitleTextColor(context.getResources().getColor(
                                            android.R.color.black))
                                    .setTitleTypeface(Typeface.BOLD)
                                    .setTitleTextSize(20)
                                    .setPositiveButton(R.string.login_button,
                                                       new DialogInterface.OnClickListener() {
                                                           @Override
                                                           public void onClick(
                                                                   DialogInterface dialogInterface,
                                                                   int which) {
                                                               Map<String, Object> params =
                                                                       new HashMap<String, Object>();
                                                               params.put("reason", "yes");
                                                               LoggingMetricaWrapper.reportEvent(
                                                                       "stop" +
                                                                               ".close-add-bookmark-alert",
                                                                       params);
                                                               dialogInterface.dismiss();
                                                               LoggingMetricaWrapper.reportEvent(
                                                                       "favorites.authorize");
                                                               // The stash lets bookmarkSavedHotspot persist this
                                                               // toggle after the login flow returns.
                                                               saveHotspot(hotspot,
                                                                           vehicleConnections);

                                                               AuthorizationManager
                                                                       .startAuthActivity(context);
                                                           }
                                                       })
                                    .setNegativeButton(R.string.no_thanks_button_text,
                                                       new DialogInterface.OnClickListener() {
                                                           @Override
                                                           public void onClick(
                                                                   DialogInterface dialogInterface,
                                                                   int which) {
                                                               Map<String, Object> params =
                                                                       new HashMap<String, Object>();
                                                               params.put("reason", "no");
                                                               LoggingMetricaWrapper.reportEvent(
                                                                       "stop" +
                                                                               ".close-add-bookmark-alert",
                                                                       params);
                                                               dialogInterface.dismiss();
                                                           }
                                                       }).create().show();
                        }
                    }
                });

                TextView name = (TextView) transportView.findViewById(R.id.vehicle_name);
                name.setText(vehicle.name);

                TextView frequency = (TextView) transportView.findViewById(R.id.vehicle_frequency);
                // Text priority: an estimated arrival is shown first, otherwise the formatted
                // frequency in black, otherwise empty text on a transparent background.
                if (vehicle.estimated != null) {
                    CardViewWrapper.estimatedView(context, vehicle.estimated, frequency);
                } else if (vehicle.frequency != null) {
                    frequency.setText(String.format(
                            context.getString(R.string.frequency_text),
                            vehicle.frequency));
                    frequency.setTextColor(context.getResources().
                            getColor(android.R.color.black));
                } else {
                    frequency.setText("");
                    frequency.setBackgroundColor(context.getResources().getColor(
                            android.R.color.transparent));
                }

                View layout = transportView.findViewById(R.id.vehicle_layout);
                // Tapping anywhere on the row logs the tap and posts the vehicle in a
                // VehicleTapEvent.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoggingMetricaWrapper.reportEvent("stop.tap-transport-card");
                        EventBus.getDefault().post(new VehicleTapEvent(vehicle));
                    }
                });
                listContainerView.addView(transportView);
            }
            // The list is attached to the card once, after all rows have been added.
            ViewGroup cardContentView = (ViewGroup) cardView.findViewById(R.id.card_content);
            cardContentView.addView(listView);
        }
    }

    /**
     * Orders vehicles with bookmarked ones first, then those with an estimated arrival, earliest
     * first, ahead of those without one, and then by ascending frequencyValue.
     */
    class ArrivingTimeComparator implements Comparator<Vehicle>{
        /**
         * Estimates are parsed as date and time with a numeric zone offset. SimpleDateFormat is
         * not thread-safe, so this instance belongs to one comparator.
         */
        private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        /**
         * Defaults to an empty list, so when setFavoritesIds is never called no vehicle counts as
         * bookmarked.
         */
        private List<String> favoritesIds = new ArrayList<String>();
        @Override
        public int compare(Vehicle vehicle1, Vehicle vehicle2) {
            int result = compareByBookmarked(vehicle1, vehicle2);
            if (result == 0) {
                // If an estimate fails to parse, result stays 0 and the comparison falls through
                // to frequency.
                try {
                    result = compareByEstimated(vehicle1, vehicle2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                result = result != 0 ? result : compareByFrequency(vehicle1, vehicle2);
            }
            return result;
        }

        private int compareByBookmarked(Vehicle vehicle1, Vehicle vehicle2) {
            boolean vehicle1Bookmarked = favoritesIds.contains(vehicle1.threadId);
            boolean vehicle2Bookmarked = favoritesIds.contains(vehicle2.threadId);
            // Returns -1 when only the first vehicle is bookmarked, which puts bookmarked vehicles
            // at the front of an ascending sort.
            return vehicle1Bookmarked == vehicle2Bookmarked ? 0 : vehicle1Bookmarked ? -1 : 1;
        }

        private int compareByEstimated(Vehicle vehicle1, Vehicle vehicle2) throws ParseException {
            int result = 0;
            boolean vehicle1HaveEstimated = vehicle1.estimated != null;
            boolean vehicle2HaveEstimated = vehicle2.estimated != null;

            if (vehicle1HaveEstimated && vehicle2HaveEstimated) {
                Date date1 = format.parse(vehicle1.estimated);
                Date date2 = format.parse(vehicle2.estimated);
                result = date1.compareTo(date2);
            } else if (vehicle1HaveEstimated != vehicle2HaveEstimated) {
                // When only one vehicle has an estimate, that vehicle sorts first.
                result =  vehicle1HaveEstimated ? -1 : 1;
            }
            return result;
        }

        private int compareByFrequency(Vehicle vehicle1, Vehicle vehicle2){
            // Ascending by frequencyValue. For example, 5 against 10 gives -1, so the vehicle with
            // the smaller value comes first.
            return vehicle1.frequencyValue < vehicle2.frequencyValue ? -1
                    : (vehicle1.frequencyValue == vehicle2.frequencyValue ? 0 : 1);
        }

        /**
         * The list is kept by reference, so later changes to it affect comparisons made after that
         * point.
         */
        public void setFavoritesIds(List<String> favoritesIds) {
            this.favoritesIds = favoritesIds;
        }
    }
}
