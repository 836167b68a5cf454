/*
 * Draws a balloon as its item's bitmap on top of one shared tail bitmap, both placed from the
 * item's screen point. The tail's pixel size gives tailWidth and tailHeight, which BalloonOverlay
 * uses to lay out and hit-test balloons. maxWidth is scaled by screen density once, in the
 * constructor.
 */
package ru.yandex.yandexmapkit.overlay.balloon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import ru.yandex.yandexmapkit.R;
import ru.yandex.yandexmapkit.overlay.IRender;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

/**
 * Class is responsible for drawing balloons and their tails.
 */
public class BalloonRender implements IRender {

	private Bitmap tailBitmap;

	final int tailWidth;
	public final int tailHeight;
	public int maxWidth = 50;

	private float density;
	
	public BalloonRender(Context c) {
		Resources r = c.getResources();
		
		try {
			density = r.getDisplayMetrics().density;			
		} catch (Exception e) {
			// If reading the display metrics throws, density falls back to 1 so the scaled sizes
			// stay usable.
			density = 1;
		}

		tailBitmap = BitmapFactory.decodeResource(r, R.drawable.ymk_balloon_tail_black);
		tailWidth = tailBitmap.getWidth();
		tailHeight = tailBitmap.getHeight();
		// maxWidth 50 becomes pixels, e.g. 100 at density 2.
		maxWidth *= density;
	}
	
	public float getDensity() {
		return density;
	}

	/**
	 * draw balloon.
	 *
	 * @param item - BalloonItem to draw
	 */
	public void drawBalloon(Canvas canvas, BalloonItem item) {
		Bitmap bitmap = item.getBitmap();

		// Skips a missing or recycled bitmap, since drawing a recycled bitmap throws.
		if (bitmap == null || bitmap.isRecycled())
			return;

		ScreenPoint sP = item.getScreenPoint();
		int offsetX = item.getOffsetX() - item.getOffsetCenterX();
		int offsetY = item.getOffsetY() - item.getOffsetCenterY();
		// dst shrinks by scalePercent/100 toward the anchor and grows upward from the tail's top;
		// e.g. at 10 percent, a 200-wide bitmap with text width 100 spans 10 pixels on each side.
		RectF dst = new RectF(sP.getX() + offsetX - item.getTextWidth()
				* item.scalePercent / 100,
				sP.getY() - tailHeight + offsetY - bitmap.getHeight()
						* item.scalePercent / 100, sP.getX() + offsetX
						+ (bitmap.getWidth() - item.getTextWidth())
						* item.scalePercent / 100, Math.round(sP.getY())
						- tailHeight + offsetY);

		// The tail is centred on the anchor, and its bottom edge sits at the anchor's y.
		canvas.drawBitmap(tailBitmap, sP.getX() + offsetX
				- (tailBitmap.getWidth() >> 1),
				sP.getY() + offsetY - tailBitmap.getHeight(), null);
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
				bitmap.getHeight()), dst, null);
	}

	@Override
	public void draw(Canvas canvas, OverlayItem item) {
		drawBalloon(canvas, (BalloonItem) item);
	}
}
