/*
 * Fills TimeSelectionView's toolbar, tabs, pager and done button from its layout under Butter
 * Knife's Unbinder contract, and unbind sets all four back to null.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ru.yandex.yandexbus.R;

public class TimeSelectionView_ViewBinding implements Unbinder {
  private TimeSelectionView target;

  public TimeSelectionView_ViewBinding(TimeSelectionView target, View source) {
    this.target = target;

    // Plain findViewById gives null for an id the layout lacks, so a missing view leaves its field
    // null instead of failing here.
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    target.tabs = (TabLayout) source.findViewById(R.id.tabs);
    target.viewPager = (ViewPager) source.findViewById(R.id.view_pager);
    target.doneButton = source.findViewById(R.id.done_button);
  }

  @Override
  public void unbind() {
    TimeSelectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.viewPager = null;
    target.doneButton = null;
  }
}
