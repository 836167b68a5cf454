/*
 * Connects AchievementDetailsView to its layout. It assigns the badge, name and description views
 * by id, casts the two buttons to TextView, and attaches DebouncingOnClickListener instances that
 * call the view's confirm and cancel handlers. The button views are kept in fields so unbind can
 * detach those listeners after nulling the target's fields.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class AchievementDetailsView_ViewBinding implements Unbinder {
  private AchievementDetailsView target;

  private View confirmButtonView;

  private View cancelButtonView;

  public AchievementDetailsView_ViewBinding(final AchievementDetailsView target, View source) {
    this.target = target;

    View view;
    target.badge = source.findViewById(R.id.view_achievement_details_badge);
    target.awardName = source.findViewById(R.id.view_achievement_details_award_name);
    target.awardDescription = source.findViewById(R.id.view_achievement_details_award_description);
    // The view variable is reused for both buttons. If either id is missing from the layout,
    // setOnClickListener throws NullPointerException, so both ids must exist.
    view = source.findViewById(R.id.view_achievement_details_confirm_button);
    target.actionButton = (TextView) view;
    confirmButtonView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps, so the presenter is less
    // likely to receive duplicate confirm events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onConfirmButtonClicked(clicked);
      }
    });
    view = source.findViewById(R.id.view_achievement_details_cancel_button);
    target.cancelButton = (TextView) view;
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onCancelButtonClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AchievementDetailsView target = this.target;
    // Unbinding works once, and a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badge = null;
    target.awardName = null;
    target.awardDescription = null;
    target.actionButton = null;
    target.cancelButton = null;

    // The anonymous listeners capture target, so removing them stops the button views from keeping
    // the unbound view and its presenter reachable.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
