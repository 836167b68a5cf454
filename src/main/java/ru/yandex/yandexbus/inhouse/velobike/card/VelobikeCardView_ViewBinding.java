/*
 * Binds the toolbar of VelobikeCardView on top of the base card binding, and releases it again.
 * The constructor fills the toolbar after the base class constructor runs. unbind clears the
 * toolbar first, then the base bindings, and may run only once.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView_ViewBinding;

public class VelobikeCardView_ViewBinding extends AbsBaseCardView_ViewBinding {
    private VelobikeCardView target;

    public VelobikeCardView_ViewBinding(VelobikeCardView target, View source) {
        super(target, source);
        this.target = target;
        target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    }

    @Override
    public void unbind() {
        VelobikeCardView target = this.target;
        if (target == null) {
            // The target is nulled on the first unbind, so a second call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        super.unbind();
    }
}
