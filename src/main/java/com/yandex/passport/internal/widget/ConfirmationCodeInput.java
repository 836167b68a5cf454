/*
 * A custom view that collects a six-character code without an EditText. It keeps the entered
 * characters in a six-slot array plus a count, draws a dot for each empty slot and the character
 * for each filled one, and blinks a cursor at the next slot. Input arrives from the soft keyboard
 * through a custom InputConnection, from hardware key-up events, from a paste menu opened by long
 * click, and from the accessibility set-text action. Each of these paths that changes the code
 * calls notifyListeners, which redraws and tells every CodeCompleteListener whether the joined
 * code has six characters. onMeasure must run before onDraw, because it fills the slot bounds that
 * drawing reads.
 */
package com.yandex.passport.internal.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.yandex.passport.R;
import com.yandex.passport.internal.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirmation code input view.
 */
public class ConfirmationCodeInput extends View {

    public static final String TAG = "ConfirmationCodeInput";

    /**
     * Listeners are called in list order after each change made through input, each receiving
     * whether the code is now complete.
     */
    public List<CodeCompleteListener> codeListeners = new ArrayList<>();
    private final Paint hintPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint();
    /**
     * Width of one slot, twice the average digit width; it is computed once in the constructor and
     * truncated to whole pixels.
     */
    private final float charWidth;
    private final int cursorWidth;
    /**
     * Extra space after the third slot that splits the code into two groups of three; onMeasure
     * also adds it once to the view width.
     */
    private final int gapWidth;
    /**
     * One rectangle per slot, rewritten on every onMeasure; its length matches codeChars, and
     * onDraw indexes both arrays together.
     */
    private final RectF[] charBounds = new RectF[6];
    private final int dotRadius;
    private final Rect textBoundsRect = new Rect();
    private final RectF cursorRect = new RectF();
    /**
     * Each slot holds a one-character string or null, and onDraw shows a dot wherever the slot is
     * null.
     */
    private String[] codeChars = new String[6];
    /**
     * Next slot to fill from the keyboard, key and delete paths; onDraw also places the cursor
     * here, capped at the last slot.
     */
    private int codeLength = 0;
    private boolean cursorVisible = true;
    /**
     * Flips cursor visibility and redraws, then reposts itself, so once the constructor starts it,
     * it toggles every 400 ms.
     */
    private final Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            cursorVisible = !cursorVisible;
            ConfirmationCodeInput.this.invalidate();
            postDelayed(blinkRunnable, 400);
        }
    };
    /**
     * Read only by onDraw for the cursor, by deleteLastChar, and by the accessibility set-text
     * action.
     */
    private boolean editable = true;

    public ConfirmationCodeInput(final Context context,
                                 final AttributeSet attrs,
                                 final int defStyle) {
        super(context, attrs, defStyle);

        setFocusable(true);
        setFocusableInTouchMode(true);

        int textSize;
        int textColor;
        int accentColor;
        int hintColor;

        // The attributes are read back by their position in this array: 0 is the text size, 1 is
        // the accent color and 2 is the primary text color.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, new int[] {
                android.R.attr.textSize,
                R.attr.colorAccent,
                android.R.attr.textColorPrimary
        }, 0, 0);

        try {
            // Falls back to 32 px when no text size attribute resolves.
            textSize = typedArray.getDimensionPixelSize(0, 32);
            accentColor = typedArray.getColor(1, Color.BLUE);
            textColor = typedArray.getColor(2, Color.BLACK);
            hintColor = getResources().getColor(R.color.passport_confirmation_code_hint);
        } finally {
            // Recycling in finally returns the typed array even if a lookup throws.
            typedArray.recycle();
        }

        hintPaint.setColor(hintColor);
        hintPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Example: if the ten digits measure 200 px together, one digit averages 20 px and a slot
        // is 40 px wide.
        charWidth = (int) ((textPaint.measureText("0123456789") / 10) * 2);
        cursorPaint.setColor(accentColor);

        cursorWidth = DimensionUtils.dpToPx(getContext(), 2);
        gapWidth = DimensionUtils.dpToPx(getContext(), 20);
        dotRadius = DimensionUtils.dpToPx(getContext(), 6);
        for (int i = 0; i < charBounds.length; i++) {
            charBounds[i] = new RectF();
        }

        // Starts the blink loop, so the first toggle happens 400 ms after construction.
        postDelayed(blinkRunnable, 400);

        // Needed so that a long press reaches performLongClick and opens the paste menu.
        setLongClickable(true);
    }

    public ConfirmationCodeInput(final Context context) {
        this(context, null);
    }

    public ConfirmationCodeInput(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public String getCode() {
        // Joins the non-null slots in order and skips empty ones, so the result length equals the
        // number of filled slots.
        StringBuilder result = new StringBuilder();
        for (String c : codeChars) {
            if (c != null) {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Copies at most the first six characters without filtering them, so non-digits are stored
     * too. Slots beyond the new length are cleared, and listeners are not notified here.
     */
    public void setCode(String code) {
        // A null code throws from length(). Example: for "12", codeLength becomes 2, slots 0 and 1
        // hold "1" and "2", and the other four become null.
        codeLength = Math.min(code.length(), 6);
        for (int i = 0; i < codeChars.length; i++) {
            // No invalidate is issued here, so the new code appears on the next redraw.
            codeChars[i] = i < codeLength ? Character.toString(code.charAt(i)) : null;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Hands the live slot array to SavedState, which writes it as a string array when it is
        // parceled.
        return new SavedState(super.onSaveInstanceState(), codeLength, codeChars);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast is unconditional, so the state passed in must be the SavedState produced by
        // onSaveInstanceState.
        SavedState ss = (SavedState) state;
        codeLength = ss.codeLength;
        // Replaces the slot array with the restored one, with no redraw or listener call.
        codeChars = ss.codeChars;
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Width is both paddings plus six slots plus one gap, and the width spec is not consulted;
        // height follows the default size for the height spec. Example: 40 px slots, a 20 px gap
        // and 16 px padding per side give 16 + 240 + 16 + 20 = 292.
        setMeasuredDimension((int) (getPaddingLeft() + charWidth * 6 + getPaddingRight()) + gapWidth,
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        float width = 0;
        float height = getMeasuredHeight();
        // Lays the slots out left to right from x = 0, each slot spanning the full measured
        // height. After index 2 the gap is added, so slot 3 starts at 3 * charWidth + gapWidth.
        for (int i = 0; i < charBounds.length; i++) {
            RectF bounds = charBounds[i];
            bounds.top = 0;
            bounds.bottom = height;
            bounds.left = width;
            bounds.right = width + charWidth;
            width += charWidth;
            if (i == 2) {
                width += gapWidth;
            }
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        float height = getMeasuredHeight();

        //draw circles
        for (int i = 0; i < charBounds.length; i++) {
            if (codeChars[i] == null) {
                // The dot is centred horizontally in the slot and vertically in the view.
                canvas.drawCircle((charBounds[i].right + charBounds[i].left) / 2, height / 2, dotRadius, hintPaint);
            }
        }

        //draw text
        for (int i = 0; i < codeChars.length; i++) {
            if (codeChars[i] != null) {
                String letterStr = codeChars[i];
                RectF bounds = charBounds[i];
                textPaint.getTextBounds(letterStr, 0, 1, textBoundsRect);
                float x = bounds.left + bounds.width() / 2;
                // Centres the glyph's ink box vertically: y is the slot middle plus half the glyph
                // height, minus the part below the baseline. Example: a slot height of 100 and
                // bounds from -30 to 0 give y = 50 + 15 - 0 = 65, so the ink spans 35 to 65.
                float y = bounds.top + bounds.height() / 2 + textBoundsRect.height() / 2 - textBoundsRect.bottom;
                canvas.drawText(letterStr, x, y, textPaint);
            }
        }
        //draw cursor
        if (cursorVisible && editable) {
            // The cursor sits at the next free slot, but when all six slots are full codeLength is
            // 6, so it is capped to index 5.
            int idx = Math.min(codeLength, 5);
            final RectF bounds = charBounds[idx];
            // The cursor is as tall as the font's line spacing and is centred vertically in the
            // slot.
            float textHeight = textPaint.getFontSpacing();
            cursorRect.top = bounds.top + bounds.height() / 2 - textHeight / 2;
            cursorRect.bottom = cursorRect.top + textHeight;
            // The cursor starts half a cursor width and one dot radius to the left of the slot
            // centre.
            cursorRect.left = bounds.left + bounds.width() / 2 - cursorWidth / 2 - dotRadius;
            cursorRect.right = cursorRect.left + cursorWidth;

            String c = codeChars[idx];
            // When the slot already holds a character, as the last slot does once the code is
            // full, the cursor shifts right by half the glyph width plus 1 px plus the dot radius.
            // Its left edge then sits at the slot centre plus half the glyph, less half the cursor
            // width.
            if (c != null) {
                textPaint.getTextBounds(c, 0, c.length(), textBoundsRect);
                int cw = textBoundsRect.width();
                cursorRect.left += cw / 2 + 1 + dotRadius;
                cursorRect.right += cw / 2 + 1 + dotRadius;
            }
            canvas.drawRect(cursorRect, cursorPaint);
        }
    }

    /**
     * Shows the paste action mode at the touch point.
     */
    @Override
    public boolean performLongClick(float x, float y) {
        // Returning true consumes the long click, so no other long-click handling runs.
        startPasteActionMode(x, y);
        return true;
    }

    @Override
    public boolean performLongClick() {
        // No touch point is known here, so 0,0 is passed as the anchor.
        startPasteActionMode(0, 0);
        return true;
    }

    private void startPasteActionMode(float x, float y) {
        // From API 23 on, a floating action mode is positioned through onGetContentRect; older
        // versions get the default action mode with the same paste logic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            startActionMode(new ActionMode.Callback2() {
                @Override
                public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
                    // Adds a single Paste item with shortcut 'v' that is always shown as an action
                    // button.
                    MenuItem item = menu.add(0, android.R.id.paste, 0, android.R.string.paste)
                            .setAlphabeticShortcut('v');
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
                    return true;
                }

                @Override
                public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
                    if (item.getItemId() == android.R.id.paste) {
                        ClipboardManager clipboardManager = (ClipboardManager) getContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboardManager != null) {
                            final ClipData clipData = clipboardManager.getPrimaryClip();
                            if (clipData != null) {
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    CharSequence text = clipData.getItemAt(i)
                                            .coerceToText(getContext());
                                    // Styled clip text is reduced to a plain String before its
                                    // characters are read.
                                    if (text instanceof Spanned) {
                                        text = text.toString();
                                    }
                                    if (text != null) {
                                        // For the first six characters, each digit is written to
                                        // the slot with the same index and codeLength becomes that
                                        // index plus one; a non-digit leaves its slot as it was.
                                        // Example: "12-34" fills slots 0, 1, 3 and 4, slot 2 keeps
                                        // its old content, and codeLength ends at 5.
                                        for (int c = 0;
                                             c < Math.min(text.length(), codeChars.length);
                                             c++) {
                                            char ch = text.charAt(c);
                                            if (Character.isDigit(ch)) {
                                                codeChars[c] = Character.toString(ch);
                                                codeLength = c + 1;
                                            }
                                        }
                                        // Listeners are notified once per clip item, after all of
                                        // its characters are processed.
                                        notifyListeners();
                                    }
                                }
                            }
                        }
                    }
                    // The mode closes after any item click, whether or not it was Paste.
                    mode.finish();
                    return true;
                }

                @Override
                public void onDestroyActionMode(final ActionMode mode) {
                }

                @Override
                public void onGetContentRect(final ActionMode mode,
                                             final View view,
                                             final Rect outRect) {
                    // Only top and left come from the touch point, and the rest of outRect stays
                    // as passed in.
                    outRect.top = (int) y;
                    outRect.left = (int) x;
                }
            }, ActionMode.TYPE_FLOATING);
        } else {
            startActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
                    MenuItem item = menu.add(0, android.R.id.paste, 0, android.R.string.paste)
                            .setAlphabeticShortcut('v');
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
                    return true;
                }

                @Override
                public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
                    if (item.getItemId() == android.R.id.paste) {
                        ClipboardManager
                                clipboardManager =
                                (ClipboardManager) getContext()
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboardManager != null) {
                            final ClipData clipData = clipboardManager.getPrimaryClip();
                            if (clipData != null) {
                                // Same per-item digit copy as the floating variant, with one
                                // notification per item.
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    CharSequence text = clipData.getItemAt(i)
                                            .coerceToText(getContext());
                                    if (text instanceof Spanned) {
                                        text = text.toString();
                                    }
                                    if (text != null) {
                                        for (int c = 0;
                                             c < Math.min(text.length(), codeChars.length);
                                             c++) {
                                            char ch = text.charAt(c);
                                            if (Character.isDigit(ch)) {
                                                codeChars[c] = Character.toString(ch);
                                                codeLength = c + 1;
                                            }
                                        }
                                        notifyListeners();
                                    }
                                }
                            }
                        }
                    }
                    mode.finish();
                    return true;
                }

                @Override
                public void onDestroyActionMode(final ActionMode actionMode) {
                }
            });

        }
    }

    @Override
    public InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
        // The connection is created with fullEditor set to true; commitText and
        // deleteSurroundingText are where typed input reaches the slot array.
        final BaseInputConnection baseInputConnection =
                new BaseInputConnection(ConfirmationCodeInput.this, true) {

                    @Override
                    public boolean commitText(final CharSequence text, int newCursorPosition) {
                        // Appends digits at codeLength until six slots are full and notifies after
                        // each digit; non-digits are skipped. Example: committing "123" at
                        // codeLength 4 fills slots 4 and 5, and the '3' is dropped.
                        for (int i = 0;
                             i < text.length() && codeLength < codeChars.length; i++) {
                            char ch = text.charAt(i);
                            if (Character.isDigit(ch)) {
                                codeChars[codeLength] = Character.toString(ch);
                                codeLength += 1;
                                notifyListeners();
                            }
                        }
                        // The text is still passed on to the base connection's own handling after
                        // the digits are copied.
                        return super.commitText(text, newCursorPosition);
                    }

                    @Override
                    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                        // Each delete request removes exactly one character, whatever lengths it
                        // asks for.
                        deleteLastChar();
                        return super.deleteSurroundingText(beforeLength, afterLength);
                    }
                };

        outAttrs.actionLabel = null;
        // Requests a numeric keyboard with a Done action and without the fullscreen extract UI.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;

        return baseInputConnection;
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        int keyChar;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DEL:
                // DEL is consumed only when a character was actually removed; otherwise it goes to
                // the default handler.
                if (deleteLastChar()) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
            case KeyEvent.KEYCODE_0:
                // When all six slots are full the digit key is not consumed and falls through to
                // super.
                if (codeLength < codeChars.length) {
                    // The stored character is the Unicode value that the event reports for the
                    // key, cast to char.
                    keyChar = event.getUnicodeChar();
                    codeChars[codeLength] = Character.toString((char) keyChar);
                    codeLength += 1;
                    notifyListeners();
                    return true;
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    private boolean deleteLastChar() {
        // Returns false when the view is not editable or the code is empty, so the caller can fall
        // back to default handling.
        if (!editable) return false;
        if (codeLength > 0) {
            codeLength -= 1;
            codeChars[codeLength] = null;
            notifyListeners();
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Lifting a finger asks for the soft keyboard, and the event still reaches the
                // default handler for focus and clicks.
                DimensionUtils.showKeyboard(ConfirmationCodeInput.this);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Reporting itself as a text editor lets an input method attach to this view through
        // onCreateInputConnection.
        return true;
    }

    private void notifyListeners() {
        // Redraws first, then computes the joined code once and passes it to each listener.
        invalidate();
        String code = getCode();
        for (CodeCompleteListener listener : codeListeners) {
            notifyListener(code, listener);
        }
    }

    private static void notifyListener(final String content,
                                       final CodeCompleteListener listener) {
        // Complete means exactly six joined characters, and the flag is sent on every change, so
        // listeners also hear false.
        boolean complete = content.length() == 6;
        listener.onComplete(complete);
    }

    /**
     * For customize font color
     */
    public void setTextColor(int color) {
        // Only the entered characters change colour; the dots and the cursor keep their own
        // paints.
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    public boolean performAccessibilityAction(final int action, final Bundle bundle) {
        if (action == AccessibilityNodeInfo.ACTION_SET_TEXT) {
            // A non-editable view refuses the set-text action by returning false.
            if (!editable) return false;
            CharSequence text = bundle != null ?
                    bundle.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE) :
                    null;
            if (text != null) {
                // Replaces the whole code through setCode, then notifies; a missing bundle or text
                // still reports the action as handled.
                setCode(text.toString());
                notifyListeners();
            }
            return true;
        } else {
            return super.performAccessibilityAction(action, bundle);
        }
    }

    public void setEditable(boolean editable) {
        // No invalidate is issued here, so the cursor only appears or hides at the next redraw.
        this.editable = editable;
    }

    public interface CodeCompleteListener {

        /**
         * Called after each code change with true only when the joined code has six characters.
         */
        void onComplete(boolean isLastCorrect);

    }

    /**
     * Carries codeLength and the slot array through state saving. The parcel holds the int first,
     * then the string array, and the Parcel constructor reads them back in that same order.
     */
    public static final class SavedState extends AbsSavedState implements Parcelable {

        /**
         * The framework uses this creator to rebuild the state from a parcel during restore.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };

        private final String[] codeChars;
        private int codeLength;

        SavedState(final Parcelable parcelable, final int codeLength, final String[] codeChars) {
            super(parcelable);
            this.codeLength = codeLength;
            this.codeChars = codeChars;
        }

        protected SavedState(final Parcel in) {
            super(in);
            codeLength = in.readInt();
            // Slots written as null come back as null, so empty slots show as dots again after
            // restore.
            codeChars = in.createStringArray();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(codeLength);
            dest.writeStringArray(codeChars);
        }

    }

}
