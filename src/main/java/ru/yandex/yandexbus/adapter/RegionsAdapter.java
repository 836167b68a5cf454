/*
 * Backs a list of regions as radio buttons, each showing the region name followed by small icons
 * for the transport types its mask marks. The four icon drawables are prepared once in the
 * constructor and reused for every row, and a row is checked when its region id equals the
 * selected id set through setSelectedRegion. The caller's checked-change listener gets each row
 * with its region as the view tag.
 */
package ru.yandex.yandexbus.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.Iterator;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.CityLocationInfo;

public class RegionsAdapter extends BaseAdapter {
    private final Activity context;
    private final List<CityLocationInfo> regions;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Region id to show as checked; 0 means none.
     */
    private int selectedRegion;

    private final Drawable busDrawable;
    private final Drawable trolleyDrawable;
    private final Drawable tramDrawable;
    private final Drawable minibusDrawable;

    /**
     * Removes every city with hideTransport from the passed list itself, so the caller's list also
     * loses those entries.
     */
    public RegionsAdapter(final Activity context,
                          final List<CityLocationInfo> regions,
                          final CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.context = context;
        this.regions = regions;
        this.checkedChangeListener = checkedChangeListener;

        busDrawable = getIconDrawable(R.drawable.bus_ui_small);
        trolleyDrawable = getIconDrawable(R.drawable.trolley_ui_small);
        tramDrawable = getIconDrawable(R.drawable.tram_ui_small);
        minibusDrawable = getIconDrawable(R.drawable.minibus_ui_small);

        Iterator<CityLocationInfo> iter = this.regions.iterator();
        while (iter.hasNext()) {
            CityLocationInfo city = iter.next();
            if (city.hideTransport) {
                iter.remove();
            }
        }
    }

    public int getCount() {
        return regions.size();
    }

    public CityLocationInfo getItem(final int position) {
        return regions.get(position);
    }

    public long getItemId(final int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Expects a bitmap resource because of the cast. The bounds are wider than the bitmap by
     * regions_icon_offset and at least as tall as the list text; right and vertical-center gravity
     * puts the bitmap at the right of that box, leaving the offset as a gap before it. For
     * example, a 20x16 icon with offset 6 and text size 18 gets bounds 26x18.
     */
    private Drawable getIconDrawable(int id) {
        Drawable d = context.getResources().getDrawable(id);
        ((BitmapDrawable) d).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        int textHeight = context.getResources().getDimensionPixelSize(R.dimen.settings_list_text_size);
        int offset = context.getResources().getDimensionPixelSize(R.dimen.regions_icon_offset);
        d.setBounds(0, 0, d.getIntrinsicWidth() + offset, Math.max(d.getIntrinsicHeight(), textHeight));
        return d;
    }

    /**
     * Appends the localized label and covers exactly those appended characters with an ImageSpan,
     * so the drawable is shown in place of the label text.
     */
    private void addIcon(SpannableStringBuilder ssb, int resource, Drawable d) {
        String text = context.getString(resource);
        ssb.append(text);
        ssb.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), ssb.length() - text.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        RadioButton view;
        // A new button is inflated only when there is no recycled view; otherwise convertView is
        // reused.
        if (convertView == null) {
            final LayoutInflater inflator = context.getLayoutInflater();
            view = (RadioButton) inflator.inflate(R.layout.region_list_item, null);
        } else {
            view = (RadioButton) convertView;
        }

        final CityLocationInfo region = getItem(position);

        SpannableStringBuilder ssb = new SpannableStringBuilder(region.name);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.region_radio_background, 0);
        view.setClickable(true);
        // Mask bits: 1 bus, 2 trolleybus, 4 tram, 8 minibus, appended in that order. For example,
        // a mask of 5 shows the bus and tram icons after the name.
        if ((region.transportMask & 1) > 0) {
            addIcon(ssb, R.string.bus_transport_text, busDrawable);
        }
        if ((region.transportMask & 2) != 0) {
            addIcon(ssb, R.string.trolleybus_transport_text, trolleyDrawable);
        }
        if ((region.transportMask & 4) != 0) {
            addIcon(ssb, R.string.tramway_transport_text, tramDrawable);
        }
        if ((region.transportMask & 8) != 0) {
            addIcon(ssb, R.string.minibus_transport_text, minibusDrawable);
        }

        view.setText(ssb);

        // The listener is cleared during setChecked so that binding a row does not report a
        // change, then attached again.
        view.setOnCheckedChangeListener(null);
        // The tag lets the shared listener tell which region was toggled.
        view.setChecked(selectedRegion != 0 && selectedRegion == region.id);
        view.setTag(region);
        view.setOnCheckedChangeListener(checkedChangeListener);
        return view;
    }

    /**
     * Redraws all rows so the checked state follows the new id.
     */
    public void setSelectedRegion(final int selectedRegion) {
        this.selectedRegion = selectedRegion;
        notifyDataSetChanged();
    }
}
