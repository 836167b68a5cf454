/*
 * Shows and hides the intermediate stops of a route segment inside a holder layout, toggled by
 * clicks. A boolean flag picks the action on each toggle. It starts true, so the first toggle
 * inflates one row per stop, and the next toggle clears the holder. Each toggle also resets the
 * button's plural label and swaps the expand/collapse icon.
 */
package ru.yandex.yandexbus.inhouse.fragment.helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.util.ResourcesUtils;

public class StopMiddleList implements View.OnClickListener {
    private ArrayList<RouteModel.RouteStop> routeStops;
    private TextView button;
    private Context context;
    private int color;
    private LinearLayout holder;
    private boolean expanded;
    private int type;
    private ImageView expandImage;

    public StopMiddleList(Context context, ArrayList<RouteModel.RouteStop> routeStops, TextView expand, LinearLayout holder, ImageView expandImage, int color, int type) {
        this.context = context;
        this.routeStops = routeStops;
        this.holder = holder;
        this.button = expand;
        this.color = color;
        this.expanded = true;
        this.type = type;
        this.expandImage = expandImage;
    }

    /**
     * When the flag is true, it adds rows and shows the collapse icon; when false, it removes them
     * and shows the expand icon. The flag flips last. The label counts the stops plus one, so 3
     * stops give a count of 4.
     */
    public void toggle() {
        if (expanded) {
            addStopViews();
        } else {
            removeStopViews();
        }
        button.setText(buildClusterName(context, routeStops.size() + 1, type));
        expandImage.setImageResource(expanded ? R.drawable.collapse_icon : R.drawable.expand_icon);
        expanded = !expanded;
    }

    private void addStopViews() {
        for (int i = 0; i < routeStops.size(); i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.route_detail_stopmiddle, null);
            ((TextView) item.findViewById(R.id.stop_name)).setText(routeStops.get(i).getName());
            item.findViewById(R.id.travel_line).setBackgroundColor(color);
            // mutate() stops the recolouring of this row's circle from spreading to other views
            // that share the same drawable state.
            GradientDrawable circle = (GradientDrawable) item.findViewById(R.id.travel_point).getBackground().mutate();
            circle.setColor(color);
            circle.setStroke(context.getResources().getDimensionPixelSize(R.dimen.route_line_width), color);
            holder.addView(item);
        }
    }

    /**
     * This clears every child of the holder, not only the rows added by addStopViews.
     */
    private void removeStopViews() {
        holder.removeAllViews();
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    /**
     * A type of 0 picks the metro plural, and any other value picks the general cluster plural.
     * The count both selects the plural form and fills the format argument.
     */
    public static Spannable buildClusterName(Context context, int count, int type) {
        Spannable cluserName = new SpannableString(ResourcesUtils.getQuantityString(context.getResources(),
                type == 0 ?
                        R.plurals.hotspot_metro_cluster_name : R.plurals.hotspot_cluster_name, count, count));

        return cluserName;
    }
}
