/*
 * Looks up AchievementsVH's award image and name by id in the source view and assigns them to its
 * fields, and unbind nulls them again.
 */
package ru.yandex.yandexbus.inhouse.account.achievements;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class AchievementsVH_ViewBinding implements Unbinder {
  private AchievementsVH target;

  public AchievementsVH_ViewBinding(AchievementsVH target, View source) {
    this.target = target;

    target.awardImage = source.findViewById(R.id.award_image);
    target.awardName = source.findViewById(R.id.award_name);
  }

  @Override
  public final void unbind() {
    AchievementsVH target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awardImage = null;
    target.awardName = null;
  }
}
