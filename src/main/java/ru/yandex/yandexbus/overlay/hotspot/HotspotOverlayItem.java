/*
 * Map marker for a Hotspot that swaps its icon and drawing priority between an unchecked state (5)
 * and a checked state (8), and builds a detail card for the hotspot. The icon always comes from
 * the owning overlay, keyed by the checked flag and hotspot id, and every redraw asks the map
 * controller to repaint. getCardView returns a wrapper at once while a StopTask loads the hotspot
 * by id. The callback then fills the card by the loaded hotspot's type: underground, railway, or
 * anything else as road vehicles. It also posts the hotspot, the header's measured height, or a
 * LoadingError on the default EventBus. Equality and hashing use only hotspot.id.
 */
package ru.yandex.yandexbus.overlay.hotspot;

import android.animation.LayoutTransition;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.BusActivity;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.LoadingError;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.overlay.CheckableOverlayItem;
import ru.yandex.yandexbus.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.task.StopTask;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.utils.ui.OnAddToFavsClickListener;
import ru.yandex.yandexbus.utils.ui.OnShowFavsClickListener;
import ru.yandex.yandexbus.utils.util.SQLUtil;

public class HotspotOverlayItem extends CheckableOverlayItem {

    /**
     * Read by redraw to pick the icon; check and uncheck keep it in step with the priority (true
     * with 8, false with 5).
     */
    public boolean checked = false;
    public Hotspot hotspot;

    /**
     * Owning overlay; it supplies icons, the map controller and the activity context used by the
     * card listeners.
     */
    HotspotOverlay overlay;

    public static final int ZOOM_BIG = 16;

