/*
 * Butter Knife binder for the section header holder: inject finds the required section_name view
 * under the source and stores it as a TextView, and reset sets that field back to null.
 */
package ru.yandex.yandexbus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

/**
 * Field binding for Butter Knife.
 */
public class FavoriteStopsListAdapter$SectionViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.adapter.FavoriteStopsListAdapter.SectionViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.section_name, "field 'sectionName'");
    target.sectionName = (TextView) view;
  }

  public static void reset(ru.yandex.yandexbus.adapter.FavoriteStopsListAdapter.SectionViewHolder target) {
    target.sectionName = null;
  }
}
