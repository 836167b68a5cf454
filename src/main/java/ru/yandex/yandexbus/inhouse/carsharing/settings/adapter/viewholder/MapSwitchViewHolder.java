/*
 * Binds the show-on-map switch row. bind sets the title and mirrors the item's checked stream into
 * the switch, and onRecycled drops that subscription and the item. A row click toggles the switch
 * and stores the new value through the item.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.MapSwitchItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MapSwitchViewHolder extends CommonItemViewHolder<MapSwitchItem> {

    @BindView(R.id.icon) protected AppCompatImageView icon;
    @BindView(R.id.title) protected TextView title;
    @BindView(R.id.value) protected SwitchCompat switchView;

    MapSwitchItem item;

    /**
     * clear rather than unsubscribe leaves the composite reusable when the holder is bound to the
     * next item.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public MapSwitchViewHolder(View itemView) {
        super(itemView);
        // The shared row layout carries an icon that this row never shows. GONE frees its space,
        // unlike carshare rows, which keep the slot with INVISIBLE.
        icon.setVisibility(View.GONE);
    }

    @Override
    protected void bind(MapSwitchItem item) {
        this.item = item;
        title.setText(item.getTitleRes());
        compositeSubscription.add(
                item.observeChecked().subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean checked) {
                        switchView.setChecked(checked);
                    }
                })
        );
    }

    @Override
    protected void onRecycled() {
        super.onRecycled();
        this.item = null;
        this.compositeSubscription.clear();
    }

    @Override
    protected void setClickListener(final Action1<CommonItemViewHolder<MapSwitchItem>> clickListener) {
        super.setClickListener(new Action1<CommonItemViewHolder<MapSwitchItem>>() {
            @Override
            public void call(CommonItemViewHolder<MapSwitchItem> viewHolder) {
                // Toggling before reading isChecked hands the flipped value to the item, and the
                // outer listener is called only after the setting is written.
                switchView.toggle();
                item.setChecked(switchView.isChecked());
                clickListener.call(MapSwitchViewHolder.this);
            }
        });
    }
}
