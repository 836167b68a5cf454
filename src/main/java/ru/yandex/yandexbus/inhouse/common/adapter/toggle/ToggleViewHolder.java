/*
 * Binds a ToggleItem to a row of icon, label and switch, and turns row taps into events. bind
 * fills the views and installs a click listener that flips the switch and pushes the item into the
 * subject shared with ToggleAdapterDelegate; onRecycled removes that listener.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.toggle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import ru.yandex.yandexbus.R;

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.Observer;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class ToggleViewHolder<T extends ToggleItem> extends CommonItemViewHolder {

    private final Observer<T> subject;
    @BindView(R.id.icon)
    AppCompatImageView icon;
    @BindView(R.id.text)
    TextView label;
    @BindView(R.id.toggle)
    SwitchCompat toggle;

    ToggleViewHolder(View view, PublishSubject<T> subject) {
        super(view);
        this.subject = subject;
    }

    @Override
    public final void setClickListener(Action1 listener) {
        // no-op
    }

    @Override
    public final void onRecycled() {
        super.onRecycled();
        // Clearing the listener stops a recycled row from emitting the item it was last bound to.
        itemView.setOnClickListener(null);
    }

    @Override
    public final void bind(Object item) {
        T castedItem = (T) item;
        label.setText(castedItem.titleRes);
        @DrawableRes int iconRes = castedItem.iconRes;
        icon.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
        icon.setImageResource(iconRes);
        toggle.setChecked(castedItem.checked);
        itemView.setOnClickListener(view -> onItemClicked(castedItem, view));
    }

    @SuppressWarnings("unused")
    private void onItemClicked(T item, View view) {
        // Only the switch view flips here; subscribers receive the same item instance.
        toggle.toggle();
        subject.onNext(item);
    }
}
