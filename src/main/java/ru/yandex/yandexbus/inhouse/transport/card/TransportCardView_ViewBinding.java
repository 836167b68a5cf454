/*
 * Butter Knife binding for TransportCardView. The superclass binds the base card views first, then
 * this class looks up five card-specific views in source and assigns them to the target's fields.
 * unbind clears those fields and then hands over to the superclass.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView_ViewBinding;

public final class TransportCardView_ViewBinding extends AbsBaseCardView_ViewBinding {
  private TransportCardView target;

  public TransportCardView_ViewBinding(TransportCardView target, View source) {
    // Java requires super to run first, so the base card's bindings exist before these are
    // assigned.
    super(target, source);

    this.target = target;

    // cancelButton is stored as a plain View, so no cast can fail for it. A missing id still
    // leaves it null.
    target.cancelButton = source.findViewById(R.id.cancel_button);
    target.openButton = (TextView) source.findViewById(R.id.open_button);
    target.toolbarTitleTextView = (TextView) source.findViewById(R.id.title);
    target.vehiclePropertiesView = (VehiclePropertiesView) source.findViewById(R.id.properties_container);
    target.root = (ViewGroup) source.findViewById(R.id.card_root);
  }

  @Override
  public final void unbind() {
    TransportCardView target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.openButton = null;
    target.toolbarTitleTextView = null;
    target.vehiclePropertiesView = null;
    target.root = null;

    // The base fields are cleared last, the reverse of the order they were bound in.
    super.unbind();
  }
}
