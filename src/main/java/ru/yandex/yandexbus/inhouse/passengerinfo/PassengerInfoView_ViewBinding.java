/*
 * Fills PassengerInfoView's toolbar and recyclerView fields by id from a root view, and unbind
 * sets them back to null. The binding keeps its target until unbind, so a second unbind throws
 * IllegalStateException.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class PassengerInfoView_ViewBinding implements Unbinder {
    private PassengerInfoView view;

    public PassengerInfoView_ViewBinding(PassengerInfoView target, View source) {
        view = target;
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        target.recyclerView = (RecyclerView) source.findViewById(R.id.recycler_view);
    }

    @Override
    public void unbind() {
        PassengerInfoView target = view;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference before clearing the fields is what makes a later unbind hit the
        // check above.
        view = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