    /**
     * The drawable passed to super is only a starting icon; redraw replaces it at once with the
     * overlay's unchecked icon, which is why hotspot and overlay must be assigned before redraw
     * runs.
     */
    public HotspotOverlayItem(HotspotOverlay overlay, final Hotspot hotspot) {
        super(hotspot.geoPoint, overlay.getMapController().getContext()
                .getResources().getDrawable(R.drawable.bus_stop_icon_16_18));
        this.hotspot = hotspot;
        this.overlay = overlay;
        redraw();
        setPriority((byte) 5);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public String getName() {
        return hotspot.name;
    }

    /**
     * Called after every state change so the marker matches the checked flag; without
     * notifyRepaint the new icon would not appear until something else repainted the map.
     */
    public void redraw() {
        setDrawable(overlay.getIcon(checked, hotspot.id));
        overlay.getMapController().notifyRepaint();
    }

    /**
     * Two items are equal when their hotspots share an id, even if other fields differ; the other
     * item's hotspot.id must not be null, or the equals call on it throws.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof HotspotOverlayItem) {
            Hotspot hotspot = ((HotspotOverlayItem) o).hotspot;
            return hotspot.id.equals(this.hotspot.id);
        }
        return false;
    }

    /**
     * Kept consistent with equals so that items for the same id collide in hash-based collections.
     */
    @Override
    public int hashCode() {
        return hotspot.id.hashCode();
    }

    @Override
    public void check() {
        this.checked = true;
        setPriority((byte) 8);
        redraw();
    }

    /**
     * Below zoom 15 (for example at 14.5) it also calls clearOverlayItems on the overlay, and then
     * still redraws this item with the unchecked icon.
     */
    @Override
    public void uncheck() {
        this.checked = false;
        setPriority((byte) 5);
        if (overlay.getMapController().getZoomCurrent() < 15.0f) {
            overlay.clearOverlayItems();
        }
        redraw();
    }

    /**
     * Builds the card skeleton synchronously and starts the StopTask; all content depending on the
     * loaded hotspot is added later in the callback, so the returned wrapper first shows only the
     * loading state.
     */
    @Override
    public CardViewWrapper getCardView(BusActivity context) {
        final ViewGroup cardView = (ViewGroup) context.getLayoutInflater().inflate(R.layout.card_layout, null);
        final ViewGroup cardHeader = (ViewGroup) cardView.findViewById(R.id.card_header);
        final View listHeader = context.getLayoutInflater().inflate(R.layout.stop_list_header, null);
        // The separator stays hidden while loading; the success callback shows it again.
        listHeader.findViewById(R.id.header_separator).setVisibility(View.INVISIBLE);
        cardHeader.addView(listHeader);

        final View feedbackButton = cardView.findViewById(R.id.feedback_button);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through overlay.context rather than the context parameter passed to this
                // method.
                overlay.context.onStopFeedbackClicked(v);
            }
        });

        final TextView name = (TextView) cardView.findViewById(R.id.stop_name);
        // The callback's hotspot parameter is the freshly loaded one and shadows the field; a null
        // result is ignored, which leaves the spinner visible.
        new StopTask(context, hotspot.id, new AsyncTaskCallback<Hotspot>() {
            @Override
            public void onResult(Hotspot hotspot) {
                if (hotspot != null) {
                    // Posting comes before filling, so EventBus subscribers get the loaded hotspot
                    // before the card content is built.
                    EventBus.getDefault().post(hotspot);

                    listHeader.findViewById(R.id.header_separator).setVisibility(View.VISIBLE);
                    //end of loading
                    name.setText(hotspot.name);
                    fillCardView(context, hotspot, cardView);

                    // Measures the header at exactly the display width with unconstrained height,
                    // so the Integer posted next is the header's natural height at that width; for
                    // example, a 1080-pixel-wide display gives a 1080-pixel measure width.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(context.getDisplaySize()[0], android.view.View.MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);

                    listHeader.measure(widthSpec, heightSpec);
                    EventBus.getDefault().post(listHeader.getMeasuredHeight());

                    // LayoutTransition exists only from API level 11, and it is set after filling
                    // so that the initial fill is not animated.
                    if (Build.VERSION.SDK_INT >= 11) {
                        cardView.setLayoutTransition(new LayoutTransition());
                    }
                }
            }

            @Override
            public void onError() {
                // On failure the spinner is stopped and hidden, and a LoadingError event is
                // posted; the card keeps only its header.
                final View loadingSpinner = cardView.findViewById(R.id.loading_spinner);
                loadingSpinner.clearAnimation();
                loadingSpinner.setVisibility(View.INVISIBLE);
                EventBus.getDefault().post(new LoadingError());
            }
        }).execute();

        // The wrapper is created while the loaded-state visibility is set (spinner hidden, type
        // icons shown); the two lines after it switch the card back to the loading state until the
        // callback fills it.
        cardView.findViewById(R.id.loading_spinner).setVisibility(View.INVISIBLE);
        cardView.findViewById(R.id.transport_types_images).setVisibility(View.VISIBLE);
        final CardViewWrapper wrapper = new CardViewWrapper(cardView, R.id.stop_name_layout, R.id.transport_types_images, R.id.header_separator);
        cardView.findViewById(R.id.loading_spinner).setVisibility(View.VISIBLE);
        cardView.findViewById(R.id.transport_types_images).setVisibility(View.INVISIBLE);

        return wrapper;
    }

    /**
     * The type strings are the receiver of equals, so a null type falls through to the road
     * layout.
     */
    private void fillCardView(BusActivity context, Hotspot hotspot, ViewGroup cardView) {
        View loadingSpinner = cardView.findViewById(R.id.loading_spinner);
        loadingSpinner.clearAnimation();
        loadingSpinner.setVisibility(View.INVISIBLE);

        if ("underground".equals(hotspot.type)) {
            fillUndergroundCardView(context, hotspot, cardView);
        } else if ("railway".equals(hotspot.type)) {
            fillRailwayCardView(context, hotspot, cardView);
        } else {
            fillRoadCardView(context, hotspot, cardView);
        }
    }

    /**
     * Line name and colour come only from the first transport entry; the open-app button is added
     * even when transport is null or empty.
     */
    private void fillUndergroundCardView(BusActivity context, Hotspot hotspot, ViewGroup cardView) {
        if (hotspot.transport != null && !hotspot.transport.isEmpty()) {
            cardView.findViewById(R.id.underground_header).setVisibility(View.VISIBLE);
            final Vehicle transport = hotspot.transport.get(0);
            TextView undegroundLineNameText = (TextView) cardView.findViewById(R.id.underground_line_name_text);
            undegroundLineNameText.setText(transport.name);
            if (transport.color != null && !transport.color.isEmpty()) {
                ImageView undergroundImage = (ImageView) cardView.findViewById(R.id.underground_image);
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse; the circle's diameter is the underground_color_circle dimension in
                // pixels.
                undergroundImage.setImageBitmap(getColorCircle(Color.parseColor(transport.color), context.getResources().getDimensionPixelSize(R.dimen.underground_color_circle)));
            }
        }

        View undergroundButtonLayout = context.getLayoutInflater().inflate(R.layout.underground_button, null);
        View undergroundButton = undergroundButtonLayout.findViewById(R.id.underground_button);
        undergroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(context, "ru.yandex.metro");
            }
        });
        ViewGroup cardContentView = (ViewGroup) cardView.findViewById(R.id.card_content);
        cardContentView.addView(undergroundButtonLayout);
    }

    /**
     * The header repeats the first train, and the list below it holds every train, the first one
     * included; a null transport list yields an empty list container plus the button.
     */
    private void fillRailwayCardView(final BusActivity context, Hotspot hotspot, ViewGroup cardView) {
        if (hotspot.transport != null && !hotspot.transport.isEmpty()) {
            cardView.findViewById(R.id.railway_header).setVisibility(View.VISIBLE);
            final Vehicle transport = hotspot.transport.get(0);
            TextView railwayVehicleRouteText = (TextView) cardView.findViewById(R.id.railway_vehicle_route_text);
            railwayVehicleRouteText.setText(getRailwayRouteText(context, transport));
            TextView railwayVehicleTimeText = (TextView) cardView.findViewById(R.id.railway_vehicle_time_text);
            railwayVehicleTimeText.setText(transport.scheduleTime);
        }
        ViewGroup trainsList = (ViewGroup) context.getLayoutInflater().inflate(R.layout.railway_items_list, cardView, false);
        // A null transport is replaced by an empty list, so the get(0) below is only reached when
        // transport is non-null and non-empty.
        for (final Vehicle train : hotspot.transport != null ? hotspot.transport : Collections.<Vehicle>emptyList()) {
            View view = context.getLayoutInflater().inflate(R.layout.railway_list_item, trainsList, false);

            TextView railwayVehicleRouteText = (TextView) view.findViewById(R.id.railway_vehicle_route_text);
            railwayVehicleRouteText.setText(getRailwayRouteText(context, train));

            TextView railwayVehicleTimeText = (TextView) view.findViewById(R.id.railway_vehicle_time_text);
            railwayVehicleTimeText.setText(train.scheduleTime);

            // Compares by reference, so only the object at index 0 hides its separator; the same
            // Vehicle instance appearing again later would also hide it.
            view.findViewById(R.id.separator).setVisibility(train == hotspot.transport.get(0) ? View.GONE : View.VISIBLE);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.onVehicleInStopCardClicked(train);
                }
            });
            trainsList.addView(view);
        }
        ViewGroup cardContentView = (ViewGroup) cardView.findViewById(R.id.card_content);
        cardContentView.addView(trainsList);

        View railwayButtonLayout = context.getLayoutInflater().inflate(R.layout.railway_button, null);
        View railwayButton = railwayButtonLayout.findViewById(R.id.railway_button);
        railwayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(context, "ru.yandex.rasp");
            }
        });
        cardContentView.addView(railwayButtonLayout);
    }

    /**
     * The first and the last essential stops fill the route format. With fewer than two, or none,
     * the text is empty.
     */
    private String getRailwayRouteText(Context context, Vehicle railwayTrain) {
        // With essential stops A, B, C the format receives A and C, and B is skipped.
        if (railwayTrain.essentialStops != null && railwayTrain.essentialStops.size() >= 2) {
            return context.getString(R.string.railway_route_format, railwayTrain.essentialStops.get(0).name, railwayTrain.essentialStops.get(railwayTrain.essentialStops.size() - 1).name);
        } else {
            return "";
        }
    }

    /**
     * Sets up the favourites button, shows the icon for each known transport type, and lists every
     * vehicle with its timing; the list and icons are added only when transport is non-null.
     */
    private void fillRoadCardView(final BusActivity context, Hotspot hotspot, ViewGroup cardView) {
        // Loaded once before the loop and then checked against each vehicle's threadId to show the
        // favourite side line.
        List<String> favoriteVehicleIds = SQLUtil.getFavoriteVehicleIds(true);

        ImageButton addToFavouriteButton = (ImageButton) cardView.findViewById(R.id.card_fav_button);
        addToFavouriteButton.setVisibility(View.VISIBLE);
        // A null result from findStop selects the add-to-favourites listener; otherwise the
        // checked icon and the show-favourites listener are used.
        if (SQLUtil.findStop(hotspot.id) == null) {
            addToFavouriteButton
                    .setOnClickListener(new OnAddToFavsClickListener(overlay.context, hotspot));
        } else {
            addToFavouriteButton.setImageResource(R.drawable.fav_icon_checked);
            addToFavouriteButton.setOnClickListener(new OnShowFavsClickListener(
                    overlay.context, hotspot));
        }

        if (hotspot.transport != null) {
            // The set removes duplicate types; only the four type strings checked below map to
            // icons, and any other type shows no icon.
            Set<String> transportTypes = new HashSet<String>();
            for (Vehicle vehicle : hotspot.transport) {
                transportTypes.add(vehicle.type);
            }

            cardView.findViewById(R.id.transport_types_images).setVisibility(View.VISIBLE);
            cardView.findViewById(R.id.transport_types_images).setVisibility(View.VISIBLE);
            cardView.findViewById(R.id.transport_bus).setVisibility(
                    transportTypes.contains("bus") ? View.VISIBLE : View.GONE);

            cardView.findViewById(R.id.transport_minibus).setVisibility(
                    transportTypes.contains("minibus") ? View.VISIBLE : View.GONE);

            cardView.findViewById(R.id.transport_tram).setVisibility(
                    transportTypes.contains("tramway") ? View.VISIBLE : View.GONE);

            cardView.findViewById(R.id.transport_trolley).setVisibility(
                    transportTypes.contains("trolleybus") ? View.VISIBLE : View.GONE);

            LayoutInflater inflater = context.getLayoutInflater();

            boolean firstElement = true;

            View listView = context.getLayoutInflater().inflate(R.layout.card_items_list, null);
            ViewGroup listContainerView = (ViewGroup) listView.findViewById(R.id.card_list_container);

            for (final Vehicle vehicle : hotspot.transport) {
                View transportView = inflater.inflate(R.layout.vehicles_list_item, null);
                // Only the first row hides its separator, so the separators fall between rows.
                if (firstElement) {
                    transportView.findViewById(R.id.separator).setVisibility(View.GONE);
                    firstElement = false;
                }
                ImageView icon = (ImageView) transportView.findViewById(R.id.vehicle_icon);
                icon.setImageResource(VehicleOverlay.getUIIconResId(vehicle.type));

                TextView name = (TextView) transportView.findViewById(R.id.vehicle_name);
                name.setText(vehicle.name);

                View favSideLine = transportView.findViewById(R.id.fav_side_line);
                favSideLine.setVisibility(favoriteVehicleIds
                        .contains(vehicle.threadId) ? View.VISIBLE : View.GONE);

                TextView frequency = (TextView) transportView
                        .findViewById(R.id.vehicle_frequency);
                // Timing display order: an estimated value wins, then frequency formatted into
                // frequency_text, and otherwise empty text on a transparent background.
                if (vehicle.estimated != null) {
                    CardViewWrapper.estimatedView(context, vehicle.estimated, frequency);
                } else if (vehicle.frequency != null) {
                    frequency.setText(String.format(
                            context.getString(R.string.frequency_text),
                            vehicle.frequency));
                    frequency.setTextColor(context.getResources().getColor(android.R.color.black));
                } else {
                    frequency.setText("");
                    frequency.setBackgroundColor(Color.TRANSPARENT);
                }
                transportView.findViewById(R.id.vehicle_layout).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.onVehicleInStopCardClicked(vehicle);
                            }
                        });
                listContainerView.addView(transportView);
            }
            ((ViewGroup) cardView.findViewById(R.id.card_content)).addView(listView);
        }
    }

    /**
     * An installed app is launched through its launch intent, and nothing happens if the package
     * manager returns none; otherwise the market URI is tried first, falling back to the web store
     * page when no activity handles it.
     */
    private void openApp(Context context, String packageName) {
        boolean isAppInstalled = checkAppInstalled(context, packageName);
        if (isAppInstalled) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            }
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false.
     */
    private boolean checkAppInstalled(Context context, String packageName) {
        boolean appInstalledOrNot;
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInstalledOrNot = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalledOrNot = false;
        }
        return appInstalledOrNot;
    }

    /**
     * Draws an anti-aliased filled circle that exactly fits a square bitmap; for pixelSize 24 the
     * centre is (12, 12) with radius 12.
     */
    private Bitmap getColorCircle(int color, int pixelSize) {
        Bitmap b = Bitmap.createBitmap(pixelSize, pixelSize, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(b);
        canvas.drawCircle(pixelSize * 0.5f, pixelSize * 0.5f, pixelSize * 0.5f, paint);
        return b;
    }
}
