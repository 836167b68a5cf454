/*
 * Looks up the five views of a chain-info row inside the given source view and stores them in the
 * holder's fields, then clears them again on unbind. Each lookup uses findViewById with a cast, so
 * a layout without one of these ids leaves that field null, and a view of another type under the
 * id makes the cast throw.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class ChainInfoDelegate$ChainInfoViewHolder_ViewBinding implements Unbinder {
  private ChainInfoDelegate.ChainInfoViewHolder target;

  public ChainInfoDelegate$ChainInfoViewHolder_ViewBinding(ChainInfoDelegate.ChainInfoViewHolder target,
      View source) {
    this.target = target;

    target.phoneBlock = source.findViewById(R.id.phone_block);
    target.phoneNumberTextView = (TextView) source.findViewById(R.id.phone_number_text_view);
    target.openAppButton = (TextView) source.findViewById(R.id.open_velobike_button);
    target.webUrlBlock = source.findViewById(R.id.open_web_url_block);
    target.webUrlTextView = (TextView) source.findViewById(R.id.web_url_text_view);
  }

  @Override
  public void unbind() {
    ChainInfoDelegate.ChainInfoViewHolder target = this.target;
    // Only one unbind per binding is allowed: the first call sets target to null, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneBlock = null;
    target.phoneNumberTextView = null;
    target.openAppButton = null;
    target.webUrlBlock = null;
    target.webUrlTextView = null;
  }
}
