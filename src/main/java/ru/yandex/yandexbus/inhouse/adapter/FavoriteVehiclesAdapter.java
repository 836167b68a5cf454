/*
 * Shows a stop's vehicles as a checklist under a header holding the stop name and an editable
 * user-defined name. Position 0 is the header and positions 1 to n map to hotspot.transport
 * entries 0 to n-1. Checked state lives in checkedVehicles: the constructor seeds it from the
 * stored connections whose thread ids match, and checkbox listeners update it. After each change
 * the listener posts on the default EventBus whether any vehicle is checked. The caller reads the
 * results through getStoredStop and getVehicleConnections, which need the header to have been
 * bound.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import android.app.Activity;
import android.content.Context;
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

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.model.db.StopVehicleConnection;
import ru.yandex.yandexbus.inhouse.model.db.StoredStop;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.inhouse.utils.util.SQLUtil;

public class FavoriteVehiclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM = 1;
    final Hotspot hotspot;
    /**
     * Thread ids of vehicles already saved for this stop, read once in the constructor.
     */
    final List<String> initialConnections;
    /**
     * Hash-based, so membership relies on Vehicle equality; it holds the current, possibly
     * unsaved, selection.
     */
    final Set<Vehicle> checkedVehicles;
    final Activity context;
    /**
     * Set when the header is bound; null until then, so getStoredStop and the editor listener
     * depend on the header having been bound.
     */
    EditText userDefinedName;

    public FavoriteVehiclesAdapter(final Activity context, final Hotspot hotspot) {
        this.context = context;
        this.hotspot = hotspot;
        initialConnections = SQLUtil.getConnections(hotspot.id);
        checkedVehicles = new HashSet<>();
        // A vehicle starts checked only when its threadId is among the saved connections; vehicles
        // stored for the stop but no longer in transport are simply not shown.
        for (Vehicle v : hotspot.transport) if (initialConnections.contains(v.threadId)) checkedVehicles.add(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Stays null for a view type other than the two defined; getItemViewType only returns
        // those two.
        RecyclerView.ViewHolder vh = null;
        switch (type) {
            case TYPE_HEADER:
                vh = new HeaderViewHolder(context.getLayoutInflater().inflate(R.layout.add_to_faves_header, viewGroup, false));
                break;
            case TYPE_ITEM:
                vh = new ItemViewHolder(context.getLayoutInflater().inflate(R.layout.favorite_vehicle_list_item, viewGroup, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;

            holder.stopName.setText(hotspot.name);
            final EditText edit = userDefinedName = holder.userDefinedName;
            final StoredStop stop = SQLUtil.findStop(hotspot.id);
            if (stop != null) {
                // Prefills a previously saved name and places the cursor after its last character.
                edit.setText(stop.userDefinedName);
                edit.setSelection(stop.userDefinedName.length());
            }
            edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // IME_NULL covers the hardware or enter key; those actions and Next or Go
                    // close the keyboard and consume the event.
                    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO) {
                        hideKeyboard(userDefinedName);
                        handled = true;
                    }
                    return handled;
                }
            });
        } else if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final CheckBox view = holder.view;
            // Offset by one because position 0 is taken by the header.
            final Vehicle item = hotspot.transport.get(i - 1);
            SpannableString name = new SpannableString("    " + item.name);
            // The icon span covers only the first of the four leading spaces, leaving the other
            // three as a gap before the name.
            name.setSpan(new ImageSpan(context, VehicleOverlay.getUIIconResId(item.type)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Dropped before setChecked so that rebinding a recycled checkbox does not fire the
            // previous item's listener and alter checkedVehicles.
            view.setOnCheckedChangeListener(null);
            view.setText(name);
            view.setChecked(checkedVehicles.contains(item));

            // Padding is saved and reapplied below because setting a background drawable can
            // replace the view's padding with the drawable's own.
            final int left = view.getPaddingLeft(), right = view.getPaddingRight(), top = view.getPaddingTop(), bottom = view.getPaddingBottom();
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Reset on every bind since recycled views may carry the last row's extra margin.
            params.bottomMargin = 0;
            // With three vehicles the count is 4: position 1 gets the top box, 2 the middle and 3
            // the bottom with extra margin; with one vehicle the count is 2 and position 1 gets
            // the all-round box, with no extra margin.
            if (i == 1 && getItemCount() == 2) view.setBackgroundResource(R.drawable.white_box_all);
            else if (i == 1) view.setBackgroundResource(R.drawable.white_box_top);
            else if (i == getItemCount() - 1) {
                view.setBackgroundResource(R.drawable.white_box_bottom);
                params.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.listview_bottom_margin);
            }
            else view.setBackgroundResource(R.drawable.white_box_middle);
            view.setPadding(left, top, right, bottom);
            view.setLayoutParams(params);

            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                    if (isChecked) checkedVehicles.add(item);
                    else checkedVehicles.remove(item);
                    // The Boolean event tells listeners whether at least one vehicle is selected.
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
    public int getItemViewType(int position) {
        return position == 0 ?
                TYPE_HEADER : TYPE_ITEM;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.fav_user_defined_name)
        public EditText userDefinedName;
        @InjectView(R.id.fav_stop_name)
        public TextView stopName;

        public HeaderViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        CheckBox view;

        public ItemViewHolder(View v) {
            super(v);
            view = (CheckBox) v;
        }
    }

    /**
     * Builds the stop from the header's current text; calling it before the header is bound fails
     * on the null userDefinedName.
     */
    public StoredStop getStoredStop() {
        return hotspot.storedStop(userDefinedName.getText().toString());
    }


    /**
     * Returns one entry per vehicle in transport order, each flagged with whether it is checked,
     * so unchecked vehicles are reported as well.
     */
    public List<StopVehicleConnection> getVehicleConnections() {
        List<StopVehicleConnection> result = new ArrayList<StopVehicleConnection>();
        for (Vehicle vehicle : hotspot.transport)
            result.add(new StopVehicleConnection(vehicle.threadId, hotspot.id, checkedVehicles.contains(vehicle)));
        return result;
    }


    /**
     * Hides the soft keyboard from the window that the given view belongs to.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }
}
