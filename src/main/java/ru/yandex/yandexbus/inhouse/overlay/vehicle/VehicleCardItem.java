/*
 * Builds the card shown for one vehicle: a header with the vehicle name and the end stops of its
 * route, and a list of the route's stops with a vehicle icon placed beside the stop it is heading
 * to. getCardView inflates the card and fills the header from the vehicle right away. It then
 * starts loadHotspots, which requests the vehicle's thread (and the vehicle itself when an id
 * exists) off the main thread and delivers the stop list on the main thread. Before delivery,
 * markMyLocationStop flags the stop nearest the user; the subscriber then builds the stop rows,
 * offsets the icons and rebinds the header with the loaded end stops.
 */
package ru.yandex.yandexbus.inhouse.overlay.vehicle;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mapkit.geometry.Point;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.ThreadResponse;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.overlay.BaseCardItem;
import ru.yandex.yandexbus.inhouse.utils.events.AbstractFeedbackEvent;
import ru.yandex.yandexbus.inhouse.utils.events.VehicleFeedbackEvent;
import ru.yandex.yandexbus.inhouse.utils.ui.CardHeaderInitializer;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.inhouse.utils.ui.VehicleCardRouteDrawer;
import ru.yandex.yandexbus.inhouse.utils.ui.VehicleCardUtils;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;
import ru.yandex.yandexbus.inhouse.utils.util.VehicleUtil;
import ru.yandex.yandexbus.inhouse.view.VehicleCardRouteView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehicleCardItem extends BaseCardItem {

    /**
     * Source of the thread and vehicle requests made in loadHotspots.
     */
    private final RxTransportKit transportKit;
    public List<VehicleCardItem> relatedItems = new ArrayList<>();
    /**
     * Read at call time by the header binders and by loadHotspots, so changing it later affects
     * text and requests made afterwards.
     */
    public Vehicle vehicle;

    public VehicleCardItem(Activity context, Vehicle vehicle, RxTransportKit transportKit) {
        super(context);
        this.context = context;
        this.vehicle = vehicle;
        this.transportKit = transportKit;
    }

    /**
     * Takes the end stops from the loaded list only when it has more than two entries, otherwise
     * from vehicle.essentialStops when that is non-empty, otherwise leaves both blank; for example
     * a two-stop result still shows the essential stops.
     */
    private void bindHeaderStops(List<Hotspot> result, View header) {
        TextView transportName = (TextView) header.findViewById(R.id.transport_name);
        TextView initialStop = (TextView) header.findViewById(R.id.transport_initial_stop);
        TextView endStop = (TextView) header.findViewById(R.id.transport_finish_stop);
        String initialStopText = "";
        String endStopText = "";
        if (result != null && result.size() > 2) {
            initialStopText = result.get(0).name;
            endStopText = result.get(result.size() - 1).name;
        } else if (vehicle.essentialStops != null && vehicle.essentialStops.size() > 0) {
            initialStopText = vehicle.essentialStops.get(0).name;
            endStopText = vehicle.essentialStops.get(vehicle.essentialStops.size() - 1).name;
        }
        // The type enum name is lowercased with Locale.US so the key does not change with the
        // device locale.
        transportName.setText(VehicleCardRouteDrawer.formatTransportName(context, vehicle.getType().name().toLowerCase(Locale.US), vehicle.name));
        initialStop.setText(initialStopText);
        endStop.setText(endStopText);

    }

    /**
     * Handed to the wrapper, which supplies the TextView; it writes the same formatted name as
     * bindHeaderStops.
     */
    private CardHeaderInitializer headerInitializer = new CardHeaderInitializer() {
        @Override
        public void initHeader(TextView text) {
            text.setText(VehicleCardRouteDrawer.formatTransportName(context, vehicle.getType().name().toLowerCase(Locale.US), vehicle.name));
        }
    };

    @Override
    public CardViewWrapper getCardView() {
        // Inflated without a parent, so the header and its container get explicit layout params
        // below; -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        ViewGroup cardView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.card_layout, null);
        ViewGroup cardHeaderLayout = (ViewGroup) cardView.findViewById(R.id.card_header);
        ViewGroup cardContentLayout = (ViewGroup) cardView.findViewById(R.id.card_content);

        final View header = LayoutInflater.from(context).inflate(R.layout.transport_card_header, null, false);
        header.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        cardHeaderLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // A null list makes the header show the vehicle's essential stops until the request
        // finishes.
        bindHeaderStops(null, header);
        cardHeaderLayout.addView(header);
        cardHeaderLayout.invalidate();

        CardViewWrapper wrapper = new CardViewWrapper(cardView, CardViewWrapper.CardType.VEHICLE);
        wrapper.setHeaderInitializer(headerInitializer);

        // Loading starts as soon as the view is built and the wrapper is returned before any
        // result arrives; the callbacks below change cardView later on the main thread.
        loadHotspots(location, new Subscriber<List<Hotspot>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner is hidden and the error views shown; no stop list is
                // added.
                hideLoadingSpinner(cardView);
                cardView.findViewById(R.id.error_text).setVisibility(View.VISIBLE);
                cardView.findViewById(R.id.error).setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(List<Hotspot> result) {
                showStops(result);
            }

            // Only a non-empty list builds rows; an empty or null list skips straight to the
            // layout and error-view changes at the end.
            public void showStops(List<Hotspot> result) {
                if (result != null && result.size() > 0) {
                    // Posts the stop list on the default EventBus before any rows are built.
                    EventBus.getDefault().post(result);
                    View listView = LayoutInflater.from(context).inflate(R.layout.card_items_list, null);
                    ViewGroup listContainerView = (ViewGroup) listView.findViewById(R.id.card_list_container);

                    // Unspecified specs let each row report its natural height, which is summed
                    // below to place the vehicle icons.
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                    ImageView transportIconAnchor = (ImageView) listView.findViewById(R.id.route_transport_anchor);
                    ImageView transportIconNotAnchor = (ImageView) listView.findViewById(R.id.route_transport_not_anchor);

                    // Finds the first stop with an estimate and the first stop flagged as the
                    // user's, stopping once both are known; for example estimates starting at
                    // index 3 and the user at index 5 give 3 and 5.
                    int indexNearestStop = -1;
                    int indexMyStop = -1;
                    for (int i = 0; i < result.size(); i++) {
                        Hotspot stop = result.get(i);
                        if (indexNearestStop < 0 && stop.estimated != null) {
                            indexNearestStop = i;
                        }
                        if (indexMyStop < 0 && stop.myLocation) {
                            indexMyStop = i;
                        }
                        if (indexNearestStop >= 0 && indexMyStop >= 0) {
                            break;
                        }
                    }
                    // The previous stop is the one before the nearest stop, or, when no stop has
                    // an estimate, the one before the user's stop; nearest 3 gives 2, no estimate
                    // with user at 5 gives 4, and index 0 leaves -1.
                    int indexPreviousStop = -1;
                    if (indexNearestStop > 0) {
                        indexPreviousStop = indexNearestStop - 1;
                    } else if (indexNearestStop < 0 && indexMyStop > 0) {
                        indexPreviousStop = indexMyStop - 1;
                    }

                    int transportIconAnchorPaddingTop = 0;
                    int transportIconNotAnchorPaddingTop = 0;
                    int stopViewMeasureHeight = 0;
                    boolean nearestStopMet = false;
                    Hotspot nearestHotSpot = null;
                    if (indexNearestStop >= 0) {
                        nearestHotSpot = result.get(indexNearestStop);
                    }
                    // The grouped rows keep the same Hotspot objects, so the nearest stop is
                    // matched below by reference.
                    List<VehicleCardWrapper> group = groupHotspots(result, wrapper, indexNearestStop, indexPreviousStop);
                    for (int i = 0; i < group.size(); i++) {
                        VehicleCardWrapper vehicleCardWrapper = group.get(i);
                        // Once the nearest stop is reached, every following stop counts as met
                        if (nearestStopMet || nearestHotSpot == group.get(i).hotspot) {
                            nearestStopMet = true;
                        } else {
                            nearestStopMet = false;
                        }
                        // True when no stop has an estimate, so only the previous stop can mark
                        // the vehicle.
                        boolean hasOnlyPreviousStation = indexNearestStop == -1;
                        // The anchored icon is passed only for rows before the nearest stop; from
                        // the nearest stop on, null is passed.
                        View stopView = VehicleCardUtils.createStopView(context, vehicle, vehicleCardWrapper, listContainerView,
                                nearestStopMet ? null : transportIconAnchor,
                                false,
                                i == 0,
                                hasOnlyPreviousStation,
                                cardOpen);
                        listContainerView.addView(stopView);
                        // Heights of rows before the nearest stop add up to the icon's top
                        // padding, and the first such height is kept as one row height; three 60
                        // px rows give 180 and 60.
                        if (!nearestStopMet) {
                            stopView.measure(widthMeasureSpec, heightMeasureSpec);
                            transportIconAnchorPaddingTop += stopView.getMeasuredHeight();
                            transportIconNotAnchorPaddingTop += stopView.getMeasuredHeight();
                            if (stopViewMeasureHeight == 0) {
                                stopViewMeasureHeight = stopView.getMeasuredHeight();
                            }
                        }
                    }

                    // Only runs when some stop has an estimate; the anchored icon is padded but
                    // left hidden here, and its visibility is settled by cardOpen below.
                    if (nearestHotSpot != null) {
                        transportIconAnchorPaddingTop -= context.getResources().getDimensionPixelSize(R.dimen.vehicle_position_negative_margin);
                        transportIconAnchor.setVisibility(View.GONE);
                        transportIconAnchor.setPadding(0, transportIconAnchorPaddingTop, 0, 0);
                        transportIconAnchor.setImageResource(VehicleOverlay.getTransportIconResource(vehicle.getType().name().toLowerCase(Locale.US)));
                        VehicleCardRouteDrawer.styleTransportIcon(context, transportIconAnchor, vehicle.getType());

                        // The unanchored icon is pushed down at least two rows, then raised by the
                        // route height and margin; one 60 px row gives 120 before that
                        // subtraction.
                        if (transportIconNotAnchorPaddingTop < stopViewMeasureHeight*2) {
                            transportIconNotAnchorPaddingTop = stopViewMeasureHeight*2;
                        }
                        transportIconNotAnchorPaddingTop -= (context.getResources().getDimensionPixelSize(R.dimen.vehicle_card_route_height) +
                                context.getResources().getDimensionPixelSize(R.dimen.vehicle_position_negative_margin));
                        transportIconNotAnchor.setVisibility(View.VISIBLE);
                        transportIconNotAnchor.setPadding(0, transportIconNotAnchorPaddingTop, 0, 0);
                        transportIconNotAnchor.setImageResource(VehicleOverlay.getTransportIconResource(vehicle.getType().name().toLowerCase(Locale.US)));
                        VehicleCardRouteDrawer.styleTransportIcon(context, transportIconNotAnchor, vehicle.getType());
                    }
                    // An open card shows the anchored icon instead of the unanchored one and marks
                    // the previous stop's route line as anchored.
                    if (cardOpen) {
                        if (transportIconNotAnchor != null && transportIconAnchor != null) {
                            transportIconNotAnchor.setVisibility(View.GONE);
                            transportIconAnchor.setVisibility(View.VISIBLE);
                        }
                        View viewPreviousStation = listContainerView.findViewById(R.id.previous_stop);
                        if (viewPreviousStation != null) {
                            VehicleCardRouteView vehicleCardRouteView = (VehicleCardRouteView) viewPreviousStation.findViewById(R.id.route_line_image);
                            vehicleCardRouteView.setAnchored(true);
                            vehicleCardRouteView.invalidate();
                        }
                    } else {
                        // In a closed card, the separator hidden is the one in the row right after
                        // the previous-stops list.
                        View viewPreviousList = listContainerView.findViewById(R.id.previous_stop_list);
                        if (viewPreviousList != null) {
                            int index = listContainerView.indexOfChild(viewPreviousList);
                            if (index >= 0) {
                                View separator = listContainerView.getChildAt(index + 1).findViewById(R.id.separator);
                                if (separator != null) {
                                    separator.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // The spinner is hidden and the list attached only after every row and icon
                    // offset is set.
                    hideLoadingSpinner(cardView);
                    cardView.findViewById(R.id.footer_scrollable_layout).setVisibility(View.VISIBLE);
                    cardContentLayout.addView(listView);
                    setupFeedbackButton(cardView);

                    // Runs once after the next layout and removes itself, using the pre-16 method
                    // name on older APIs, then fixes the header container to the header's laid-out
                    // pixel height.
                    header.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (Build.VERSION.SDK_INT >= 16) {
                                header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                            cardHeaderLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, header.getHeight()));
                        }
                    });

                    // Rebinds the end stops from the loaded list, which is used when it has more
                    // than two stops.
                    bindHeaderStops(result, header);
                    cardHeaderLayout.invalidate();
                }
                // Runs for empty lists too: the card is set to MATCH_PARENT height and any error
                // views from an earlier state are hidden.
                cardView.getLayoutParams().height = -1;
                cardView.findViewById(R.id.error).setVisibility(View.GONE);
                cardView.findViewById(R.id.error_text).setVisibility(View.GONE);
            }
        });

        return wrapper;
    }

    private void loadHotspots(final Point location, Subscriber<List<Hotspot>> subscriber) {
        Observable<ThreadResponse> threadsObs = transportKit.getThread(vehicle.threadId)
        .subscribeOn(Schedulers.c())
        .observeOn(AndroidSchedulers.mainThread())
        ;
        EventBus bus = EventBus.getDefault();
        // Each thread response is posted on the default EventBus before it is reduced to its stop
        // list.
        threadsObs = threadsObs.doOnNext(bus::post);

        Observable<List<Hotspot>> hotspotsObs = threadsObs.map(threadsResponse -> threadsResponse.stops);
        // estimatedVehicleId is preferred over id; when both are null, only the thread's stops are
        // delivered.
        String id = vehicle.estimatedVehicleId == null ? vehicle.id : vehicle.estimatedVehicleId;
        if (id != null) {
            // A failed vehicle request yields null so the stops are still shown
            Observable<Vehicle> vehicleObs = transportKit.getVehicle(id)
            .subscribeOn(Schedulers.c())
            .onErrorReturn(throwable -> null)
            .observeOn(AndroidSchedulers.mainThread())
            ;
            hotspotsObs = Observable.b(vehicleObs, hotspotsObs, VehicleUtil::applyVehicleToStops);
        }
        // applyHotspots runs before the subscriber sees the list, so onNext already finds the
        // myLocation flag set.
        hotspotsObs
        .doOnNext(hotspots -> applyHotspots(location, hotspots))
        .b(subscriber);
    }

    /**
     * Takes a raw List and forwards it to markMyLocationStop; only the user's stop is marked.
     */
    void applyHotspots(final Point myLocation, List hotspots) {
        markMyLocationStop(hotspots, myLocation);
    }

    // Flags the stop closest to the user if it lies within the configured distance
    private void markMyLocationStop(List<Hotspot> hotspots, final Point myLocation) {
        // A null or empty list is left unchanged.
        if (hotspots == null || hotspots.isEmpty()) {
            return;
        }
        // A sorted copy is used so the route order of the delivered list stays intact; only the
        // flag on the shared Hotspot object changes.
        List<Hotspot> stopsByLocation = new ArrayList<>(hotspots);
        Collections.sort(stopsByLocation, (first1, second1) -> {
            Hotspot first = (Hotspot) first1;
            Hotspot second = (Hotspot) second1;
            // Without a location every distance is 0, the sort keeps route order, and the distance
            // of -1 below means nothing is flagged.
            double distanceFirst = myLocation == null ? 0.0 : GeoUtil.distance(myLocation, first.point);
            double distanceSecond = myLocation == null ? 0.0 : GeoUtil.distance(myLocation, second.point);
            return Double.compare(distanceFirst, distanceSecond);
        });
        Hotspot nearest = stopsByLocation.get(0);
        double distance = myLocation == null ? -1.0 : GeoUtil.distance(myLocation, nearest.point);
        int maxDistance = context.getResources().getInteger(R.integer.distance_my_location_stop);
        // Both bounds are strict: with a limit of 300, a stop 120 away is flagged, while one
        // exactly 300 away or at distance 0 is not.
        if (distance < maxDistance && distance > 0) {
            nearest.myLocation = true;
        }
    }


    @Override
    protected AbstractFeedbackEvent getFeedbackEvent() {
        // The feedback event carries the current vehicle.
        return new VehicleFeedbackEvent(vehicle);
    }

}
