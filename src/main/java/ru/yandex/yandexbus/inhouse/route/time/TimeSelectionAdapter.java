/*
 * ViewPager adapter that shows one page per TimeItem, with a date field, a time field and a
 * current-time checkbox on each. instantiateItem inflates a page, wraps it in a ViewHolder, binds
 * the item and returns the holder as the page key, which isViewFromObject later matches by its
 * view. Clicks on a page's controls are pushed into three subjects as that page's TimeItem, and
 * callers subscribe to them. The items list is assigned directly from outside, and the page titles
 * come from each item's type.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;

import rx.subjects.PublishSubject;

class TimeSelectionAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Both formats take the device locale when the adapter is created, so a later locale change is
     * not picked up by this instance.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("EE, dd MMMM yyyy", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Starts as the immutable empty list, so getCount is 0 and no pages exist until a real list is
     * assigned.
     */
    List<TimeItem> items = Collections.emptyList();
    /**
     * PublishSubject delivers only clicks that happen after a subscriber attaches; earlier clicks
     * are not replayed.
     */
    PublishSubject<TimeItem> currentTimeClicks = PublishSubject.create();
    PublishSubject<TimeItem> dateClicks = PublishSubject.create();
    PublishSubject<TimeItem> timeClicks = PublishSubject.create();

    public TimeSelectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        // The page key is the ViewHolder returned by instantiateItem, so the view matches only if
        // it is that holder's root view.
        return view.equals(((ViewHolder) item).itemView);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return context.getString(getItem(position).type.titleRes);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added to the container explicitly, so the pager
        // gets back the holder rather than the container.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.time_select_table, container, false));
        holder.position = position;
        holder.bind(getItem(position));
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        ViewHolder holder = (ViewHolder) item;
        // Clearing the listeners drops the lambdas that capture the item and this adapter, so the
        // removed view no longer refers to them.
        holder.currentTimeCheckbox.setOnClickListener(null);
        holder.dateInput.setOnClickListener(null);
        holder.timeInput.setOnClickListener(null);

        container.removeView(holder.itemView);
    }

    private TimeItem getItem(int position) {
        return items.get(position);
    }

    /*
    Returning POSITION_NONE makes the pager recreate every page each time notifyDataSetChanged is called.
    */
    @Override
    public final int getItemPosition(Object item) {
        return POSITION_NONE;
    }

    class ViewHolder {
        @BindView(R.id.day_value)
        TextView dateInput;
        @BindView(R.id.time_value)
        TextView timeInput;
        @BindView(R.id.current_time_container)
        View switchContainer;
        @BindView(R.id.current_time_switch)
        CheckBox currentTimeCheckbox;

        /**
         * Stays POSITION_NONE until instantiateItem sets the page index.
         */
        int position = PagerAdapter.POSITION_NONE;
        final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public final void bind(TimeItem item) {
            // The current-time switch is shown only for item types marked as departure; for the
            // others its container is GONE.
            switchContainer.setVisibility(item.type.departure ? View.VISIBLE : View.GONE);
            // Each lambda captures this page's item, so a click reports the TimeItem the page was
            // bound to, even if items is replaced later.
            currentTimeCheckbox.setOnClickListener(view -> onCurrentTimeClicked(item, view));
            dateInput.setOnClickListener(view -> onDateClicked(item, view));
            timeInput.setOnClickListener(view -> onTimeClicked(item, view));

            dateInput.setText(dateFormat.format(item.time));
            timeInput.setText(timeFormat.format(item.time));
            currentTimeCheckbox.setChecked(item.usingCurrentTime);
        }

        private void onCurrentTimeClicked(TimeItem item, View view) {
            currentTimeClicks.onNext(item);
        }

        private void onDateClicked(TimeItem item, View view) {
            dateClicks.onNext(item);
        }

        private void onTimeClicked(TimeItem item, View view) {
            timeClicks.onNext(item);
        }
    }
}
