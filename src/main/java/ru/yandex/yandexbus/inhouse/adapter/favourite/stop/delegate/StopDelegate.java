/*
 * Renders a PointedStop as a card that fetches the stop's hotspot from MasstransitService on each
 * bind. Only vehicles whose line id matches one of the stop's saved transports are listed.
 * boundStops records the latest stop for each holder so that a late response for a recycled holder
 * is dropped. Header, vehicle rows and a popup menu with rename and remove all call the
 * EventListener, passing the holder's adapter position where needed. The single popupWindow field
 * is shared by every card, so opening or rebinding one card affects the others.
 */
package ru.yandex.yandexbus.inhouse.adapter.favourite.stop.delegate;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.Stop;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VehicleByArrivalComparator;
import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.PointedStop;
import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.viewholder.StopViewHolder;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.misc.GeoPoint;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.HotspotListItemFactory;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.item.MassTransItem;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.viewholder.MassTransListItemViewHolder;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.util.FuncTools;

/**
 * The delegate holds per-list state (popup, bound stops), so one instance should serve one
 * adapter.
 */
public class StopDelegate implements AdapterDelegate<List<GeoPoint>> {

    @NonNull
    private final Context context;

    @NonNull
    private final LayoutInflater inflater;

    @NonNull
    private final MasstransitService masstransitService;

    @NonNull
    private final EventListener listener;

    @NonNull
    private final HotspotListItemFactory hotspotFactory;

    /**
     * Set only by showMenu, so it stays null until the first menu opens; bindStop dismisses it on
     * each successful load.
     */
    @Nullable
    private PopupWindow popupWindow;

    // Latest stop bound to each holder, so results for an earlier binding are ignored.
    private final Map<RecyclerView.ViewHolder, Stop> boundStops = new WeakHashMap<>();

    public StopDelegate(@NonNull Context context,
                        @NonNull MasstransitService masstransitService,
                        @NonNull EventListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.masstransitService = masstransitService;
        this.listener = listener;
        this.hotspotFactory = new HotspotListItemFactory(context);
    }

