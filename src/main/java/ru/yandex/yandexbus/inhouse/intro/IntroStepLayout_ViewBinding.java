/*
 * Fills an intro step layout's image, title and description fields from its view and empties them
 * on unbind. The layout can use those fields only between the two calls.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class IntroStepLayout_ViewBinding implements Unbinder {
  private IntroStepLayout target;

  @UiThread
  public IntroStepLayout_ViewBinding(IntroStepLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view there has another type, naming the field
    // in the message, so a broken layout fails at bind time rather than later.
    target.image = Utils.findRequiredViewAsType(source, R.id.pic_intro, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroStepLayout target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.description = null;
  }
}
