/*
 * Collects dialog settings through chained setters and turns them into an AppCompatDialog inflated
 * from the passport warning layout. create() takes its style from the theme, fills title, message
 * or custom content, icon and buttons, and hides each part whose value is empty or zero. The
 * button click listeners keep a reference to this builder and read its listener fields when
 * clicked, which is why those fields are package-visible. show() is create() followed by showing,
 * so each call builds a new dialog.
 */
package com.yandex.passport.internal.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.yandex.passport.R;

public final class PassportAlertDialog {

  private final Context context;

  public CharSequence title;
  CharSequence message;
  /**
   * A non-zero value replaces the message text with this layout, inflated into the content frame;
   * 0 keeps the message.
   */
  private int contentLayoutRes;

  private CharSequence positiveText;
  DialogInterface.OnClickListener positiveListener;

  private CharSequence negativeText;
  DialogInterface.OnClickListener negativeListener;

  private DialogInterface.OnCancelListener cancelListener;
  /**
   * Both cancel flags default to true, so back press and taps outside dismiss the dialog unless
   * changed.
   */
  private boolean cancelable = true;
  private boolean canceledOnTouchOutside = true;

  /**
   * 0 means no icon, and create() then hides the image view; the size defaults to wrap-content in
   * both directions.
   */
  private int iconRes = 0;
  private int iconWidth = FrameLayout.LayoutParams.WRAP_CONTENT;
  private int iconHeight = FrameLayout.LayoutParams.WRAP_CONTENT;

  public PassportAlertDialog(Context context) {
    this.context = context;
  }

  /**
   * Resolves the theme attribute with reference resolution and returns its resource id, which
   * stays 0 if the theme lacks the attribute.
   */
  private static int resolveDialogStyle(Context context) {
    final TypedValue value = new TypedValue();
    context.getTheme().resolveAttribute(R.attr.passportWarningDialogStyle, value, true);
    return value.resourceId;
  }

  /**
   * Sets the title to display in the dialog.
   */
  public PassportAlertDialog setTitle(int titleId) {
    // getString drops any styling in the resource, while the button setters use getText and keep
    // it.
    this.title = context.getString(titleId);
    return this;
  }

  /**
   * Sets the message to display in the dialog.
   */
  public PassportAlertDialog setMessage(int messageId) {
    this.message = context.getString(messageId);
    return this;
  }

  /**
   * Set the positive button resource and its listener
   */
  public PassportAlertDialog setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
    this.positiveText = context.getText(textId);
    this.positiveListener = listener;
    return this;
  }

  /**
   * Set the negative button resource and its listener
   */
  public PassportAlertDialog setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
    this.negativeText = context.getText(textId);
    this.negativeListener = listener;
    return this;
  }

  public AppCompatDialog create() {
    // The content view is set before the findViewById lookups below, which would otherwise find
    // nothing.
    AppCompatDialog dialog = new AppCompatDialog(context, resolveDialogStyle(context));
    dialog.setOnCancelListener(cancelListener);
    dialog.setCancelable(cancelable);
    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    dialog.setContentView(R.layout.passport_warning_dialog);

    ImageView iconView = (ImageView) dialog.findViewById(R.id.image_dialog_icon);
    Button negativeButton = (Button) dialog.findViewById(R.id.button_dialog_negative);
    Button positiveButton = (Button) dialog.findViewById(R.id.button_dialog_positive);
    TextView messageView = (TextView) dialog.findViewById(R.id.text_dialog_message);
    TextView titleView = (TextView) dialog.findViewById(R.id.text_dialog_title);
    FrameLayout contentLayout = (FrameLayout) dialog.findViewById(R.id.warning_dialog_content);

    // With iconRes 0 the view is GONE and setImageResource(0) leaves it without a drawable.
    iconView.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
    layoutParams.width = iconWidth;
    layoutParams.height = iconHeight;

    iconView.setLayoutParams(layoutParams);
    iconView.setImageResource(iconRes);

    // Both buttons get listeners even if they end up hidden below.
    positiveButton.setOnClickListener(PositiveClickListener.create(this, dialog));
    negativeButton.setOnClickListener(NegativeClickListener.create(this, dialog));

    // A null or empty title hides the title view, e.g. a builder without setTitle shows no title
    // row.
    titleView.setVisibility(TextUtils.isEmpty(title) ?
        View.GONE : View.VISIBLE);
    titleView.setText(title);

    // Message and custom content exclude each other: a non-zero contentLayoutRes hides the message
    // view and inflates into the frame; otherwise the message text is set, possibly null.
    messageView.setVisibility(contentLayoutRes == 0 ? View.VISIBLE : View.GONE);
    if (contentLayoutRes != 0) {
      LayoutInflater.from(context).inflate(contentLayoutRes, contentLayout);
    } else {
      messageView.setText(message);
    }

    // A button without text is hidden, so calling only setPositiveButton yields a one-button
    // dialog.
    positiveButton.setVisibility(TextUtils.isEmpty(positiveText) ?
        View.GONE : View.VISIBLE);
    positiveButton.setText(positiveText);

    negativeButton.setVisibility(TextUtils.isEmpty(negativeText) ?
        View.GONE : View.VISIBLE);
    negativeButton.setText(negativeText);

    return dialog;
  }

  public AppCompatDialog show() {
    AppCompatDialog dialog = create();
    dialog.show();
    return dialog;
  }
}
