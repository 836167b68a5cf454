/*
 * Binds a carshare operator item to a switch row. bind shows the icon and title, and it subscribes
 * the switch and the disabled overlay to the item's checked and enabled streams. recycle drops
 * those subscriptions, and a row click toggles the switch and writes the new state back to the
 * item. The item field links bind to the click handler, so a click relies on bind having run and
 * recycle not yet having cleared it.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.CarshareOperatorItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CarshareItemViewHolder extends CommonItemViewHolder<CarshareOperatorItem> {
    @BindView(R.id.icon) protected AppCompatImageView icon;
    @BindView(R.id.title) protected TextView title;
    @BindView(R.id.value) protected SwitchCompat switchView;
    @BindView(R.id.disabled) protected View disabled;

    CarshareOperatorItem item;

    /**
     * Collects the subscriptions made in bind. clear in recycle unsubscribes them but keeps the
     * composite usable for the next bind, which unsubscribe would not.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public CarshareItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bind(CarshareOperatorItem item) {
        this.item = item;
        boolean visibleIcon = item.getIcon() != null;

        if (visibleIcon) {
            icon.setImageBitmap(item.getIcon());
        }
        // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or not
        // an operator has an icon.
        icon.setVisibility(visibleIcon ? View.VISIBLE : View.INVISIBLE);
        title.setText(item.getTitle());
        compositeSubscription.addAll(
                item.observeChecked().subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        switchView.setChecked(aBoolean);
                    }
                }),
                item.observeEnabled().subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean tf) {
                        // the overlay intercepts clicks only while the operator is disabled
                        disabled.setEnabled(tf);
                        disabled.setClickable(!tf);
                    }
                })
        );
    }

    @Override
    protected void recycle() {
        super.recycle();
        this.item = null;
        this.compositeSubscription.clear();
    }

    @Override
    protected void setClickListener(final Action1<CommonItemViewHolder<CarshareOperatorItem>> clickListener) {
        super.setClickListener(new Action1<CommonItemViewHolder<CarshareOperatorItem>>() {
            @Override
            public void call(CommonItemViewHolder<CarshareOperatorItem> carshareItemViewHolder) {
                // The switch is toggled first and its new value read back, so the item receives
                // the state the user now sees. The outer listener runs last.
                switchView.toggle();
                item.setChecked(switchView.isChecked());
                clickListener.call(CarshareItemViewHolder.this);
            }
        });
    }
}
