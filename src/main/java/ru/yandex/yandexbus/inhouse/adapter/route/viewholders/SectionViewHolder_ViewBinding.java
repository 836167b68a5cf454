/*
 * Looks up the header's title view by id and type, failing at once if it is absent. unbind nulls
 * the field and throws if called a second time.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SectionViewHolder_ViewBinding implements Unbinder {
    private SectionViewHolder target;

    @UiThread
    public SectionViewHolder_ViewBinding(SectionViewHolder target, View source) {
        this.target = target;

        target.sectionName = Utils.findRequiredViewAsType(source, R.id.section_name, "field 'sectionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sectionName = null;
    }
}
