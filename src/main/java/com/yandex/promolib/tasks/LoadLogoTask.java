/*
 * Decodes an image file in the background and shows it in an image view on the main thread.
 */
package com.yandex.promolib.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.yandex.promolib.utils.FileUtils;

import java.lang.ref.WeakReference;

public class LoadLogoTask extends AsyncTask<Void, Integer, Bitmap> {
	
	private final String mFile;
	private final Context mCtx;
	/**
	 * Held weakly so that a pending load does not keep the view alive. If the view is collected
	 * first, the bitmap is dropped.
	 */
	private final WeakReference<ImageView> mImgView;
	
	public LoadLogoTask(String file, Context ctx, ImageView imgView) {
		mFile = file;
		mCtx = ctx;
		mImgView = new WeakReference<ImageView>(imgView);
	}
		
    @Override
    protected Bitmap doInBackground(Void... params) {
		return FileUtils.imageFromReadableFile(mFile, mCtx);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
		ImageView imgView = mImgView.get();		
		if (null != imgView) {
			imgView.setImageBitmap(result);
		}
    }

}
