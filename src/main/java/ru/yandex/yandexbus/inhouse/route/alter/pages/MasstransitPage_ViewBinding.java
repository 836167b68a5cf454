/*
 * Extends the base page binding with a MasstransitPage's transfers text and go button, sending
 * go-button clicks to onAlarmButtonClicked.
 */
package ru.yandex.yandexbus.inhouse.route.alter.pages;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class MasstransitPage_ViewBinding extends BookmarkableRoutePage_ViewBinding {
  private MasstransitPage target;

  private View alarmView;

  @UiThread
  public MasstransitPage_ViewBinding(MasstransitPage target, View source) {
    // The base binding runs first, so the shared favourite and time views are bound before these.
    super(target, source);
    this.target = target;

    View view;
    target.transshipmentsCount = Utils.findRequiredViewAsType(source, R.id.route_jumps_count, "field 'transshipmentsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'alarmButton' and method 'onAlarmButtonClicked'");
    target.alarmButton = Utils.castView(view, R.id.go_btn, "field 'alarmButton'", Button.class);
    alarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MasstransitPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transshipmentsCount = null;
    target.alarmButton = null;

    alarmView.setOnClickListener(null);
    alarmView = null;

    // Base fields are cleared last. The base binding keeps its own target reference, so its
    // once-only check applies separately.
    super.unbind();
  }
}
