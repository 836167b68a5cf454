/*
 * Assigns AchievementsSummaryView's collection, toolbar and award-counter fields from views found
 * by id in the source view, and nulls them on unbind.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.summary;

import android.view.View;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class AchievementsSummaryView_ViewBinding implements Unbinder {
  private AchievementsSummaryView target;

  public AchievementsSummaryView_ViewBinding(AchievementsSummaryView target, View source) {
    this.target = target;

    target.achievementsCollection = source.findViewById(R.id.achievements_collection);
    target.toolbar = source.findViewById(R.id.toolbar);
    // The counter field maps to the id toolbar_info_text, not to an id named after the counter.
    target.awardCounter = source.findViewById(R.id.toolbar_info_text);
  }

  @Override
  public final void unbind() {
    AchievementsSummaryView target = this.target;
    // Unbinding works once, and a second call throws IllegalStateException because target was
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achievementsCollection = null;
    target.toolbar = null;
    target.awardCounter = null;
  }
}
