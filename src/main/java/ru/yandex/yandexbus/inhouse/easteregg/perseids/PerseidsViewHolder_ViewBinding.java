/*
 * Binds a PerseidsViewHolder to its layout: it assigns the scene root and main button fields and
 * wires three buttons to show, close and goToWiki. It keeps references to the clicked views so
 * unbind can detach their listeners. unbind clears the holder's fields and listeners once; calling
 * it a second time throws.
 */
package ru.yandex.yandexbus.inhouse.easteregg.perseids;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public final class PerseidsViewHolder_ViewBinding implements Unbinder {
  private PerseidsViewHolder target;

  private View mainButtonView;

  private View closeButtonView;

  private View moreButtonView;

  @UiThread
  public PerseidsViewHolder_ViewBinding(final PerseidsViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or has the wrong type, and the quoted text
    // names the field in that error.
    target.sceneRoot =
        Utils.findRequiredViewAsType(source, R.id.perseids_layout_root, "field 'sceneRoot'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.perseids_main_button, "field 'mainButton' and method 'show'");
    target.mainButton = view;
    mainButtonView = view;
    // The debouncing listener drops a repeated tap that arrives before the earlier one has been
    // handled, so show() is not entered twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.perseids_button_close, "method 'close'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.perseids_button_more, "method 'goToWiki'");
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWiki();
      }
    });
  }

  @Override
  public void unbind() {
    PerseidsViewHolder target = this.target;
    // The target is nulled first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneRoot = null;
    target.mainButton = null;

    // Listeners are removed so the views no longer reference the holder after unbinding.
    mainButtonView.setOnClickListener(null);
    mainButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
  }
}
