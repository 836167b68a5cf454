package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.util.ColorUtil;
import ru.yandex.yandexbus.inhouse.velobike.card.items.GoItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Adapter delegate for the "go" card item; button clicks from every holder it creates come out
 * through getClicks().
 */
public class GoDelegate extends CommonItemAdapterDelegate {

    @NonNull
    private final LayoutInflater inflater;

    @NonNull
    private final PublishSubject<Void> clickSubject = PublishSubject.create();

    @Override
    @NonNull
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Both holder factories return the same holder type, so either call path binds the same
        // layout.
        return createGoViewHolder(parent);
    }

    @Override
    @NonNull
    public CommonItemViewHolder createCommonViewHolder(ViewGroup parent) {
        return createGoViewHolder(parent);
    }

    public GoDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean isSupportedItem(@NonNull Item item) {
        return item instanceof GoItem;
    }

    @NonNull
    public GoViewHolder createGoViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        GoViewHolder vh = new GoViewHolder(inflater.inflate(R.layout.velobike_card_items_go, parent, false));
        // The listener is set once per holder, not per bind, so rebinding never stacks listeners.
        vh.goButton.setOnClickListener(this::onGoClick);
        return vh;
    }

    /* package */ void onGoClick(View v) {
        // Void carries no value, so null is the only possible event.
        clickSubject.onNext(null);
    }

    public Observable<Void> getClicks() {
        return clickSubject.asObservable();
    }

    /**
     * Throws from bind() when the item's distance is 100000 or more.
     */
    static class GoViewHolder extends CommonItemViewHolder<GoItem> {

        @BindView(R.id.distance_text_view)
        TextView distanceTextView;

        @BindView(R.id.go_btn)
        AppCompatButton goButton;

        GoViewHolder(View itemView) {
            super(itemView);
            // Must run before bind() so the annotated views are set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(GoItem item) {
            Resources res = itemView.getResources();
            double distance = item.getDistance();

            // Both helpers throw for distances of 100000 and above, so an out-of-range item fails
            // before any text is set.
            updateGoButton(res, distance);
            showDistance(res, distance);
        }

        private void showDistance(Resources resources, double distance) {
            StringBuilder distanceStringBuilder = new StringBuilder();
            // Under 1000 shows whole metres, e.g. 850.4 gives "850". Negative values fall through
            // to the throw.
            if (distance < 1000 && distance >= 0) {
                distanceStringBuilder.append(String.format(Locale.getDefault(), "%.0f", distance));
                distanceStringBuilder.append(' ');
                distanceStringBuilder.append(resources.getString(R.string.units_metres_short));
            } else if (distance < 100000 && distance >= 0) {
                // From 1000 up it shows kilometres with one decimal, e.g. 2345 gives "2.3" and
                // 99999 rounds to "100.0". The separator follows the default locale.
                distanceStringBuilder.append(String.format(Locale.getDefault(), "%.1f", distance / 1000));
                distanceStringBuilder.append(' ');
                distanceStringBuilder.append(resources.getString(R.string.units_kilometres_short));
            } else {
                throw new IllegalArgumentException("Can't show  " + GoViewHolder.class +
                        " with distance = " + distance);
            }
            // The built string ends with a space before it is passed into the template.
            distanceStringBuilder.append(' ');
            String resultText = resources.getString(R.string.velobike_card_go_distance,
                    distanceStringBuilder.toString());
            distanceTextView.setText(resultText);
        }

        private void updateGoButton(Resources resources, double distance) {
            int elementTextId;
            int elementDrawableId;

            // Pedestrian below 1000, including negatives; mass transit below 100000.
            if (distance < 1000) {
                elementTextId = R.string.velobike_card_go_pedestrian;
                elementDrawableId = R.drawable.route_tab_pedestrian;
            } else if (distance < 100000) {
                elementTextId = R.string.velobike_card_go_masstransit;
                elementDrawableId = R.drawable.route_tab_masstransit;
            } else {
                throw new IllegalArgumentException("Can't show  " + GoViewHolder.class +
                        " with distance = " + distance);
            }

            goButton.setText(elementTextId);

            Resources.Theme theme = itemView.getContext().getTheme();

            Drawable drawable;
            // The theme-aware getDrawable overload exists only from Lollipop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = resources.getDrawable(elementDrawableId, theme);
            } else {
                drawable = resources.getDrawable(elementDrawableId);
            }
            Integer color;
            // The theme-aware getColor overload exists only from Marshmallow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                color = resources.getColor(R.color.ui_sepia, theme);
            } else {
                color = resources.getColor(R.color.ui_sepia);
            }
            // The same sepia tint is applied whichever icon was picked.
            drawable = ColorUtil.tintDrawable(drawable, color);
            goButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
