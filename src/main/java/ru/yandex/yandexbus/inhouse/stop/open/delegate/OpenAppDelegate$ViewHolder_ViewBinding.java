/*
 * Binds and releases the open-app button of OpenAppDelegate.ViewHolder. Construction finds
 * open_app_button as a TextView and stores it, and unbind clears both that field and the holder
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

public class OpenAppDelegate$ViewHolder_ViewBinding implements Unbinder {

    private OpenAppDelegate.ViewHolder holder;

    @UiThread
    public OpenAppDelegate$ViewHolder_ViewBinding(OpenAppDelegate.ViewHolder target, View source) {
        holder = target;
        // Throws if the view is missing or is not a TextView.
        target.openAppButton = Utils.findRequiredViewAsType(source, R.id.open_app_button, "field 'openAppButton'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenAppDelegate.ViewHolder viewHolder = holder;
        // A second unbind sees null here and throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            holder = null;
            viewHolder.openAppButton = null;
        }
    }

}
