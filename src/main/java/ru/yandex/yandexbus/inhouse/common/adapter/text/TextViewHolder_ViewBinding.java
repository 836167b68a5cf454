/*
 * ButterKnife Unbinder that assigns the holder's text view by id when built and clears it once on
 * unbind.
 */
package ru.yandex.yandexbus.inhouse.common.adapter.text;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class TextViewHolder_ViewBinding implements Unbinder {

  private TextViewHolder target;

  public TextViewHolder_ViewBinding(TextViewHolder target, View source) {
    this.target = target;

    target.textView = (TextView) source.findViewById(R.id.text);
  }

  @Override
  public void unbind() {
    TextViewHolder target = this.target;
    // Target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
