/*
 * Backs a list for choosing which vehicles at one stop become favorites: row 0 is a header with
 * the stop name and an editable custom name, and each later row is a checkbox for one vehicle of
 * the hotspot. The constructor pre-checks vehicles already linked to the stop in the database, and
 * toggling a checkbox updates the shared checkedVehicles set and posts whether any vehicle is
 * checked on the default EventBus. Once the header has been bound, getStoredStop and
 * getVehicleConnections read back the edited name and the checked state for saving.
 */
package ru.yandex.yandexbus.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.model.db.StopVehicleConnection;
import ru.yandex.yandexbus.model.db.StoredStop;
import ru.yandex.yandexbus.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.utils.util.SQLUtil;

public class FavoriteVehiclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType: only position 0 is the header.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    final Activity context;
    /**
     * Captured from the header holder in onBindViewHolder and read later by getStoredStop and the
     * editor listener.
     */
    EditText userDefinedName;
    final List<String> initialConnections;
    final Hotspot hotspot;
    /**
     * Vehicles currently ticked. It starts from the stored connections and is changed only by the
     * checkbox listeners.
     */
    final Set<Vehicle> checkedVehicles;

    public FavoriteVehiclesAdapter(final Activity context, final Hotspot hotspot) {
        super();
        this.context = context;
        this.hotspot = hotspot;
        // Thread ids already connected to this stop; a vehicle starts checked only if its threadId
        // appears here.
        initialConnections = SQLUtil.getConnections(hotspot.id);
        checkedVehicles = new HashSet<Vehicle>();
        for (final Vehicle vehicle : hotspot.transport) {
            if (initialConnections.contains(vehicle.threadId)) {
                checkedVehicles.add(vehicle);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Stays null for any viewType other than the two constants, but getItemViewType returns
        // only those two.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_HEADER:
                vh = new HeaderViewHolder(context.getLayoutInflater().inflate(R.layout.add_to_faves_header, viewGroup, false));
                break;
            case TYPE_ITEM:
                vh = new ItemViewHolder(context.getLayoutInflater().inflate(R.layout.favorite_vehicle_list_item, viewGroup, false));
                break;
        }
        return vh;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.inject in the constructor through the generated injector.
         */
        @InjectView(R.id.fav_user_defined_name)
        public EditText userDefinedName;

        @InjectView(R.id.fav_stop_name)
        public TextView stopName;

        public HeaderViewHolder(final View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole item layout is cast to a CheckBox, so the favorite_vehicle_list_item root must
         * be one.
         */
        CheckBox view;

        public ItemViewHolder(final View vehicleView) {
            super(vehicleView);
            this.view = (CheckBox) vehicleView;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof HeaderViewHolder) {
            final HeaderViewHolder vh = (HeaderViewHolder) viewHolder;
            vh.stopName.setText(hotspot.name);
            // Stored on the adapter so the editor listener and getStoredStop can reach the field
            // after binding.
            userDefinedName = vh.userDefinedName;
            final StoredStop stop = SQLUtil.findStop(hotspot.id);
            if (stop != null) {
                userDefinedName.setText(stop.userDefinedName);
                // Puts the cursor after the restored name; runs only when the stop is already
                // stored.
                userDefinedName.setSelection(stop.userDefinedName.length());
            }
            userDefinedName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(final TextView textView, final int id, final KeyEvent keyEvent) {
                    boolean handled = false;
                    // IME_NULL covers the hardware Enter key, and NEXT and GO cover keyboard
                    // action buttons; each of them closes the keyboard and consumes the event.
                    if ((id == EditorInfo.IME_NULL) || (id == EditorInfo.IME_ACTION_NEXT) || (id == EditorInfo.IME_ACTION_GO)) {
                        handled = true;
                        hideKeyboard(userDefinedName);
                    }
                    return handled;
                }
            });

        } else if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            final CheckBox view = itemViewHolder.view;
            // Minus one because position 0 is the header, so position 1 shows transport[0].
            final Vehicle vehicle = hotspot.transport.get(i - 1);
            // The leading spaces leave room for the icon; the ImageSpan over character 0 draws the
            // vehicle-type icon in place of the first space.
            final SpannableString spannable = new SpannableString("    " + vehicle.name);
            spannable.setSpan(new ImageSpan(context, VehicleOverlay.getUIIconResId(vehicle.type)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The old listener is removed before setChecked so that restoring a recycled row's
            // state does not fire it and change checkedVehicles.
            view.setOnCheckedChangeListener(null);
            view.setText(spannable);
            view.setChecked(checkedVehicles.contains(vehicle));

            // Padding is saved because setBackgroundResource can replace it with the drawable's
            // own padding; it is restored below.
            int left = view.getPaddingLeft();
            int right = view.getPaddingRight();
            int top = view.getPaddingTop();
            int bottom = view.getPaddingBottom();

            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Reset first because recycled holders may carry the bottom margin from a last row.
            layoutParams.bottomMargin = 0;
            // Picks a rounded-box piece by position: with one vehicle (count 2) the single row
            // gets the all-corners box; otherwise row 1 is the top, the last row is the bottom and
            // gets an extra bottom margin, and the rest are middle pieces. For example, with count
            // 4, rows 1, 2 and 3 get top, middle and bottom.
            if (i == 1 && getItemCount() == 2){
                view.setBackgroundResource(R.drawable.white_box_all);
            } else if (i == 1) {
                view.setBackgroundResource(R.drawable.white_box_top);
            } else if (i == getItemCount() - 1) {
                view.setBackgroundResource(R.drawable.white_box_bottom);
                layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.listview_bottom_margin);
            } else {
                view.setBackgroundResource(R.drawable.white_box_middle);
            }
            view.setPadding(left, top, right, bottom);
            view.setLayoutParams(layoutParams);

            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    if (isChecked) {
                        checkedVehicles.add(vehicle);
                    } else {
                        checkedVehicles.remove(vehicle);
                    }
                    // Posts a Boolean: true while at least one vehicle is checked, false once the
                    // set is empty.
                    EventBus.getDefault().post(checkedVehicles.size() > 0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per vehicle plus the header row.
        return hotspot.transport.size() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * userDefinedName is assigned only when the header is bound, so this requires the header to
     * have been bound first.
     */
    public StoredStop getStoredStop() {
        return hotspot.storedStop(userDefinedName.getText().toString());
    }

    /**
     * Returns one connection for every vehicle of the hotspot, checked or not, with the flag set
     * from checkedVehicles, so unchecked ones are recorded as false rather than left out.
     */
    public List<StopVehicleConnection> getVehicleConnections() {
        final List<StopVehicleConnection> conResult = new ArrayList<StopVehicleConnection>();
        for (final Vehicle vehicle : hotspot.transport) {
            conResult.add(new StopVehicleConnection(vehicle.threadId, hotspot.id, checkedVehicles.contains(vehicle)));
        }
        return conResult;
    }

    public void hideKeyboard(final View v) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }
}
