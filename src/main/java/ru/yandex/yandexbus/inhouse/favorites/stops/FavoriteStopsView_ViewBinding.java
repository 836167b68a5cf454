/*
 * Butter Knife binding that finds the required RecyclerView with id list in the source view and
 * assigns it to the target's stopList field, then sets that field back to null on unbind.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class FavoriteStopsView_ViewBinding implements Unbinder {
    private FavoriteStopsView target;

    @UiThread
    public FavoriteStopsView_ViewBinding(FavoriteStopsView target, View source) {
        this.target = target;

        target.stopList = Utils.findRequiredViewAsType(source, R.id.list, "field 'stopList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteStopsView target = this.target;
        // Unbinding works only once. The target is cleared right after this check, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stopList = null;
    }
}
