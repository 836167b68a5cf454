/*
 * Feeds a RecyclerView of favorite stops: rows whose stopId is null become section headers and the
 * rest become stop cards. Binding a card draws its names and overflow menu, then starts a
 * StopTask. Its result fills in arrival rows, wires the header tap and posts a copy of the loaded
 * hotspot on the EventBus. The adapter shares the stops list with its creator and changes it on
 * delete; rename and delete also write through SQLUtil. Tapping a card or a vehicle row returns
 * the chosen hotspot as the activity result and finishes the activity.
 */
package ru.yandex.yandexbus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.activity.FavoriteActivity;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.model.db.StoredStop;
import ru.yandex.yandexbus.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.task.StopTask;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.utils.ui.CardViewWrapper;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;
import ru.yandex.yandexbus.inhouse.view.InfoDialog;

public class FavoriteStopsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int SECTION_FAR_DISTANCE = 500;

    /**
     * Used for inflating, for the popup and dialogs, and for returning results; deleteStop also
     * casts it to FavoriteActivity.
     */
    private final Activity context;
    /**
     * Held by reference, not copied, so removals in deleteStop also change the caller's list;
     * headers and stops share this one index space.
     */
    private final List<StoredStop> stops;

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    public FavoriteStopsListAdapter(Activity context, List<StoredStop> stops) {
        this.context = context;
        this.stops = stops;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType only yields these two types, so the null fallback is never returned for
        // them.
        switch (viewType) {
            case TYPE_SECTION:
                viewHolder = new SectionViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_stop_section, parent, false));
                break;
            case TYPE_ITEM:
                viewHolder = new HotspotViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_stop_card, parent, false));
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Section and stop rows both read their entry by adapter position; a header uses only its
        // name.
        final StoredStop storedStop = stops.get(position);

        if (holder instanceof SectionViewHolder) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.sectionName.setText(storedStop.name);
        } else if (holder instanceof HotspotViewHolder) {
            final HotspotViewHolder hotspotViewHolder = (HotspotViewHolder) holder;
            // Resets the card first (spinner shown, old vehicle rows removed), so a recycled
            // holder does not show the previous stop while loading.
            drawHotspot(hotspotViewHolder, storedStop, position);

            // Each bind starts a fresh load for the stop; the callback captures this holder and
            // position, and a token on the holder marks which bind's result may update the card.
            final Object bindToken = new Object();
            hotspotViewHolder.itemView.setTag(bindToken);
            StopTask task = new StopTask(context, storedStop.stopId, new AsyncTaskCallback<Hotspot>() {
                @Override
                public void onResult(final Hotspot hotspot) {
                    // Stamps the hotspot with the position captured at bind time, before either
                    // branch posts a copy.
                    hotspot.number = position;
                    // A newer bind has replaced the tag, so this result belongs to an older stop:
                    // its copy is still posted, but the card is left alone.
                    if (hotspotViewHolder.itemView.getTag() != bindToken) {
                        EventBus.getDefault().post(hotspot.clone());
                        return;
                    }
                    hotspotViewHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoggingMetricaWrapper.reportEvent("favorite.tap-stop-card");
                            // A result with a null id counts as a stop that no longer exists, so
                            // the tap drops it from storage instead of opening it.
                            if (hotspot.id == null) {
                                SQLUtil.removeStop(storedStop.stopId);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("extra.stop_id", hotspot);
                                context.setResult(Activity.RESULT_OK, intent);
                                context.finish();
                            }

                        }
                    });
                    EventBus.getDefault().post(hotspot.clone());
                    // Vehicle rows are drawn only while the stop is still stored and the response
                    // carries a transport list.
                    StoredStop stop = SQLUtil.findStop(storedStop.stopId);
                    if (hotspot.transport != null && stop != null) {
                        Collections.sort(hotspot.transport, new EstimatedComparator());
                        // Only vehicles whose threadId is among the stop's saved connections get a
                        // row. Rows keep the sorted order, soonest arrival first.
                        List<String> acceptedIds = SQLUtil.getConnections(hotspot.id);
                        int i = 0;
                        for (Vehicle vehicle : hotspot.transport) {
                            if (acceptedIds.contains(vehicle.threadId)) {
                                // i counts only accepted rows, so the row that makes i equal
                                // acceptedIds.size() gets the bottom-box background. With 3 saved
                                // ids and all 3 present, the third drawn row is the last one.
                                hotspotViewHolder.vehicleList.addView(
                                        drawVehicle(vehicle, hotspot, hotspotViewHolder.vehicleList, ++i == acceptedIds.size()));
                            }
                        }
                        hotspotViewHolder.vehicleList.setVisibility(View.VISIBLE);
                    }

                    hotspotViewHolder.loadingSpinner.clearAnimation();
                    hotspotViewHolder.loadingSpinner.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    try {
                        // Any exception while hiding the spinner or posting the error event is
                        // swallowed.
                        hotspotViewHolder.loadingSpinner.clearAnimation();
                        hotspotViewHolder.loadingSpinner.setVisibility(View.GONE);
                        EventBus.getDefault().post(234765327);
                    } catch (Exception ignored) {}
                }
            });
            // executeOnExecutor exists only from API 11. The thread pool lets several cards load
            // at once, because plain execute runs tasks one after another on those versions.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }

        }
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null stopId marks a header row: for the entries [header, stop "12"], positions 0 and 1
        // yield TYPE_SECTION and TYPE_ITEM.
        return stops.get(position).stopId == null ? TYPE_SECTION : TYPE_ITEM;
    }

    public class HotspotViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.header_layout) RelativeLayout headerLayout;
        @InjectView(R.id.stop_user_name) TextView stopUserName;
        @InjectView(R.id.stop_name) TextView stopName;
        @InjectView(R.id.menu_image) ImageView menuImage;
        @InjectView(R.id.vehicle_list) LinearLayout vehicleList;
        @InjectView(R.id.loading_spinner) View loadingSpinner;

        public HotspotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    private void drawHotspot(final HotspotViewHolder hotspotViewHolder, final StoredStop stop, final int position) {
        // Reported on every bind of a stop card, including rebinds after notifyDataSetChanged.
        LoggingMetricaWrapper.reportEvent("favorites.switch-bookmark");
        hotspotViewHolder.loadingSpinner.setVisibility(View.VISIBLE);
        hotspotViewHolder.vehicleList.removeAllViews();

        // With a non-empty custom name, it becomes the title and the real stop name the subtitle.
        // Otherwise the stop name is the title and the subtitle is hidden.
        if (stop.userDefinedName != null && !stop.userDefinedName.equals("")) {
            hotspotViewHolder.stopName.setVisibility(View.VISIBLE);
            hotspotViewHolder.stopUserName.setText(stop.userDefinedName);
            hotspotViewHolder.stopName.setText(stop.name);
        } else {
            hotspotViewHolder.stopName.setVisibility(View.GONE);
            hotspotViewHolder.stopUserName.setText(stop.name);
        }

        // The menu actions use the position captured here, so they act on whatever entry holds
        // that index when tapped.
        hotspotViewHolder.menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                LayoutInflater layoutInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View menu = layoutInflater.inflate(R.layout.favorite_menu, null);
                final PopupWindow popup = new PopupWindow(context);
                popup.setContentView(menu);
                popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setOutsideTouchable(true);
                popup.setFocusable(true);
                // On older Android, a PopupWindow dismisses on outside touch only when a
                // background drawable is set.
                popup.setBackgroundDrawable(new BitmapDrawable());

                View popupContentView = popup.getContentView();
                // Measuring the content before showing gives its width for the offset below.
                popupContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                // Right-aligns the popup 10 px inside the button and lifts it to the button's top.
                // With a 48 px button and a 200 px menu, xoff = 48 - 200 - 10 = -162.
                popup.showAsDropDown(v, v.getWidth() - popupContentView.getMeasuredWidth() - 10, -v.getHeight());

                menu.findViewById(R.id.menu_item_rename).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        renameStop(position);
                    }
                });
                menu.findViewById(R.id.menu_item_remove).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        deleteStop(position);
                    }
                });
            }
        });

    }

    private void renameStop(final int position) {
        // The entry object is edited in place, so the rebinding after save shows the new name
        // straight from the list.
        final StoredStop storedStop = stops.get(position);
        final InfoDialog.Builder builder = new InfoDialog.Builder(context);
        builder.setTitle(R.string.fav_rename_title)
                .setPositiveButtonBold(true)
                .setInput(storedStop.userDefinedName == null ? "" : storedStop.userDefinedName)
                .setPositiveButton(R.string.save_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Saving an empty input stores an empty name, which drawHotspot treats the
                        // same as no custom name.
                        storedStop.userDefinedName = builder.getInput();
                        // The stop is saved again together with its current connections, so the
                        // rename does not lose which vehicles are tracked.
                        SQLUtil.saveFavouriteHotspot(storedStop, SQLUtil.findConnections(storedStop.stopId));
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonCapsAllText(true)
                .create().show();
    }

    public void deleteStop(final int position) {
        final InfoDialog.Builder builder = new InfoDialog.Builder(context);
        builder.setMessage(R.string.delete_transport)
                .setPositiveButtonBold(true)
                .setPositiveButton(R.string.delete_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Id and name are read before the entry is removed, for the analytics
                        // event and the storage delete.
                        String stopId = stops.get(position).stopId;
                        Map<String, Object> params = new HashMap<>();
                        params.put("stop_id", stopId);
                        params.put("stop_name", stops.get(position).name);
                        params.put("type", "urban");
                        LoggingMetricaWrapper.reportEvent("edit-favorite.delete", params);
                        SQLUtil.removeStop(stopId);
                        // Storage is updated first, then the shared list, then the RecyclerView is
                        // notified of the removal.
                        stops.remove(position);
                        notifyItemRemoved(position);
                        // The full refresh rebinds every row, so menu listeners that captured
                        // positions after the removed index get their shifted positions.
                        notifyDataSetChanged();
                        dialog.dismiss();
                        updateFragmentList();
                    }
                })
                .setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonCapsAllText(true)
                .create().show();
    }

    private void updateFragmentList() {
        // Requires the adapter's activity to be a FavoriteActivity; any other Activity makes the
        // cast throw.
        if (context != null) {
            ((FavoriteActivity) context).updateCurrentFragment();
        }
    }

    private View drawVehicle(final Vehicle vehicle, final Hotspot hotspot, final ViewGroup container, final boolean isLast) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.favorite_stop_vehicle_list_item, container, false);
        View itemLayout = itemView.findViewById(R.id.item_layout);
        ImageView vehicleIcon = (ImageView) itemView.findViewById(R.id.vehicle_icon);
        TextView vehicleName = (TextView) itemView.findViewById(R.id.vehicle_name);
        TextView estimated = (TextView) itemView.findViewById(R.id.estimated);

        // A live estimate wins over frequency. With neither set, the estimate text keeps whatever
        // the layout gives it.
        if (vehicle.estimated != null) {
            // A negative minute count leaves the text and colors as inflated.
            int estimatedMinutes = CardViewWrapper.getEstimatedDiffMinutes(vehicle.estimated);
            if (estimatedMinutes >= 0) {
                estimated.setText(String.format(context.getString(R.string.estimated_text_one_line), estimatedMinutes));
                // Under 5 minutes is green, 5 to 9 yellow with black text, 10 or more red. For
                // example, 7 minutes takes the yellow branch.
                if (estimatedMinutes < 5) {
                    estimated.setBackgroundResource(R.drawable.estimated_green_background);
                    estimated.setTextColor(context.getResources().getColor(android.R.color.white));
                } else if (estimatedMinutes < 10) {
                    estimated.setBackgroundResource(R.drawable.estimated_yellow_background);
                    estimated.setTextColor(context.getResources().getColor(android.R.color.black));
                } else {
                    estimated.setBackgroundResource(R.drawable.estimated_red_background);
                    estimated.setTextColor(context.getResources().getColor(android.R.color.white));
                }
            }
        } else if (vehicle.frequency != null) {
            estimated.setText(String.format(context.getString(R.string.frequency_text), vehicle.frequency));
            estimated.setBackgroundResource(android.R.color.transparent);
            estimated.setTextColor(context.getResources().getColor(android.R.color.black));
        }

        vehicleName.setText(vehicle.name);
        vehicleIcon.setImageResource(VehicleOverlay.getUIIconResId(vehicle.type));

        // Middle rows and the closing row use different box drawables, so the list reads as one
        // card ending at the last accepted vehicle.
        itemLayout.setBackgroundResource(isLast ? R.drawable.white_box_bottom
                : R.drawable.white_box_middle);

        // Returns both the stop and this vehicle to the caller, unlike the header tap, which
        // returns only the stop.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoggingMetricaWrapper.reportEvent("favorite.tap-transport-card");
                Intent intent = new Intent();
                intent.putExtra("extra.stop_id", hotspot);
                intent.putExtra("extra.vehicle_id", vehicle);
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();
            }
        });
        return itemView;

    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.section_name) TextView sectionName;
        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Orders vehicles with an estimate before those without. Estimated ones sort by minutes
     * ascending, the rest by frequencyValue ascending. For A at 3 min, B with frequency 10 and C
     * at 1 min, the order is C, A, B.
     */
    class EstimatedComparator implements Comparator<Vehicle> {

        @Override
        public int compare(Vehicle o1, Vehicle o2) {
            if (o1.estimated != null && o2.estimated != null) {
                int d1 = CardViewWrapper.getEstimatedDiffMinutes(o1.estimated);
                int d2 = CardViewWrapper.getEstimatedDiffMinutes(o2.estimated);
                // Written as explicit comparisons rather than d1 - d2; each estimate is converted
                // to minutes again on every comparison.
                return d1 < d2 ? -1 : (d1 == d2 ? 0 : 1);
            } else if (o1.estimated == null && o2.estimated == null) {
                return o1.frequencyValue < o2.frequencyValue ? -1 : (o1.frequencyValue == o2.frequencyValue ? 0 : 1);
            } else if (o1.estimated == null && o2.estimated != null) {
                // Only o1 lacks an estimate, so it sorts after o2; the final else is the reverse
                // case.
                return 1;
            } else {
                return -1;
            }
        }

    }

}
