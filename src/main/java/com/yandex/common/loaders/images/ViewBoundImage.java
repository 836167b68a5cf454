/*
 * Shows each new bitmap in its ImageView and drops that view from the fetcher's pending images;
 * both fields must be set before any change is notified.
 */
package com.yandex.common.loaders.images;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ViewBoundImage extends AsyncImage {
	ImageView view;
	BaseImageFetcher fetcher;

	@Override
	protected void onBitmapChanged(Bitmap bitmap, Bitmap oldBitmap) {
		view.setImageBitmap(bitmap);
		fetcher.pendingImages.remove(view);
	}
}
