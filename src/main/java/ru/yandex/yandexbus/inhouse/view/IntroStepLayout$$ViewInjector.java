/*
 * Binds the image, title and description views of an IntroStepLayout from a source view by id, and
 * reset nulls them again. inject must run after the layout is inflated, since a missing id makes
 * the finder fail.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.yandex.yandexbus.inhouse.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class IntroStepLayout$$ViewInjector {
  /**
   * The quoted field names serve only as the finder's failure message, and each cast assumes the
   * layout gives that id the matching view type.
   */
  public static void inject(ButterKnife.Finder finder, final ru.yandex.yandexbus.inhouse.view.IntroStepLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_intro, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (TextView) view;
  }

  public static void reset(ru.yandex.yandexbus.inhouse.view.IntroStepLayout target) {
    target.image = null;
    target.title = null;
    target.description = null;
  }
}
