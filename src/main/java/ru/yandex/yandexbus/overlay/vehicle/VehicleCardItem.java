/*
 * Builds the card for one vehicle: a header with the vehicle's type, name, first stop and last
 * stop, and a vertical list of stops along its route. getCardView inflates an empty card and
 * returns it at once, wrapped in a CardViewWrapper. A LoadThreadTask then delivers the stop list
 * to a callback. The callback merges runs of ordinary stops into cluster hotspots, renders each
 * entry through getStopView, places the vehicle icon level with the nearest stop that has an
 * arrival estimate, and fills the header. Cluster rows get an OnExpandCollapseClickListener that
 * shows or hides their hidden stops. Other rows post a HotspotTapEvent on the default EventBus.
 */
package ru.yandex.yandexbus.overlay.vehicle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.BusActivity;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.LoadingError;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.task.LoadThreadTask;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.utils.events.HotspotTapEvent;
import ru.yandex.yandexbus.utils.events.VehicleFeedbackEvent;
import ru.yandex.yandexbus.utils.ui.CardHeaderInitializer;
import ru.yandex.yandexbus.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.utils.ui.CardViewWrapper.ElementPosition;
import ru.yandex.yandexbus.utils.util.UiUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class VehicleCardItem {
    /**
     * Handed to the CardViewWrapper in getCardView so the wrapper can fill a header TextView with
     * the same title that getName builds.
     */
    private CardHeaderInitializer cardHeaderInitializer = new CardHeaderInitializer() {
        @Override
        public void initCardHeader(TextView text) {
            text.setText(getName());
        }
    };

    public List<VehicleCardItem> clusterItems = new ArrayList<VehicleCardItem>();
    public Activity context;
    public Vehicle vehicle;

    /**
     * Maps vehicle type codes to string resources for the card title. A type that is absent here
     * gets no label in getName.
     */
    private static final Map<String, Integer> vehicleTypes = new HashMap<String, Integer>() {
        {
            put("bus", R.string.bus);
            put("tramway", R.string.tram);
            put("trolleybus", R.string.trol);
            put("minibus", R.string.taxi_bus);
            put("suburban", R.string.saburban);
        }
    };

    /**
     * The title is the type label, a space, then the vehicle name. An unknown type gives an empty
     * label, so a vehicle named 42 of unknown type yields " 42".
     */
    public String getName() {
        String vehicleType = "";
        Integer vehicleTypeResId = vehicleTypes.get(vehicle.type);
        if (vehicleTypeResId != null) {
            vehicleType = context.getString(vehicleTypeResId);
        }

        return String.format("%s %s", vehicleType, vehicle.name);
    }

    public VehicleCardItem(Activity context, Vehicle vehicle) {
        this.context = context;
        this.vehicle = vehicle;
    }

    /**
     * Заполняет елементы карты - заголовок транспорта, начало и конец маршрута
     *
     * @param result список остановок
     * @param view   елемент view, куда заполняются данные
     */
    private void fillCardHeader(List<Hotspot> result, View view) {
        TextView transportName = (TextView) view.findViewById(R.id.transport_name);
        TextView initialStop = (TextView) view.findViewById(R.id.transport_initial_stop);
        TextView endStop = (TextView) view.findViewById(R.id.transport_finish_stop);

        String initialStopText = "";
        String endStopText = "";
        // Loaded stops are used only when there are more than two of them. Otherwise the vehicle's
        // essential stops supply the endpoints. With neither source, both texts stay empty.
        if (result != null && result.size() > 2) {
            initialStopText = result.get(0).name;
            endStopText = result.get(result.size() - 1).name;
        } else if (vehicle.essentialStops != null && vehicle.essentialStops.size() > 0) {
            initialStopText = vehicle.essentialStops.get(0).name;
            endStopText = vehicle.essentialStops.get(vehicle.essentialStops.size() - 1).name;
        }

        transportName.setText(getName());
        initialStop.setText(initialStopText);
        endStop.setText(endStopText);
    }

    /**
     * Returns before any stops are known. The list, the header and the feedback button are added
     * later, when the loading task calls back with a non-empty result. A null or empty result
     * leaves the card unchanged.
     */
    public CardViewWrapper getCardView(Point location) {

        // Posts the anchor height as a Float on the default bus, so subscribers receive it by that
        // type before the card is filled.
        EventBus.getDefault().post(context.getResources().
                getDimension(R.dimen.card_update_anchor_height));

        ViewGroup cardView = (ViewGroup) context.getLayoutInflater().inflate(R.layout.card_layout, null);
        ViewGroup cardHeaderLayout = (ViewGroup) cardView.findViewById(R.id.card_header);
        final ViewGroup cardContentLayout = (ViewGroup) cardView.findViewById(R.id.card_content);

        // The task gets the vehicle and the given location. On error it posts only a LoadingError;
        // the loading spinner is then left as it is.
        new LoadThreadTask(this.context, vehicle, location, new AsyncTaskCallback<List<Hotspot>>() {
            @Override
            public void onError() {
                EventBus.getDefault().post(new LoadingError());
            }

            @Override
            public void onResult(List<Hotspot> result) {

                // nearestStop becomes the first stop in list order whose estimate is non-null.
                // position starts as FIRST for the first row.
                Hotspot nearestStop = null;
                ElementPosition position = ElementPosition.FIRST;

                if (result != null && result.size() > 0) {
                    View listView = context.getLayoutInflater().inflate(R.layout.card_items_list, null);
                    ViewGroup listContainerView = (ViewGroup) listView.findViewById(R.id.card_list_container);

                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                    ImageView transportPosition = (ImageView) listView.findViewById(R.id.route_transport_position);

                    int i = 0;
                    List<Hotspot> grouped = new ArrayList<Hotspot>();
                    List<Hotspot> cluster = new ArrayList<Hotspot>();

                    View stopView;
                    Hotspot stop, clusterHotspot;
                    for (Iterator<Hotspot> iterator = result.iterator(); iterator.hasNext(); i++) {
                        stop = iterator.next();

                        if (nearestStop == null && stop.estimated != null) {
                            nearestStop = stop;
                        }

                        // A stop joins the pending cluster unless it is the nearest stop, the
                        // user's own location or the last stop. Those stops always get their own
                        // row, and the pending cluster is flushed just before them. For example,
                        // A, B, C(nearest), D, E(last) becomes [cluster(A,B), C, D, E], because D
                        // is flushed alone before E.
                        if ((nearestStop == null || nearestStop != stop) &&
                                !(stop.myLocation) &&
                                i < result.size() - 1) {
                            cluster.add(stop);

                        } else {
                            // Two or more pending stops become one cluster Hotspot. A single
                            // pending stop is kept as a normal row.
                            if (cluster.size() > 1) {
                                clusterHotspot = new Hotspot(context, cluster);
                                grouped.add(clusterHotspot);

                            } else {
                                grouped.addAll(cluster);
                            }

                            grouped.add(stop);
                            cluster.clear();
                        }
                    }

                    if (cluster.size() > 0) {
                        clusterHotspot = new Hotspot(context, cluster);
                        grouped.add(clusterHotspot);
                        cluster.clear();
                    }

                    i = 0;
                    int transportIconPaddingTop = 0;
                    boolean nearestStopMet = false;
                    for (Iterator<Hotspot> iterator = grouped.iterator(); iterator.hasNext(); i++) {
                        stop = iterator.next();

                        // Only the first row can still have FIRST here, since every row afterwards
                        // sets MIDDLE or LAST. A leading cluster is therefore rendered as a
                        // VERY_FIRST show-previous row.
                        if (position == ElementPosition.FIRST &&
                                stop.childItems != null && stop.childItems.size() > 0) {
                            position = ElementPosition.VERY_FIRST;
                        }

                        // Once the nearest stop is reached, the flag stays true. Rows before it
                        // receive the vehicle icon, so their cluster listeners can move the icon;
                        // rows from the nearest stop onward get null.
                        if (nearestStopMet || stop == nearestStop) {
                            nearestStopMet = true;
                        } else {
                            nearestStopMet = false;
                        }
                        stopView = getStopView(stop, position, listContainerView,
                                (!nearestStopMet ? transportPosition : null), false);
                        listContainerView.addView(stopView);

                        // Sets the position for the next row. With 4 rows, i=0 and i=1 choose
                        // MIDDLE, and i=2 chooses LAST for the fourth row.
                        if (i < grouped.size() - 2) {
                            position = ElementPosition.MIDDLE;
                        } else {
                            position = ElementPosition.LAST;
                        }

                        // Heights of the rows above the nearest stop are summed using unspecified
                        // measure specs. The sum becomes the icon's top padding, which moves the
                        // icon down to the nearest stop's row.
                        if (!nearestStopMet) {
                            stopView.measure(widthMeasureSpec, heightMeasureSpec);
                            transportIconPaddingTop += stopView.getMeasuredHeight();
                        }
                    }

                    // Subtracting this dimension lifts the icon by that many pixels relative to
                    // the top of the nearest stop's row.
                    transportIconPaddingTop -= context.getResources().
                            getDimensionPixelSize(R.dimen.vehicle_position_negative_margin);

                    // The icon is configured only when some stop had an estimate.
                    if (nearestStop != null) {
                        transportPosition.setVisibility(View.VISIBLE);
                        transportPosition.setPadding(0, transportIconPaddingTop, 0, 0);
                        transportPosition.setImageResource(VehicleOverlay.
                                getUIIconResId(vehicle.type));
                    }

                    // The spinner is hidden only on this success path.
                    View loadingSpinner = cardView.findViewById(R.id.loading_spinner);
                    loadingSpinner.clearAnimation();
                    loadingSpinner.setVisibility(View.GONE);

                    cardView.findViewById(R.id.card_layout).setVisibility(View.VISIBLE);
                    cardContentLayout.addView(listView);

                    View feedbackButton = cardView.findViewById(R.id.feedback_button);
                    feedbackButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new VehicleFeedbackEvent(vehicle));
                        }
                    });
                    feedbackButton.setVisibility(View.VISIBLE);

                    final View header = context.getLayoutInflater().
                            inflate(R.layout.transport_card_header, null, false);
                    header.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));
                    cardHeaderLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));

                    // The header's real height is known only after layout. A one-shot listener
                    // therefore unregisters itself first, using the method name that matches the
                    // API level. It then pins the header container to that height.
                    ViewTreeObserver observer = header.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                header.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            } else {
                                header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }

                            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(header.getHeight(),
                                    View.MeasureSpec.EXACTLY);
                            cardHeaderLayout.measure(widthMeasureSpec, heightMeasureSpec);

                            cardHeaderLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    header.getHeight()));

                            // Posts one third of the second value from UiUtil.getDisplaySize as an
                            // Integer (integer division), once the header height is fixed.
                            EventBus.getDefault().post(UiUtil.getDisplaySize(context)[1] / 3);
                        }
                    });

                    // The header is filled from the loaded stops before it is attached.
                    fillCardHeader(result, header);
                    cardHeaderLayout.addView(header);
                    cardHeaderLayout.invalidate();
                }
            }
        }).execute();

        CardViewWrapper wrapper = new CardViewWrapper(cardView, R.id.card_header);
        wrapper.setCardHeaderInitializer(cardHeaderInitializer);

        return wrapper;
    }

    /**
     * Toggles a cluster row. The first click builds rows for the cluster's child stops, once, into
     * its own LinearLayout and inserts that layout right after the row. The next click removes it.
     * When a vehicle icon view was given, the icon's top padding switches between its original
     * value and that value plus the heights of the child rows, so the icon stays beside the same
     * stop.
     */
    private class OnExpandCollapseClickListener implements View.OnClickListener {
        boolean expanded = false;
        /**
         * Read on the first click rather than in the constructor, because getCardView sets the
         * icon's padding only after every row and listener has been created.
         */
        int collapsedPadding = 0;
        private boolean collapsedPaddingRead = false;
        /**
         * Starts from collapsedPadding and gains each child row's height once, when the children
         * are first built.
         */
        int expandedPadding = 0;
        final Context context;
        final View busView;
        final ViewGroup listContainerView;
        final View stopView;
        final Hotspot stop;
        final boolean first;
        final LinearLayout expandedViewLayout;

        private OnExpandCollapseClickListener(Context context, View busView, ViewGroup listContainerView,
                                              View stopView, Hotspot stop, boolean first) {
            this.context = context;
            this.busView = busView;
            this.listContainerView = listContainerView;
            this.stopView = stopView;
            this.stop = stop;
            this.first = first;
            this.expandedViewLayout = (LinearLayout) ((BusActivity) context).
                    getLayoutInflater().inflate(R.layout.expanded_views_layout, null);
        }

        @Override
        public void onClick(View v) {
            // The index is looked up on every click, because other clusters expanding or
            // collapsing shift the positions of children in the container.
            int index = listContainerView.indexOfChild(stopView);

            // Width is fixed to the display width (first value of getDisplaySize), so wrapped text
            // gives the same heights the rows will have on screen.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    UiUtil.getDisplaySize((Activity) this.context)[0], View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            if (this.busView != null) {
                if (!collapsedPaddingRead) {
                    collapsedPadding = this.busView.getPaddingTop();
                    collapsedPaddingRead = true;
                }
                if (expandedPadding == 0) {
                    expandedPadding = collapsedPadding;
                }
            }


            // Child rows are built only on the first click and reused on every later toggle.
            if (this.expandedViewLayout.getChildCount() == 0) {

                ElementPosition position;
                int i = 0;

                for (Hotspot childStop : this.stop.childItems) {
                    position = ElementPosition.MIDDLE;

                    // Only the first child of a VERY_FIRST cluster is drawn as FIRST. Every other
                    // child, including all children of clusters in the middle of the list, is
                    // drawn as MIDDLE.
                    if (this.first && i == 0) {
                        position = ElementPosition.FIRST;
                    }

                    View childView = getStopView(childStop, position, this.listContainerView, null, false);
                    childView.setBackgroundColor(this.context.getResources().getColor(R.color.card_background));

                    if (this.busView != null) {
                        childView.measure(widthMeasureSpec, heightMeasureSpec);
                        this.expandedPadding += childView.getMeasuredHeight();
                    }

                    this.expandedViewLayout.addView(childView);
                    i++;
                }
            }

            this.expandedViewLayout.measure(widthMeasureSpec, heightMeasureSpec);

            // The layout is always removed first. Collapsing therefore only removes it, and
            // expanding puts it back directly below this row.
            this.listContainerView.removeView(this.expandedViewLayout);
            if (!this.expanded) {
                this.listContainerView.addView(this.expandedViewLayout, index + 1);
            }

            if (this.busView != null) {
                // expanded still holds the previous state here, so an expand applies
                // expandedPadding and a collapse restores collapsedPadding.
                this.busView.setPadding(0, this.expanded ? this.collapsedPadding : this.expandedPadding, 0, 0);
            }

            this.expanded = !this.expanded;

            ImageView routeLineImage = (ImageView) this.stopView.findViewById(R.id.route_line_image);
            TextView text = (TextView) this.stopView.findViewById(R.id.stop_name);

            if (this.expanded) {
                if (this.first) {
                    // The text ends in " i" so that its last character can be covered by the
                    // collapse icon further down.
                    text.setText(this.context.getString(R.string.cluster_hide_previous) + " i");
                    routeLineImage.setVisibility(View.INVISIBLE);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.stopView.getLayoutParams();
                    // The top margin grows by the line width on expand and shrinks by the same
                    // amount on collapse, so repeated toggles keep the margin stable.
                    params.topMargin += this.context.getResources().getDimensionPixelOffset(R.dimen.white_box_line_width);
                    this.stopView.setLayoutParams(params);

                } else {
                    routeLineImage.setImageResource(R.drawable.card_straight);
                }
                this.stopView.setBackgroundColor(this.context.getResources().getColor(R.color.card_background));

            } else {
                if (this.first) {
                    text.setText(this.context.getString(R.string.cluster_show_previous) + " i");
                    routeLineImage.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.stopView.getLayoutParams();
                    params.topMargin -= this.context.getResources().getDimensionPixelOffset(R.dimen.white_box_line_width);
                    this.stopView.setLayoutParams(params);

                } else {
                    routeLineImage.setImageResource(R.drawable.card_hidden);
                }
                this.stopView.setBackgroundColor(Color.TRANSPARENT);
            }

            // Reports each toggle to analytics as open or close.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("action", this.expanded ? "open" : "close");
            LoggingMetricaWrapper.reportEvent("transport.disclose-route-list", params);

            // The string is rebuilt without its old span, and its last character, the "i"
            // placeholder, is covered by an image span of the icon for the new state.
            Spannable spannableStopName = new SpannableString(text.getText().toString());
            spannableStopName.setSpan(new ImageSpan(
                            this.context, (this.expanded ?
                            R.drawable.collapse_icon : R.drawable.expand_icon), ImageSpan.ALIGN_BASELINE),
                    spannableStopName.length() - 1, spannableStopName.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            text.setText(spannableStopName);
        }
    }

    /**
     * Inflates one stop row. position selects the route-line drawable and text variant. busView is
     * used only by cluster listeners, and nearby changes only the analytics source. Every stop
     * passed in must have non-null childItems, because the list is read without a check.
     */
    public View getStopView(final Hotspot stop,
                            ElementPosition position, ViewGroup listContainerView,
                            final View busView, final boolean nearby) {
        View stopView = this.context.getLayoutInflater().
                inflate(R.layout.stop_list_item, listContainerView, false);
        TextView stopName = (TextView) stopView.findViewById(R.id.stop_name);
        stopName.setText(stop.name);

        ImageView routeLineImage = (ImageView) stopView.findViewById(R.id.route_line_image);
        routeLineImage.setVisibility(View.VISIBLE);

        final int routeLineImageResId;
        // A VERY_FIRST row hides its separator, and its text becomes the show-previous label
        // instead of the stop name.
        switch (position) {
            case VERY_FIRST:
                routeLineImageResId = R.drawable.card_previous;
                stopView.findViewById(R.id.separator).setVisibility(View.GONE);
                stopName.setText(this.context.getString(R.string.cluster_show_previous));
                break;
            case FIRST:
                routeLineImageResId = R.drawable.card_start;
                break;
            case MIDDLE:
                // A middle stop with children is a cluster and gets the hidden-stops line image.
                if (stop.childItems.size() == 0) {
                    routeLineImageResId = R.drawable.card_stop;
                } else {
                    routeLineImageResId = R.drawable.card_hidden;
                }
                break;
            case LAST:
                routeLineImageResId = R.drawable.card_finish;
                break;
            case HEADER:
                routeLineImageResId = R.drawable.card_stop;
                routeLineImage.setVisibility(View.GONE);
                break;
            default:
                routeLineImageResId = 0;
                break;
        }

        // Marks the user's own position on the route line, except in header rows.
        if (stop.myLocation && position != ElementPosition.HEADER) {
            stopView.findViewById(R.id.route_line_my_location).setVisibility(View.VISIBLE);
        }

        // A resource id of 0 comes only from the default branch. The image then keeps its space in
        // the layout but is invisible.
        if (routeLineImageResId != 0) {
            routeLineImage.setImageResource(routeLineImageResId);
        } else {
            routeLineImage.setImageResource(R.drawable.card_stop);
            routeLineImage.setVisibility(View.INVISIBLE);
        }

        TextView estimatedText = (TextView) stopView.findViewById(R.id.stop_estimated);
        // A blank or missing estimate hides the estimate view. A HEADER row with a frequency then
        // shows the frequency text in place of the name. Any other row greys out its name.
        if (stop.estimated != null && !stop.estimated.trim().equals("")) {
            CardViewWrapper.estimatedView(this.context, stop.estimated, estimatedText, false);

        } else {
            estimatedText.setVisibility(View.GONE);

            if (position == ElementPosition.HEADER && this.vehicle.frequency != null) {
                stopName.setText(String.format(this.context.getString(R.string.frequency_text), this.vehicle.frequency));

            } else {
                stopName.setTextColor(this.context.getResources().getColor(R.color.card_grey_text));
            }
        }

        // A stop with child items gets a trailing " i" that is shown as the expand icon and
        // becomes clickable to expand or collapse. It is marked as first only when it is the
        // VERY_FIRST row.
        if (stop.childItems.size() > 0) {
            String additionalString = " i";
            Spannable spannableStopName = new SpannableString(stopName.getText().toString() + additionalString);
            spannableStopName.setSpan(new ImageSpan(this.context, R.drawable.expand_icon, ImageSpan.ALIGN_BASELINE),
                    spannableStopName.length() - 1, spannableStopName.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            stopName.setText(spannableStopName);

            stopView.setOnClickListener(new OnExpandCollapseClickListener(this.context, busView,
                    listContainerView, stopView, stop, position == ElementPosition.VERY_FIRST));

        } else {
            stopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    // Logs whether the tap came from the nearby list or the route list, then posts
                    // the stop as a HotspotTapEvent.
                    params.put("source", nearby ? "nearby" : "route-list");
                    LoggingMetricaWrapper.reportEvent("transport.tap-stop-card", params);

                    EventBus.getDefault().post(new HotspotTapEvent(stop, "transport-view"));
                }
            });
        }

        return stopView;
    }
}
