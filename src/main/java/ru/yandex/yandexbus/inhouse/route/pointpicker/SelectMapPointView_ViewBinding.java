/*
 * Binds the picker view's address text, progress bar, address frame, toolbar and confirm button to
 * the views found by id in a source view. unbind later clears those references. A binding can be
 * unbound only once.
 */
package ru.yandex.yandexbus.inhouse.route.pointpicker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class SelectMapPointView_ViewBinding implements Unbinder {
    private SelectMapPointView target;

    /**
     * Looks up each view by id in the source. Views kept as plain View, such as the progress bar
     * and confirm button, are assigned without a cast; the others are cast to their widget types.
     * An id missing from the layout leaves that field null.
     */
    public SelectMapPointView_ViewBinding(SelectMapPointView target, View source) {
        this.target = target;
        target.tapOnMapAddress = (TextView) source.findViewById(R.id.tapOnMapAddress);
        target.searchProgressBar = source.findViewById(R.id.searchProgressBar);
        target.searchAddressFrameLayout = (FrameLayout) source.findViewById(R.id.searchAddressFrameLayout);
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
        target.confirmButton = source.findViewById(R.id.confirmButton);
    }

    /**
     * The target reference is cleared first, so a second unbind finds it null and throws instead
     * of clearing the fields twice.
     */
    @Override
    public void unbind() {
        SelectMapPointView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tapOnMapAddress = null;
        target.searchProgressBar = null;
        target.searchAddressFrameLayout = null;
        target.toolbar = null;
        target.confirmButton = null;

    }
}
