/*
 * Wires `TransportItemViewHolder`'s four view fields by looking up ids in the given root view, and
 * nulls them again on unbind. `findViewById` returns null for an absent id, leaving that field
 * null. A view of the wrong type fails the cast with `ClassCastException`.
 */
package ru.yandex.yandexbus.inhouse.transport.settings.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class TransportItemViewHolder_ViewBinding implements Unbinder {

    private TransportItemViewHolder target;

    public TransportItemViewHolder_ViewBinding(TransportItemViewHolder target, View source) {
        this.target = target;

        target.icon = (ImageView)source.findViewById(R.id.icon);
        target.title = (TextView)source.findViewById(R.id.title);
        target.settingSwitch = (SwitchCompat)source.findViewById(R.id.value);
        target.disabled = source.findViewById(R.id.disabled);
    }

    @Override
    public void unbind() {
        TransportItemViewHolder target = this.target;
        // `target` is nulled just below, so a second `unbind` call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.settingSwitch = null;
        target.disabled = null;
    }
}
