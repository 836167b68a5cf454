/*
 * Assigns FavoriteRoutesView's routeList from the view with id list under a source view, and
 * clears it on unbind. Unbind works once only: it nulls target, so a second call throws.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class FavoriteRoutesView_ViewBinding implements Unbinder {

    private FavoriteRoutesView target;

    @UiThread
    public FavoriteRoutesView_ViewBinding(FavoriteRoutesView target, View source) {
        this.target = target;

        // Throws if no view has that id or the view is not a RecyclerView, and the message names
        // the field.
        target.routeList = Utils.findRequiredViewAsType(source, R.id.list, "field 'routeList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteRoutesView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.routeList = null;
    }
}
