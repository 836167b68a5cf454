/*
 * Manages the display of one banner. announce finds the activity, lets a PresentationListener
 * activity supply YPLBannerParams, builds a BannerAdapter through YPLBanners and shows it.
 * Failures are reported to the OnAnnouncement owner together with the banner data. Display and
 * close events go to the weakly held YPLBannerListener with one shared BannerDescription. User
 * reactions go to BannerExposureSynchronizer, and each reaction then tells the owner the banner
 * closed.
 */
package com.yandex.promolib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.impl.BannerExposureSynchronizer;
import com.yandex.promolib.impl.ClickProcessor;
import com.yandex.promolib.impl.DisplayFailReasonImpl;
import com.yandex.promolib.reports.Reportable;
import com.yandex.promolib.reports.YPLReport;
import com.yandex.promolib.view.BannerAdapter;
import com.yandex.promolib.view.YPLBanners;

import java.lang.ref.WeakReference;

@SuppressWarnings("WeakerAccess")
public class YPLBannerController {
	/**
	 * Callbacks to the owner: a banner was shown, it failed (bannerData may be null), or the user
	 * reacted to it.
	 */
	public interface OnAnnouncement{
		void onAnnouncementFinished();
		void onAnnouncementFailed(final DisplayFailReason reason, @Nullable final Banner bannerData);
		void onBannerClosed();
	}

	private static final String TAG = YPLBannerController.class.getSimpleName();

	protected final Banner mBannerData;
	private WeakReference<Activity> mActivity;
	private final Reportable<YPLReport> mReportableCallback;
	private BannerDescriptionImpl mBannerDescription;
	private final Context mContext;

	private OnAnnouncement mAnnounceCallback = null;

	@Nullable
	private BannerAdapter mAdapter;
	private YPLBannerParams mUserBannerParams;
	private final BannerExposureSynchronizer mBannerExposureSynchronizer;
	private final ClickProcessor mProcessor;

	private Bitmap mBitmap;

	private WeakReference<YPLBannerListener> mBannerListener = new WeakReference<YPLBannerListener>(null);

	/**
	 * Takes the synchronizer and click processor from the caller. The banner listener stays an
	 * empty weak reference, so every listener callback does nothing.
	 */
	@Deprecated
	@VisibleForTesting
	public YPLBannerController(final Context context, final Banner bannerData,
							   final WeakReference<Activity> activity,
							   final OnAnnouncement announcementCallback,
							   final Reportable<YPLReport> reportableCallback,
							   final BannerExposureSynchronizer bannerExposureSynchronizer,
							   final ClickProcessor processor) {
		mContext = context;
		mBannerData = bannerData;
		mActivity = activity;
		mAnnounceCallback = announcementCallback;
		mReportableCallback = reportableCallback;
		mBannerDescription = new BannerDescriptionImpl(mBannerData);
		mBannerExposureSynchronizer = bannerExposureSynchronizer;
		mProcessor = processor;
	}

	/**
	 * Builds its own synchronizer and click processor, both bound to this controller.
	 */
	public YPLBannerController(final Context context, final Banner bannerData,
							   final WeakReference<Activity> activity,
							   final OnAnnouncement announcementCallback,
							   final Reportable<YPLReport> reportableCallback,
							   final WeakReference<YPLBannerListener> bannerListener) {
		mContext = context;
		mBannerData = bannerData;
		mActivity = activity;
		mAnnounceCallback = announcementCallback;
		mBannerDescription = new BannerDescriptionImpl(mBannerData);
		mBannerExposureSynchronizer = new BannerExposureSynchronizer(this);
		mReportableCallback = reportableCallback;
		mBannerListener = bannerListener;
		mProcessor = new ClickProcessor(this);
	}

	/**
	 * Returns default params unless the activity is a PresentationListener; in that case its
	 * result, which may be null, replaces them.
	 */
	@Nullable
	private YPLBannerParams getUserParams(final Activity activity) {
		YPLBannerParams params = new YPLBannerParams();

		if (activity instanceof YPLBannerParams.PresentationListener) {
			YPLBannerParams.PresentationListener listener = (YPLBannerParams.PresentationListener) activity;
			params = listener.onPreStartPresentation(mBannerDescription);
		}

		return params;
	}

