/*
 * Binds and releases the view fields of AdsDelegate.ViewHolder. The constructor finds the ads
 * container in the item view and stores it in the holder, and unbind clears it so the holder no
 * longer refers to that view.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class AdsDelegate$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private AdsDelegate.ViewHolder holder;

    @UiThread
    public AdsDelegate$ViewHolder_ViewBinding(AdsDelegate.ViewHolder target, View source) {
        holder = target;
        // Fails if the layout has no ads_container view or if that view is not a FrameLayout.
        target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'",
                FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdsDelegate.ViewHolder viewHolder = holder;
        // A repeated unbind finds null here and throws instead of clearing twice.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            holder = null;
            viewHolder.adsContainer = null;
        }
    }

}
