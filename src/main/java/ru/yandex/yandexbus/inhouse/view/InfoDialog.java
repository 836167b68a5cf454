/*
 * A dialog whose look is driven by a Builder. The builder collects resource ids, texts, listeners
 * and layout tweaks, and create makes the dialog. onCreate, which runs when the dialog is first
 * shown, reads the builder to fill the layout, show or hide optional rows and attach click
 * handlers. An optional text input writes what the user typed back into the builder just before
 * the positive listener runs, so callers read it through getInput. Cancel and dismiss are both
 * reported to one OnDisappearListener. Button listeners receive this dialog and a DialogInterface
 * button constant; no click handler here dismisses the dialog.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.yandex.yandexbus.R;

public class InfoDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private final Builder builder;

    InfoDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the ids looked up below. positive_button is always used; title,
        // image and message are used whenever their option is set; clear_input and input_wrapper
        // are used whenever the input row is. Only input and negative_button are checked for
        // absence.
        setContentView(builder.layoutRes);
        setOnCancelListener(this);
        setOnDismissListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Removes the default dialog frame, so only what the layout itself draws is visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (builder.notTouchModal) {
            // Lets touches outside the dialog window reach the windows behind it instead of being
            // captured by the dialog.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        layoutParams.gravity = builder.gravity;
        window.setAttributes(layoutParams);
        if (builder.title != null) {
            TextView titleView = (TextView) findViewById(R.id.title);
            titleView.setText(builder.title);
            titleView.setVisibility(View.VISIBLE);
            if (builder.titleTextColor != null) {
                titleView.setTextColor(builder.titleTextColor);
            }
            // A size of 0 or less keeps the layout's size; positive values are scaled pixels.
            if (builder.titleTextSize > 0) {
                titleView.setTextSize(builder.titleTextSize);
            }
            // Keeps the current font family and applies only the requested style.
            titleView.setTypeface(titleView.getTypeface(), builder.titleTypeface);
        }

        if (builder.imageRes != 0) {
            ImageView imageView = (ImageView) findViewById(R.id.image);
            imageView.setImageResource(builder.imageRes);
            imageView.setVisibility(View.VISIBLE);
        }

        if (builder.message != null) {
            TextView messageView = (TextView) findViewById(R.id.message);
            messageView.setText(builder.message);
            messageView.setVisibility(View.VISIBLE);
            messageView.setGravity(builder.messageGravity);
        }

        EditText input = (EditText) findViewById(R.id.input);

        // The input row appears only when the layout has one and setInput was called. An empty
        // string shows the row but leaves the clear button as the layout sets it.
        if (input != null && builder.inputText != null) {
            final ImageView view = (ImageView) findViewById(R.id.clear_input);

            if (builder.inputText.length() > 0) {
                input.setText(builder.inputText);
                view.setVisibility(View.VISIBLE);
            }

            findViewById(R.id.input_wrapper).setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the builder in step, so getInput returns an empty string even if the
                    // positive button is never pressed.
                    input.setText("");
                    builder.inputText = "";
                }
            });
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the clear button only while there is text to clear.
                    if (s.toString().length() > 0) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            });
            input.requestFocus();
            // Asks for the soft keyboard together with the focused input.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        final Button positiveButton = (Button) findViewById(R.id.positive_button);

        // A zero text resource hides the button. A text without a listener leaves the button
        // visible, but clicking it does nothing here.
        if (builder.positiveTextRes != 0) {
            positiveButton.setText(builder.positiveTextRes);
            positiveButton.setTypeface(positiveButton.getTypeface(), builder.positiveBold ? Typeface.BOLD : Typeface.NORMAL);
            if (builder.positiveListener != null) {
                positiveButton.setOnClickListener(view -> notifyPositiveClick(input, view));
            }
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        final Button negativeButton = (Button) findViewById(R.id.negative_button);
        if (negativeButton != null) {
            if (builder.negativeTextRes != 0) {
                negativeButton.setText(builder.negativeTextRes);
                negativeButton.setAllCaps(builder.negativeAllCaps);
                if (builder.negativeListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog itself is passed, so the listener decides whether to
                            // dismiss it.
                            builder.negativeListener.onClick(InfoDialog.this, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }
        }

        if (builder.favoriteHintBottomMargin != 0) { // 0 вниз не двигается
            // Shift the placeholder view, the hint arrow and the hint group by the requested bottom margin.

            final View emulV = findViewById(R.id.favonly_button_emul);
            // The dialog root already sits its own bottom margin above the bottom, so that margin
            // is subtracted and the placeholder ends at the requested distance. Example: a
            // requested 300 px with a 40 px root margin gives the placeholder a 260 px margin.
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) findViewById(R.id.dialog_layout).getLayoutParams();
            if (emulV != null) { // may be absent from the layout
                setBottomMargin(emulV, builder.favoriteHintBottomMargin - lp.bottomMargin);

                // The arrow is placed one arrow height, 24 dp, above the placeholder. At a density
                // of 2 that is 48 px, so in the example above the arrow's margin becomes 308 px.
                final int arrowSize = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getContext().getResources().getDisplayMetrics());
                final View arrowV = findViewById(R.id.arrow_hint);
                final View hintV = findViewById(R.id.fav_hint_group);
                setBottomMargin(arrowV, builder.favoriteHintBottomMargin - lp.bottomMargin + arrowSize);
                arrowV.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // When the laid-out arrow's top is less than arrowSize pixels below the
                        // hint group's top, the group's bottom margin is set to the shortfall.
                        // Example: hint top 500, arrowSize 48 and arrow top 520 give 548 - 520 =
                        // 28 px. The listener removes itself, so this runs once, and returning
                        // true lets the frame draw.
                        if (arrowV.getTop() < hintV.getTop() + arrowSize) {
                            setBottomMargin(hintV, hintV.getTop() + arrowSize - arrowV.getTop());
                        }
                        arrowV.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Copies the typed text into the builder only when the input row exists and setInput was
     * called; otherwise inputText keeps whatever it held. The positive listener runs afterwards.
     */
    private void notifyPositiveClick(EditText input, View v) {
        if (input != null && builder.inputText != null) {
            builder.inputText = input.getText().toString();
        }
        builder.positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Replaces only the bottom margin and reapplies the params so the view is laid out again. The
     * view's parent must use margin layout params.
     */
    private static void setBottomMargin(View v, int bottom) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, bottom);
        v.setLayoutParams(lp);
    }

    public interface OnDisappearListener {
        void onDisappear(DialogInterface dialog);
    }

    /**
     * Dialog.cancel also dismisses, so a cancel reaches the dismiss listener through onCancel and
     * then again through onDismiss.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (builder.dismissListener != null) {
            builder.dismissListener.onDisappear(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (builder.dismissListener != null) {
            builder.dismissListener.onDisappear(dialog);
        }
    }

    /**
     * Holds the options that onCreate reads, and the setters only store values. Because onCreate
     * runs at the first show, changes made after create but before show still take effect. By
     * default there is no title, message, image or input row, and each button is hidden while its
     * text resource is 0.
     */
    public static class Builder {
        public final Context context;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        /**
         * The layout inflated in onCreate; a replacement must provide the same ids.
         */
        public int layoutRes = R.layout.info_dialog;
        public String title = null;
        String message = null;
        /**
         * Null means no input row. On a positive click this field also receives the typed text.
         */
        public String inputText = null;
        public OnDisappearListener dismissListener;
        int positiveTextRes = 0;
        int negativeTextRes = 0;
        public boolean negativeAllCaps = false;
        boolean notTouchModal = false;
        int messageGravity = Gravity.LEFT;
        public int gravity = Gravity.NO_GRAVITY;
        /**
         * 0 leaves the favourites hint where the layout puts it; any other value is a distance in
         * pixels from the bottom.
         */
        int favoriteHintBottomMargin = 0;
        int imageRes = 0;
        boolean positiveBold = false;
        Integer titleTextColor = null;
        float titleTextSize = 0;
        int titleTypeface = Typeface.NORMAL;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder setMessage(int messageRes) {
            message = context.getString(messageRes);
            return this;
        }

        public final Builder setPositiveButton(int positiveTextRes, DialogInterface.OnClickListener positiveListener) {
            this.positiveTextRes = positiveTextRes;
            this.positiveListener = positiveListener;
            return this;
        }

        public final Builder setNegativeButton(int negativeTextRes, DialogInterface.OnClickListener negativeListener) {
            this.negativeTextRes = negativeTextRes;
            this.negativeListener = negativeListener;
            return this;
        }

        public final Builder setTitle(int titleRes) {
            title = context.getString(titleRes);
            return this;
        }

        public final Builder setTitleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        /**
         * In scaled pixels.
         */
        public final Builder setTitleTextSize(float size) {
            titleTextSize = size;
            return this;
        }

        /**
         * A style of Typeface: BOLD, ITALIC, ...
         */
        public final Builder setTitleTypeface(int style) {
            titleTypeface = style;
            return this;
        }

        public final Builder setImage(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public final Builder setMessageGravity(int gravity) {
            messageGravity = gravity;
            return this;
        }

        public final Builder setPositiveButtonBold(boolean bold) {
            positiveBold = bold;
            return this;
        }

        public final Builder setNegativeButtonCapsAllText(boolean allCaps) {
            negativeAllCaps = allCaps;
            return this;
        }

        /**
         * Shows the input row with this text; getInput() gives what the user typed once the
         * positive button is pressed.
         */
        public final Builder setInput(String text) {
            inputText = text;
            return this;
        }

        public final String getInput() {
            return inputText;
        }

        /**
         * Lays the favourites-only hint out above a button this far from the screen's bottom.
         */
        public final Builder setFavoriteHintBottomMargin(int bottomMargin) {
            favoriteHintBottomMargin = bottomMargin;
            return this;
        }

        public final Builder setNotTouchModal(boolean notTouchModal) {
            this.notTouchModal = notTouchModal;
            return this;
        }

        public final Dialog create() {
            // The no-title feature must be requested before content is set, and the content is set
            // later in onCreate.
            InfoDialog infoDialog = new InfoDialog(context, this);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            return infoDialog;
        }

    }

}
