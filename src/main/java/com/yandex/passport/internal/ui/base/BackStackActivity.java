/*
 * Shows one fragment at a time in R.id.container, driven by a FragmentBackStack of entries.
 * pushEntry adds an entry and shows the top one, and a back press pops and then either shows the
 * new top or finishes. The entry list is saved to the instance-state Bundle under
 * "back-stack-entries" and restored from it.
 */
package com.yandex.passport.internal.ui.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.BaseAccountSelectorActivity;
import com.yandex.passport.internal.util.BundleHelper;

import java.util.ArrayList;

public class BackStackActivity extends BaseAccountSelectorActivity {

  public final FragmentBackStack backStack = new FragmentBackStack();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A non-null Bundle means the activity is being recreated, so the stored entries replace
    // whatever the fresh stack holds.
    if (savedInstanceState != null) {
      ArrayList<FragmentBackStack.BackStackEntry> savedEntries =
          savedInstanceState.getParcelableArrayList("back-stack-entries");
      backStack.entries.clear();
      backStack.entries.addAll(savedEntries);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Keep the current arguments of fragments that are still alive
    for (FragmentBackStack.BackStackEntry entry : backStack.entries) {
      if (entry.fragment != null) {
        entry.arguments = entry.fragment.getArguments();
      }
    }
    outState.putParcelableArrayList("back-stack-entries", new ArrayList<>(backStack.entries));
  }

  @Override
  public void onBackPressed() {
    backStack.popEntry();
    // Popping the last entry leaves nothing to show, so the activity closes.
    if (backStack.entries.isEmpty()) {
      finish();
    } else {
      showTopFragment();
    }
  }

  public final void pushEntry(ErrorTranslator entry) {
    backStack.push(entry);
    showTopFragment();
  }

  private void showTopFragment() {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    // Animation applies only when a fragment already sits in the container, so the first screen
    // appears without one.
    boolean animate = fm.findFragmentById(R.id.container) != null;
    FragmentBackStack.Result newFragment = BundleHelper.requireNonNull(backStack.createTransition(this, getSupportFragmentManager()));
    if (animate) {
      int[] animations = newFragment.getAnimations();
      ft.setCustomAnimations(animations[0], animations[1]);
    }
    ft.replace(R.id.container, newFragment.fragment, newFragment.tag);
    ft.commit();
  }
}
