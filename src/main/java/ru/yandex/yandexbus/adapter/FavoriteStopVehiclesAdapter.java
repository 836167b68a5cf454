/*
 * Feeds a RecyclerView with one header row for a stored stop, followed by one row per vehicle in
 * the hotspot's transport list. getItemViewType marks position 0 as the header, so every item
 * position is offset by one when indexing transport, and getItemCount adds one for the header. The
 * header shows the stop's names and, when tapped, hands the hotspot back to the calling activity
 * and finishes it. Item rows show each vehicle's name and icon, plus either an arrival estimate
 * coloured by how soon it is or a frequency.
 */
package ru.yandex.yandexbus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.model.db.StoredStop;
import ru.yandex.yandexbus.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.utils.ui.CardViewWrapper;

public class FavoriteStopVehiclesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM = 1;

    private final StoredStop stop;
    private final Activity context;
    private Hotspot hotspot;

	public FavoriteStopVehiclesAdapter(Activity context, Hotspot hotspot, StoredStop stop) {
        this.context = context;
        this.hotspot = hotspot;
        this.stop = stop;
	}

	/**
	 * Returns null for any view type other than the two constants; getItemViewType only ever
	 * produces those two.
	 */
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderViewHolder(context.getLayoutInflater().inflate(R.layout.favorite_stop_vehicle_list_header, parent, false));
                break;

            case TYPE_ITEM:
                holder = new ItemViewHolder(context.getLayoutInflater().inflate(R.layout.favorite_stop_vehicle_list_item, parent, false));
                break;
        }

		return holder;
	}
	
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof HeaderViewHolder) {
			HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            // A non-empty user name becomes the title, with the real name shown below it;
            // otherwise the real name takes the title and the second line is hidden.
            if(stop.userDefinedName != null && !stop.userDefinedName.equals("")) {
			    headerHolder.stopName.setVisibility(View.VISIBLE);
			    headerHolder.stopUserName.setText(stop.userDefinedName);
			    headerHolder.stopName.setText(stop.name);
            } else {
                headerHolder.stopName.setVisibility(View.GONE);
                headerHolder.stopUserName.setText(stop.name);
            }

            // Returns the whole hotspot to the caller under the extra.stop_id key and closes the
            // activity.
            headerHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("extra.stop_id", hotspot);
                    context.setResult(Activity.RESULT_OK, data);
                    context.finish();
                }
            });
		}
		else if (holder instanceof ItemViewHolder) {
			ItemViewHolder itemHolder = (ItemViewHolder) holder;
			// Position 0 is the header, so position 1 maps to transport index 0.
			Vehicle vehicle = hotspot.transport.get(position - 1);

            if(vehicle.estimated != null) {
                int estimatedDiffMinutes = CardViewWrapper.getEstimatedDiffMinutes(vehicle.estimated);
                // A negative difference clears the text and background, so a recycled holder does
                // not keep what it showed before.
                if(estimatedDiffMinutes >= 0) {
                    itemHolder.estimated.setText(String.format(context.getString(R.string.estimated_text_one_line),estimatedDiffMinutes));

                    // Example: 4 minutes gives green with white text, 7 gives yellow with black
                    // text, and 10 or more gives red with white text.
                    if(estimatedDiffMinutes < 5) {
                        itemHolder.estimated.setBackgroundResource(R.drawable.estimated_green_background);
                        itemHolder.estimated.setTextColor(context.getResources().getColor(android.R.color.white));
                    } else if(estimatedDiffMinutes < 10) {
                        itemHolder.estimated.setBackgroundResource(R.drawable.estimated_yellow_background);
                        itemHolder.estimated.setTextColor(context.getResources().getColor(android.R.color.black));
                    } else {
                        itemHolder.estimated.setBackgroundResource(R.drawable.estimated_red_background);
                        itemHolder.estimated.setTextColor(context.getResources().getColor(android.R.color.white));
                    }
                } else {
                    itemHolder.estimated.setText("");
                    itemHolder.estimated.setBackgroundResource(0);
                }
            }
            else if(vehicle.frequency != null) {
                itemHolder.estimated.setText(String.format(context.getString(R.string.frequency_text), vehicle.frequency));
            }

            itemHolder.vehicleName.setText(vehicle.name);
            itemHolder.vehicleIcon.setImageResource(VehicleOverlay.getUIIconResId(vehicle.type));

            int backgroundId = R.drawable.white_box_middle;
            // With three vehicles the item count is four and the last row is position 3, equal to
            // the transport size, so it gets the bottom box while the other rows get the middle
            // box.
            if(position == hotspot.transport.size()) {
                backgroundId = R.drawable.white_box_bottom;
            }
			itemHolder.itemLayout.setBackgroundResource(backgroundId);
		}
	}
	
	public int getItemViewType(int position) {
		return (position == 0) ? TYPE_HEADER : TYPE_ITEM;
	}

	public int getItemCount() {
		return hotspot.transport.size() + 1;
	}
	
	public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.header_layout) RelativeLayout headerLayout;
        @InjectView(R.id.stop_user_name) TextView stopUserName;
        @InjectView(R.id.stop_name) TextView stopName;

		public HeaderViewHolder(View v) {
			super(v);
            ButterKnife.inject(this, v);

            // Pushes the header down by the measured height of the activity's sliding_tabs view,
            // so it depends on that view having been measured already.
            ViewGroup.LayoutParams _params = headerLayout.getLayoutParams();
            // The cast holds because the header layout is the inflated root, which gets
            // RecyclerView layout params from being inflated with the list as parent.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) _params;
            params.setMargins(params.leftMargin, params.topMargin + context.findViewById(R.id.sliding_tabs).getMeasuredHeight(), params.rightMargin, params.bottomMargin);
            headerLayout.setLayoutParams(params);
		}
	}
	
	
	public class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_layout) View itemLayout;
	    @InjectView(R.id.vehicle_icon) ImageView vehicleIcon;
        @InjectView(R.id.vehicle_name) TextView vehicleName;
        @InjectView(R.id.estimated) TextView estimated;

		public ItemViewHolder(View v) {
			super(v);
            ButterKnife.inject(this, v);
		}
	}

}
