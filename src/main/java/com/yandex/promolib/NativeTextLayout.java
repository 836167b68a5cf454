/*
 * A FrameLayout that only holds references to its title, text, icon, cancel, confirm and close
 * child views, so other code can reach them by getter. The views come in through the setters;
 * nothing here inflates them or finds them by id. Each getter returns null until its setter has
 * run.
 */
package com.yandex.promolib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeTextLayout extends FrameLayout {
	private TextView mTitleView;
	/**
	 * Read by getTextView and written by setTextView.
	 */
	private TextView mTextViewId;
	/**
	 * Written by setImageView and read by getIconView, so those two names refer to the same view.
	 */
	private ImageView mIconView;
	private Button mBtnCancelView;
	private Button mBtnConfirmView;
	private View mCloseView;

	public NativeTextLayout(final Context context) {
		super(context);
	}

	public NativeTextLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public NativeTextLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public Button getBtnCancelView() {
		return mBtnCancelView;
	}

	public Button getBtnConfirmView() {
		return mBtnConfirmView;
	}

	public View getCloseView() {
		return mCloseView;
	}

	public ImageView getIconView() {
		return mIconView;
	}

	public TextView getTextView() {
		return mTextViewId;
	}

	public TextView getTitleView() {
		return mTitleView;
	}

	public void setBtnCancelView(final Button btnCancelView) {
		mBtnCancelView = btnCancelView;
	}

	public void setBtnConfirmView(final Button btnConfirmView) {
		mBtnConfirmView = btnConfirmView;
	}

	public void setCloseView(final View closeView) {
		mCloseView = closeView;
	}

	public void setImageView(final ImageView iconView) {
		mIconView = iconView;
	}

	public void setTextView(final TextView textViewId) {
		mTextViewId = textViewId;
	}

	public void setTitleView(final TextView titleView) {
		mTitleView = titleView;
	}
}
