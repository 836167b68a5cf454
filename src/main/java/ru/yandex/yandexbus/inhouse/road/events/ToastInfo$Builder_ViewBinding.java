/*
 * Fills ToastInfo.Builder's text and image fields with the views that have matching ids inside an
 * inflated layout, and clears them on unbind. A second unbind throws IllegalStateException,
 * because the first one sets target to null.
 */
package ru.yandex.yandexbus.inhouse.road.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class ToastInfo$Builder_ViewBinding implements Unbinder {
    private ToastInfo.Builder target;

    public ToastInfo$Builder_ViewBinding(ToastInfo.Builder target, View source) {
        this.target = target;
        // The cast fails at once if an id belongs to a view of another type.
        target.toastInfoText = (TextView) source.findViewById(R.id.toast_info_text);
        target.toastInfoImage = (ImageView) source.findViewById(R.id.toast_info_image);
    }

    @Override
    public void unbind() {
        ToastInfo.Builder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toastInfoText = null;
            target.toastInfoImage = null;
        }
    }
}
