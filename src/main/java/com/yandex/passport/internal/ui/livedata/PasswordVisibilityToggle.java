/*
 * Click listener that flips a toggle view's selected state and then shows or masks the EditText's
 * password to match.
 */
package com.yandex.passport.internal.ui.livedata;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordVisibilityToggle implements View.OnClickListener {

  private final EditText editText;

  public PasswordVisibilityToggle(EditText editText) {
    this.editText = editText;
  }

  @Override
  public void onClick(View view) {
    // Selected means visible, so a click on an unselected toggle reveals the password.
    boolean passwordVisible = !view.isSelected();
    setPasswordVisible(view, passwordVisible);
  }

  private void setPasswordVisible(View view, boolean visible) {
    view.setSelected(visible);
    // The selection start is read before the transformation method is swapped and set back
    // afterwards, so the cursor stays where it was.
    int selection = editText.getSelectionStart();
    if (!view.isSelected()) {
      // Password needs to be hidden
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    } else {
      // Password needs to be visible
      editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }
    editText.setSelection(selection);
  }
}
