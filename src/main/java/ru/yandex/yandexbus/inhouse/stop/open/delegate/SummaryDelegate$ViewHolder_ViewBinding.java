/*
 * Binds and releases the two text fields of SummaryDelegate.ViewHolder. The constructor finds the
 * stop name and stop type TextViews in the item view, and unbind nulls them along with the holder
 * reference.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class SummaryDelegate$ViewHolder_ViewBinding implements Unbinder {

    private SummaryDelegate.ViewHolder holder;

    @UiThread
    public SummaryDelegate$ViewHolder_ViewBinding(SummaryDelegate.ViewHolder target, View source) {
        holder = target;
        // Each lookup throws if its id is missing or if the view is not a TextView.
        target.summaryName = Utils.findRequiredViewAsType(source, R.id.summary_stop_name, "field 'summaryName'",
                TextView.class);
        target.summaryType = Utils.findRequiredViewAsType(source, R.id.summary_stop_type, "field 'summaryType'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SummaryDelegate.ViewHolder viewHolder = holder;
        // Bindings that were already cleared make a repeated unbind throw.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            holder = null;
            viewHolder.summaryName = null;
            viewHolder.summaryType = null;
        }
    }

}
