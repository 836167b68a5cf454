/*
 * Wires a CommonInfoDialog.Builder to an inflated dialog view. The constructor looks up the title,
 * the description and the two answer buttons by id, stores them in the builder's fields and routes
 * button clicks to enterButton and cancelButton. unbind undoes all of this and may run only once.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import ru.yandex.yandexbus.R;

public class CommonInfoDialog$Builder_ViewBinding implements Unbinder {
  private CommonInfoDialog.Builder target;

  /**
   * Kept so unbind can still detach the click listener after the builder's own button field has
   * been cleared.
   */
  private View positiveAnswerView;

  private View negativeAnswerView;

  public CommonInfoDialog$Builder_ViewBinding(final CommonInfoDialog.Builder target, View source) {
    this.target = target;

    View view;
    target.commonTitle = (TextView) source.findViewById(R.id.common_title);
    target.commonDesc = (TextView) source.findViewById(R.id.common_desc);
    view = source.findViewById(R.id.common_positive_answer);
    target.commonPositiveAnswer = (Button) view;
    positiveAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.enterButton(v);
      }
    });
    view = source.findViewById(R.id.common_negative_answer);
    target.commonNegativeAnswer = (Button) view;
    negativeAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.cancelButton(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonInfoDialog.Builder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.commonDesc = null;
    target.commonPositiveAnswer = null;
    target.commonNegativeAnswer = null;

    positiveAnswerView.setOnClickListener(null);
    positiveAnswerView = null;
    negativeAnswerView.setOnClickListener(null);
    negativeAnswerView = null;
  }
}
