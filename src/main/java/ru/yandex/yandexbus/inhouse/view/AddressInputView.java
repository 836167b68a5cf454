/*
 * A horizontal layout wraps a text input and a clear button, both found by ids given in XML
 * attributes. It exposes their text changes and clicks as RxJava observables. The attributes are
 * read in the constructors and the children are looked up in onFinishInflate. The clear button's
 * visibility is bound to the text only while the view is attached to a window.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import ru.yandex.yandexbus.inhouse.R;

import rx.Observable;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

public class AddressInputView extends LinearLayout {
    @IdRes
    private int inputViewId;
    @IdRes
    private int clearViewId;
    @StringRes
    private int hintResId;
    @DrawableRes
    private int clearIconResId;

    /**
     * Shared so that the clear-button binding and any caller of getTextChanges use one text
     * watcher. It stays null until onFinishInflate runs.
     */
    private Observable<CharSequence> textChanges;

    private ImageView clearView;
    private TextView inputView;

    /**
     * Created once and emptied with clear() on detach rather than unsubscribed, so it can still
     * take new subscriptions when the view is attached again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public AddressInputView(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public AddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public AddressInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Fails fast if either child id attribute is missing. The hint and the clear icon are
     * optional, with NO_ID meaning unset.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(HORIZONTAL);
        final Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.AddressInputView, defStyleAttr, 0);

        inputViewId = a.getResourceId(R.styleable.AddressInputView_address_input_view_id, View.NO_ID);
        if (inputViewId == View.NO_ID)
            throw new IllegalStateException("InputViewId must be specified for " + getClass().getName());

        clearViewId = a.getResourceId(R.styleable.AddressInputView_address_input_clear_view_id, View.NO_ID);
        if (clearViewId == View.NO_ID)
            throw new IllegalStateException("ClearViewId must be specified for " + getClass().getName());

        hintResId = a.getResourceId(R.styleable.AddressInputView_address_input_hint, View.NO_ID);
        clearIconResId = a.getResourceId(R.styleable.AddressInputView_address_input_clear_icon, View.NO_ID);

        // Must come after every read, because recycle returns the TypedArray to a shared pool.
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only after inflation, so this lookup cannot run in a constructor. An id
        // with no matching descendant leaves its field null.
        inputView = ButterKnife.findById(this, inputViewId);
        clearView = ButterKnife.findById(this, clearViewId);
        if (hintResId != View.NO_ID)
            inputView.setHint(hintResId);
        if (clearIconResId != View.NO_ID)
            clearView.setImageResource(clearIconResId);

        textChanges = RxTextView.textChanges(inputView).share();
    }

    /**
     * Calls to textChanges from RxBinding emit the current text on subscribe, so visibility is set
     * immediately; for example, empty text gives GONE. Errors are ignored through Actions.empty().
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Hide the clear button while the input is empty
        subscriptions.add(textChanges
                .map((text) -> TextUtils.isEmpty(text))
                .map((empty) -> empty ? GONE : VISIBLE)
                .subscribe((v) -> clearView.setVisibility(v), Actions.empty()));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the visibility binding so the detached view no longer reacts to text changes.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Moves the cursor to the end of the new text. The layout is null before the first layout
     * pass, and the editable text is null when the TextView holds non-editable text; in either
     * case the selection is left as it is.
     */
    public void setText(@Nullable CharSequence text) {
        inputView.setText(text);

        final Layout itemsTextLayout = inputView.getLayout();
        final Editable text2 = inputView.getEditableText();

        if (itemsTextLayout != null && text2 != null)
            Selection.moveToRightEdge(text2, itemsTextLayout);
    }

    @NonNull
    public TextView getTextView() {
        return inputView;
    }

    /**
     * Each call returns a new observable. share() lets several subscribers to that observable use
     * one click listener.
     */
    @CheckResult
    public Observable<Void> clearClicks() {
        return RxView.clicks(clearView).share();
    }

    @CheckResult
    public Observable<Void> inputClicks() {
        return RxView.clicks(inputView).share();
    }

    /**
     * Returns null if called before onFinishInflate.
     */
    @CheckResult
    public Observable<CharSequence> getTextChanges() {
        return textChanges;
    }

}