    @Override
    public boolean isForViewType(@NonNull List<GeoPoint> items, int i) {
        // Picks rows by runtime type, so any other GeoPoint falls through to the other delegates.
        return items.get(i) instanceof PointedStop;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new StopViewHolder(inflater.inflate(R.layout.favorite_stop_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<GeoPoint> items, int i, @NonNull RecyclerView.ViewHolder holder) {
        StopViewHolder stopViewHolder = (StopViewHolder) holder;
        PointedStop pointedStop = (PointedStop) items.get(i);
        final Stop storedStop = pointedStop.getStop();

        // The start time is held in a mutable box because the lambdas can capture only effectively
        // final locals; it is set at subscription, when the request begins.
        AtomicLong startTime = new AtomicLong();
        // Recorded before subscribing, so a result that arrives synchronously still passes the
        // check below.
        boundStops.put(holder, storedStop);
        masstransitService.fetchHotspot(storedStop.getStopId())
                .doOnSubscribe(() -> {
                    startTime.set(AnalyticsEvents.timestamp());
                })
                .doOnSuccess(response -> {
                    // Loading time is logged with a null error on success and with the throwable
                    // on failure.
                    AnalyticsEvents.logStopLoading(startTime.get(), null);
                })
                .doOnError(throwable -> {
                    AnalyticsEvents.logStopLoading(startTime.get(), throwable);
                })
                .subscribe(hotspot -> {
                    // Reference equality: if the holder was rebound to any other Stop instance,
                    // even one for the same stop, the result is ignored.
                    if (boundStops.get(holder) == storedStop) {
                        showHotspot(stopViewHolder, storedStop, holder, hotspot);
                    }
                }, t -> {
                    // A stale error is dropped for the same reason a stale result is.
                    if (boundStops.get(holder) != storedStop) {
                        return;
                    }
                    // Rows, names and listeners are cleared so a recycled holder does not keep
                    // its earlier stop next to the error.
                    stopViewHolder.error.setVisibility(View.VISIBLE);
                    stopViewHolder.vehicleList.removeAllViews();
                    stopViewHolder.stopName.setVisibility(View.GONE);
                    stopViewHolder.stopUserName.setText(storedStop.getTitle());
                    stopViewHolder.headerLayout.setOnClickListener(null);
                    stopViewHolder.menuImage.setOnClickListener(null);
                });
    }

    /**
     * Fills the card from a loaded hotspot: names and menu, header click, a cloned hotspot posted
     * to the default EventBus, then filtered vehicle rows sorted by arrival.
     */
    void showHotspot(StopViewHolder stopViewHolder, Stop storedStop, @NonNull RecyclerView.ViewHolder holder, Hotspot hotspot) {
        bindStop(stopViewHolder, hotspot, storedStop);
        stopViewHolder.headerLayout.setOnClickListener(view -> onHeaderClicked(hotspot, storedStop, holder, view));

        // A clone is posted, so the card's hotspot is not the object that subscribers receive.
        EventBus.getDefault().post(hotspot.clone());

        // Line ids of the stop's saved children, deduplicated in a set, which is used to filter
        // the hotspot's vehicles.
        Set<String> vehicleIds = new HashSet<>(FuncTools.map(storedStop.getChildren(), Transport::getLineId));
        // With no transport list, no rows are added (bindStop already cleared them) and the list's
        // visibility is left unchanged.
        if (hotspot.transport != null) {
            // Sorts hotspot.transport in place, so rows are added in VehicleByArrivalComparator order.
            // This also reorders the hotspot's own list.
            Collections.sort(hotspot.transport, VehicleByArrivalComparator.INSTANCE);
            for (Vehicle vehicle : hotspot.transport) {
                if (vehicleIds.contains(vehicle.getLineId())) {
                    addVehicle(vehicle, hotspot, stopViewHolder.vehicleList);
                }
            }
            stopViewHolder.vehicleList.setVisibility(View.VISIBLE);
        }

        // bindStop made the spinner visible; it is hidden here again once the content is in place.
        stopViewHolder.loadingSpinner.clearAnimation();
        stopViewHolder.loadingSpinner.setVisibility(View.GONE);
        stopViewHolder.error.setVisibility(View.GONE);
    }

    void onHeaderClicked(Hotspot hotspot, Stop storedStop, @NonNull RecyclerView.ViewHolder holder, View view) {
        AnalyticsEvents.logStopHeaderClick();
        // A hotspot without an id gets a remove request instead of opening its details.
        if (hotspot.id == null) {
            listener.onRemoveRequested(storedStop, hotspot, holder.getAdapterPosition());
        } else {
            listener.onHotspotClicked(hotspot);
        }
    }

    /**
     * Clears the old rows and sets the names: with a user title, that title is the main text and
     * the hotspot name is the subtitle; otherwise the hotspot name is the main text and the
     * subtitle is hidden.
     */
    private void bindStop(StopViewHolder hotspotViewHolder, Hotspot hotspot, Stop stop) {
        hotspotViewHolder.loadingSpinner.setVisibility(View.VISIBLE);
        hotspotViewHolder.vehicleList.removeAllViews();
        if (!TextUtils.isEmpty(stop.getTitle())) {
            hotspotViewHolder.stopName.setVisibility(View.VISIBLE);
            hotspotViewHolder.stopUserName.setText(stop.getTitle());
            hotspotViewHolder.stopName.setText(hotspot.name);
        } else {
            hotspotViewHolder.stopName.setVisibility(View.GONE);
            hotspotViewHolder.stopUserName.setText(hotspot.name);
        }
        // Any open menu is closed, since it may belong to a card being rebound.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        hotspotViewHolder.menuImage.setOnClickListener(view -> showMenu(hotspotViewHolder, stop, hotspot, view));
    }

    /**
     * Creates a new popup for each click and stores it in the shared field, replacing the
     * reference to any earlier one.
     */
    void showMenu(StopViewHolder hotspotViewHolder, Stop stop, Hotspot hotspot, View view) {
        View menuLayout = inflater.inflate(R.layout.favorite_menu, null);
        popupWindow = new PopupWindow(hotspotViewHolder.menuImage);
        popupWindow.setContentView(menuLayout);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View contentView = popupWindow.getContentView();
        // Measures with unspecified bounds so that the menu's natural size is known before it is
        // placed.
        contentView.measure(0, 0);

        // By default the offset equals minus the anchor height, which moves the drop-down up so
        // that its top lines up with the anchor's top.
        int yPadding = -view.getHeight();
        float yLocation = hotspotViewHolder.itemView.getY();
        float yMax = yLocation + contentView.getMeasuredHeight();
        // If the card's top plus the menu height passes the parent's bottom, e.g. 900 + 300 >
        // 1000, the menu is shifted up by its own height and opens upward.
        if (yMax > ((View) hotspotViewHolder.itemView.getParent()).getHeight()) { // open with backward offset;
            yPadding = -contentView.getMeasuredHeight();
        }
        // The x offset puts the menu's right edge 10 px left of the anchor's right edge, e.g. a 48
        // px anchor and a 200 px menu give −162.
        popupWindow.showAsDropDown(view, view.getWidth() - contentView.getMeasuredWidth() - 10, yPadding);

        View renameItem = menuLayout.findViewById(R.id.menu_item_rename);
        renameItem.setOnClickListener(v -> onRenameClicked(stop, hotspot, hotspotViewHolder, v));
        View removeItem = menuLayout.findViewById(R.id.menu_item_remove);
        removeItem.setOnClickListener(v -> onRemoveClicked(stop, hotspot, hotspotViewHolder, v));
    }

    /**
     * Relies on popupWindow having been set by the showMenu call that attached this listener.
     */
    void onRenameClicked(Stop stop, Hotspot hotspot, StopViewHolder hotspotViewHolder, View view1) {
        popupWindow.dismiss();
        listener.onRenameRequested(stop, hotspot, hotspotViewHolder.getAdapterPosition());

    }

    void onRemoveClicked(Stop stop, Hotspot hotspot, StopViewHolder hotspotViewHolder, View view1) {
        popupWindow.dismiss();
        listener.onRemoveRequested(stop, hotspot, hotspotViewHolder.getAdapterPosition());
    }

    /**
     * Inflates one arrival row into the card's vehicle list, hides its separator and bookmark
     * slot, and forwards clicks to onVehicleClicked.
     */
    private void addVehicle(Vehicle vehicle, Hotspot hotspot, ViewGroup entries) {
        final MassTransListItemViewHolder entryHolder = hotspotFactory.createMassTransViewHolder(inflater, entries, new MassTransItem(vehicle, true));
        entryHolder.separator.setVisibility(View.GONE);
        entryHolder.bookmarkButtonPlaceholder.setVisibility(View.GONE);
        entryHolder.root.setOnClickListener(view -> onVehicleClicked(hotspot, vehicle, view));
        entries.addView(entryHolder.root);
    }

    void onVehicleClicked(Hotspot hotspot, Vehicle vehicle, View view) {
        AnalyticsEvents.logVehicleClick();
        listener.onVehicleClicked(hotspot, vehicle);
    }


    /**
     * Callbacks for card actions; positions come from getAdapterPosition at the time of the click.
     */
    public interface EventListener {

        void onRenameRequested(@NonNull Stop stop, @NonNull Hotspot hotspot, int adapterPosition);

        void onHotspotClicked(@NonNull Hotspot hotspot);

        void onVehicleClicked(@NonNull Hotspot hotspot, @NonNull Vehicle vehicle);

        void onRemoveRequested(@NonNull Stop stop, @NonNull Hotspot hotspot, int position);

    }

}
