/*
 * Connects a StopSectionViewHolder to its row view and later disconnects it. The constructor looks
 * up section_name in the source view and stores it in the holder; unbind clears that field and the
 * stored target.
 */
package ru.yandex.yandexbus.inhouse.adapter.favourite.stop.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class StopSectionViewHolder_ViewBinding implements Unbinder {
    private StopSectionViewHolder target;

    @UiThread
    public StopSectionViewHolder_ViewBinding(StopSectionViewHolder target, View source) {
        this.target = target;

        // The lookup throws, naming "field 'sectionName'", if the id is missing or is not a
        // TextView.
        target.sectionName = Utils.findRequiredViewAsType(source, R.id.section_name, "field 'sectionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StopSectionViewHolder target = this.target;
        // Unbinding works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sectionName = null;
    }
}
