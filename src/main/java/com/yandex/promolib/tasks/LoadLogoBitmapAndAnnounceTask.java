/*
 * Loads a banner's logo bitmap off the main thread, then hands it to the banner controller and
 * announces the banner. The image file name is read from the banner data once, in the constructor.
 */
package com.yandex.promolib.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.yandex.promolib.YPLBannerController;
import com.yandex.promolib.utils.FileUtils;
import com.yandex.promolib.utils.StringUtils;

public class LoadLogoBitmapAndAnnounceTask extends AsyncTask<Void, Integer, Bitmap> {
	
	private static final String TAG = LoadLogoBitmapAndAnnounceTask.class.getSimpleName();
	
	private final String mFile;
	private final Context mCtx;
	
	private YPLBannerController mBannerView;
	
	public LoadLogoBitmapAndAnnounceTask(Context ctx, YPLBannerController bannerView) {
		mFile = bannerView.getBannerData().getImageFile();
		mCtx = ctx;

		mBannerView = bannerView;
	}
		
    @Override
    protected Bitmap doInBackground(Void... params) {
		// No file name gives null. A bitmap the controller already holds is reused instead of
		// decoding the file again.
		return (StringUtils.isNullOrEmpty(mFile)) ? null
				: (mBannerView.getBitmap() != null) ? mBannerView.getBitmap()
						: FileUtils.imageFromReadableFile(mFile, mCtx);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
		mBannerView.setBannerBitmap(result);		
		// Runs even when the result is null, so the banner is announced with or without its image.
		mBannerView.announce();
    }

}