	/**
	 * Returns true, if announcement can be started
	 */
	public boolean announce() {
		// Fails with a null reason if the activity was collected; YPLAdPromoterImpl ignores null
		// reasons. It fails with code 5 if the listener returns null params, and with code 4 if
		// there is no valid adapter.
		boolean result = true;
		Activity activity = mActivity.get();
		if (activity == null) {
			onAnnouncementFailed(null);
			result = false;
		} else {
			mUserBannerParams = getUserParams(activity);
			if (mUserBannerParams == null) {
				onAnnouncementFailed(new DisplayFailReasonImpl(5,
						"PresentationListener." +
								"onPreStartPresentation returned null"));
				result = false;
			} else {
				mAdapter = YPLBanners.create(this);
				if ((mAdapter == null) || !mAdapter.isValid()) {
					onAnnouncementFailed(new DisplayFailReasonImpl(4, "Invalid banner data"));
					result = false;
				} else {
					mAdapter.show(activity);
					// Attached only after show, so the description carries the adapter's view.
					mBannerDescription.setView(mAdapter.getView());
				}
			}
		}
		return result;
	}

	/**
	 * @return An activity that has started the advertisement.
	 */
	@Nullable
	public Activity getActivity() {
		return mActivity.get();
	}

	public Banner getBannerData() {
		return mBannerData;
	}

	/**
	 * A generic wrapper of banner that provides access to useful fields.
	 */
	public BannerDescription getBannerDescription() {
		return mBannerDescription;
	}

	public WeakReference<YPLBannerListener> getBannerListener() {
		return mBannerListener;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public Reportable<YPLReport> getReportableCallback() {
		return mReportableCallback;
	}

	/**
	 * Returns params that was provided by user in
	 * {@link YPLBannerParams.PresentationListener#onPreStartPresentation(com.yandex.promolib.BannerDescription)}
	 *
	 * @return params to configure banner look and announce process
	 */
	public YPLBannerParams getUserBannerParams() {
		return mUserBannerParams;
	}

	/**
	 * @param reason Reason why announcement has failed
	 */
	public void onAnnouncementFailed(final DisplayFailReason reason) {
		// No announcement callback is set when it is null, and the failure is silently dropped.
		if (mAnnounceCallback != null) {
			mAnnounceCallback.onAnnouncementFailed(reason, mBannerData);
		}
	}

	/**
	 * Must be called when announcement is shown
	 */
	public void onAnnouncementFinished() {
		if (mAnnounceCallback != null) {
			mAnnounceCallback.onAnnouncementFinished();
		}
	}

	/**
	 * Must be called when banner is closed
	 *
	 * @param closeReason reason why banner was closed
	 */
	public void onBannerDidClose(@YPLBannerListener.CloseReason int closeReason) {
		// The listener is weak; once collected, close and display events are dropped.
		YPLBannerListener listener = mBannerListener.get();
		if (listener != null) {
			listener.onBannerDidClose(mBannerDescription, closeReason);
		}
	}

	/**
	 * Must be called when banner was displayed
	 */
	public void onBannerDidDisplay() {
		YPLBannerListener listener = mBannerListener.get();
		if (listener != null) {
			listener.onBannerDidDisplay(mBannerDescription);
		}
	}

	/**
	 * Must be called when banner is about to disappear
	 *
	 * @param closeReason reason why banner was closed
	 */
	public void onBannerWillClose(@YPLBannerListener.CloseReason int closeReason) {
		YPLBannerListener listener = mBannerListener.get();
		if (listener != null) {
			listener.onBannerWillClose(mBannerDescription, closeReason);
		}
	}

	/**
	 * Must be called when banner is about to be displayed
	 */
	public void onBannerWillDisplay() {
		YPLBannerListener listener = mBannerListener.get();
		if (listener != null) {
			listener.onBannerWillDisplay(mBannerDescription);
		}
	}

	/**
	 * Must be called when promolab is deactivated
	 */
	public void onDeactivate() {
		if (mAdapter != null) {
			mAdapter.onDeactivate();
		}
	}

	public void onPause() {
		if (mAdapter != null) {
			mAdapter.onPause();
		}
	}

	/**
	 * Actions 1 to 4 map to back press, cancel, click and close. A click passes the adapter's
	 * action data. Every action, including unknown codes, then calls onBannerClosed, which makes
	 * YPLAdPromoterImpl save the last active time.
	 */
	public void onReaction(final int action) {
		switch (action) {
			case 1:
				mBannerExposureSynchronizer.handleBackPressed();
				break;
			case 2:
				mBannerExposureSynchronizer.handleCancel();
				break;
			case 3:
				mBannerExposureSynchronizer.handleClick(mAdapter.getActionData());
				break;
			case 4:
				mBannerExposureSynchronizer.handleClose();
				break;
		}
		mAnnounceCallback.onBannerClosed();
	}

	/**
	 * Delegates to the ClickProcessor built for this controller.
	 */
	public void processOnClick() {
		mProcessor.process();
	}

	public void setActivity(final WeakReference<Activity> activity) {
		this.mActivity = activity;
	}

	/**
	 * Sets the bitmap of the banner
	 *
	 * @param bitmap Bitmap of the banner
	 */
	public void setBannerBitmap(final Bitmap bitmap) {
		mBitmap = bitmap;
	}
}
