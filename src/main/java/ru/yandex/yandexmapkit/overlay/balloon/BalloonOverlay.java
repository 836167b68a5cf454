/*
 * Keeps one balloon item on the map and turns map gestures into touches on that balloon.
 * setBalloonItem replaces the item and turns autoPan on. While autoPan is on or the item has
 * changed, prepareDraw posts a BalloonPrepareRunnable to the container. The item is listed for
 * drawing only when autoPan is off and its box overlaps the map view. The down, scroll, up and tap
 * handlers search that draw list with hitTest, so prepareDraw must run before any touch can hit.
 * layoutBalloon splits the balloon around its anchor and, with autoPan on, animates the map so an
 * off-screen balloon comes back into view.
 */
package ru.yandex.yandexmapkit.overlay.balloon;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;
import ru.yandex.yandexmapkit.utils.Utils;


/**
 * Overlay that shows a balloon above a map item and handles touches on it.
 */
public class BalloonOverlay extends Overlay {

	/**
	 * Set by setBalloonItem and read by prepareDraw and layoutBalloon; while true the balloon
	 * stays out of the draw list and layoutBalloon may move the map.
	 */
	private boolean autoPan = false;
	/**
	 * True from an onDown that hits a drawn balloon until the next onUp; onScroll ignores items
	 * while it is false.
	 */
	private boolean pressed = false;

	private ViewGroup container;
	private BalloonRender render;

	/**
	 * The constructor adds this placeholder and setBalloonItem leaves exactly one item, so
	 * getBalloonItem has an item at index 0.
	 */
	private BalloonItem placeholderItem;

	public static int DEFAULT_SIZE = (int) (400L * 1L);

	public BalloonOverlay(final MapController mapController) {
		super(mapController);

		setPriority((byte) 126);
		// The frame is attached to the map's parent view but kept invisible; prepareDraw uses its
		// post queue.
		container = new FrameLayout(mapController.getContext());
		mapController.getParentViewGroup().addView(container);
		container.setVisibility(View.INVISIBLE);

		Context context = mapController.getMapView().getContext();
		render = new BalloonRender(context);

		setIRender(render);

		placeholderItem = new BalloonItem(context, new GeoPoint(0, 0));
		addOverlayItem(placeholderItem);
	}

	@Override
	public List prepareDraw() {
		// The list is reused on every call, so it is cleared first; a hidden overlay returns it
		// empty, and then every touch handler misses.
		prepareDrawList.clear();

		if (!isVisible())
			return prepareDrawList;

		BalloonItem item = getBalloonItem();
		if (item != null && (autoPan || item.isChanged()))
			container.post(new BalloonPrepareRunnable(this, item));

		for (OverlayItem i : overlayItems) {
			BalloonItem balloonItem = (BalloonItem) i;

			// while the map pans to the balloon nothing is drawn
			if (!autoPan && balloonItem.isVisible()) {
				ScreenPoint screenPoint = mapController
						.getScreenPoint(balloonItem.getPoint());
				balloonItem.setScreenPoint(screenPoint);
				int offsetX = -balloonItem.getOffsetX()
						- balloonItem.getOffsetCenterX();
				int offsetY = -balloonItem.getOffsetY()
						- balloonItem.getOffsetCenterY();

				// The box runs from the anchor minus the text width to the anchor plus the rest of
				// the width; e.g. screen x 200, offsets 0, width 120 and text width 60 give left
				// 140 and width 120. Its height is the item height plus the tail height.
				int left = (int) screenPoint.getX() + offsetX
						- balloonItem.getTextWidth();
				int top = (int) screenPoint.getY() + offsetY
						- balloonItem.getHeight() - render.tailHeight;
				int width = (int) screenPoint.getX() + offsetX
						+ balloonItem.getWidth() - balloonItem.getTextWidth()
						- left;
				int height = (int) screenPoint.getY() + offsetY - top;

				// Only boxes that overlap the map view's rectangle are drawn, and only those can
				// be tapped.
				if (Utils.overlapsRectOffset(
						left,
						top,
						width,
						height,
						0,
						0,
						mapController.getMapView().getWidth(),
						mapController.getMapView().getHeight())) {
					prepareDrawList.add(balloonItem);
				}
			}
		}

		return getPrepareDrawList();
	}

	public BalloonItem getBalloonItem() {
		return (BalloonItem) getOverlayItems().get(0);
	}

	public void setBalloonItem(BalloonItem balloonItem) {

		// A hidden overlay, or a null or hidden item, leaves the current balloon in place.
		if (!isVisible() || balloonItem == null || !balloonItem.isVisible())
			return;

		overlayItems.clear();
		addOverlayItem(balloonItem);
		autoPan = true;
	}

	@Override
	public boolean onDoubleTap(float x, float y) {
		return handleTap(x, y);
	}

	@Override
	public boolean onSingleTapUp(float x, float y) {
		return handleTap(x, y);
	}

	@Override
	public boolean onLongPress(float x, float y) {
		return handleTap(x, y);
	}

	/**
	 * Sends a synthetic ACTION_DOWN and then ACTION_UP at the tap point to the first drawn balloon
	 * hit, then clears its pressed look and repaints. Returns false when nothing is hit, so the
	 * map can handle the tap.
	 */
	private boolean handleTap(float x, float y) {
		for (OverlayItem i : (List<OverlayItem>) getPrepareDrawList()) {
			BalloonItem item = (BalloonItem) i;

			if (item != null && hitTest(item, (int) x, (int) y)) {
				// Both events share this down time, so the pair reads as one gesture.
				long now = SystemClock.uptimeMillis();
				MotionEvent mEvent = MotionEvent.obtain(now, now,
						MotionEvent.ACTION_DOWN, x, y, 0);
				item.dispatchTouch(mEvent);
				mEvent = MotionEvent.obtain(now, SystemClock.uptimeMillis(),
						MotionEvent.ACTION_UP, x, y, 0);
				item.dispatchTouch(mEvent);
				item.setPressed(false);

				mapController.notifyRepaint();
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onScroll(float startX, float startY, float x, float y) {

		float endX = startX + x;
		float endY = startY + y;

		for (OverlayItem i : (List<OverlayItem>) getPrepareDrawList()) {
			BalloonItem item = (BalloonItem) i;

			if (item == null || !pressed)
				continue;

			// Entering the box sets the pressed look and leaving it clears it, and either case
			// consumes the scroll. Staying inside consumes it too. Being outside both times only
			// clears a leftover pressed look, without consuming the scroll.
			boolean in = hitTest(item, (int) x, (int) y);
			boolean out = hitTest(item, (int) endX, (int) endY);
			if (in && !out) {
				item.setPressed(true);
				mapController.notifyRepaint();
				return true;
			} else if (!in && out) {
				item.setPressed(false);
				mapController.notifyRepaint();
				return true;
			} else if (in) {
				return true;
			} else if (!in && item.isPressed()) {
				item.setPressed(false);
				mapController.notifyRepaint();
			}

		}

		return false;
	}

	@Override
	public boolean onDown(float x, float y) {

		for (OverlayItem i : (List<OverlayItem>) getPrepareDrawList()) {
			BalloonItem item = (BalloonItem) i;

			if (item == null || !hitTest(item, (int) x, (int) y))
				continue;

			// Only the first hit item is pressed; the pressed flag lets the later scroll and up
			// events follow the gesture.
			item.setPressed(true);
			pressed = true;
			mapController.notifyRepaint();
			return true;
		}

		return false;
	}

	@Override
	public boolean onUp(float x, float y) {
		boolean r = false;
		for (OverlayItem i : (List<OverlayItem>) getPrepareDrawList()) {
			BalloonItem item = (BalloonItem) i;

			if (item == null)
				continue;

			// r keeps only the last item's result. Every item is repainted, and the flag is reset
			// for the next gesture.
			r = hitTest(item, (int) x, (int) y);
			if (pressed)
				item.setPressed(false);
			mapController.notifyRepaint();
		}

		pressed = false;
		return r;
	}

	/**
	 * Left, right and top match prepareDraw, but the bottom ends above the tail, so taps on the
	 * tail miss; e.g. anchor y 300, height 80 and tail 20 give rows 200 to 280.
	 */
	private boolean hitTest(BalloonItem item, int x, int y) {
		ScreenPoint sP = item.getScreenPoint();

		int offsetY = -item.getOffsetY() - item.getOffsetCenterY();
		int offsetX = -item.getOffsetX() - item.getOffsetCenterX();
		int screenPointX = (int) sP.getX();
		int screenPointY = (int) sP.getY();

		int itemX = screenPointX + offsetX - item.getTextWidth();
		int itemY = screenPointY + offsetY - item.getHeight()
				- render.tailHeight;
		int itemR = screenPointX + offsetX + item.getWidth()
				- item.getTextWidth();
		int itemB = screenPointY + offsetY - render.tailHeight;

		return Utils.overlapsRect(itemX, itemY, itemR - itemX, itemB - itemY, x, y);
	}

	public static void layoutBalloon(BalloonOverlay b, BalloonItem item) {
		
		ScreenPoint sP = b.mapController.getScreenPoint(item.getPoint());
		int offsetY = -item.getOffsetY() - item.getOffsetCenterY();
		int offsetX = -item.getOffsetX() - item.getOffsetCenterX();

		// anchor point of balloon on screen
		int x = (int) sP.getX() + offsetX;
		int y = (int) sP.getY() + offsetY;

		int margin = (int) (10 * b.render.getDensity());
		int minWidth = (int) (20 * b.render.getDensity());

		boolean changeGeoPoint = false;

		// w and h start at the map view's centre and are shifted by each overflow; animating the
		// map to that screen point brings the balloon back inside the view.
		int h = b.mapController.getMapView().getHeight() >> 1;
		int w = b.mapController.getMapView().getWidth() >> 1;
		
		// if balloon is off upper screen bound
		if (y - item.getHeight() - b.render.tailHeight < 0) {
				// Top overflow moves h up by how far the balloon pokes above 0, plus the margin;
				// e.g. y 50, height 80, tail 20 and margin 10 on an 800-high view give h = 400 -
				// 60 = 340.
				h += y - item.getHeight() - b.render.tailHeight - margin;
			changeGeoPoint = true;
		}

		// if balloon is off bottom screen bound
		else if (y > b.mapController.getMapView().getHeight()
				- b.render.tailWidth) {
			// Bottom overflow adds the distance past the height minus tailWidth, plus half the
			// marker drawable's height when it has one, plus the margin.
			h += y - b.mapController.getMapView().getHeight() + b.render.tailWidth
					+ (item.getOverlayItem().getDrawable() != null ? item.getOverlayItem().getDrawable().getIntrinsicHeight() >> 1 : 0) + margin;
			changeGeoPoint = true;
		}

		int rightBound = b.mapController.getMapView().getWidth()
				- b.render.maxWidth;

		// The text width is the part of the balloon left of the anchor. Near the right edge it
		// grows so the balloon fits, up to width minus minWidth; any rest moves w right.
		if ((item.getWidth() >> 1) + x > rightBound - margin) {
			// ballon is off right screen bound

			item.setTextWidth(item.getWidth() - rightBound + x + margin);
			if (item.getTextWidth() > item.getWidth() - minWidth) {
				item.setTextWidth(item.getWidth() - minWidth);
				w += x + item.getWidth() - rightBound + margin
						- (item.getWidth() - minWidth);
				changeGeoPoint = true;
			}
		} else if (x - (item.getWidth() >> 1) < margin) {
			// ballon is off left screen bound

			item.setTextWidth(x - margin);
			if (item.getTextWidth() < minWidth) {
				item.setTextWidth(minWidth);
				w -= minWidth - (x - margin);
				changeGeoPoint = true;
			}
		} else 
			item.setTextWidth(item.getWidth() >> 1);

		// With autoPan off only the text width changes and the map stays still.
		if (changeGeoPoint && b.autoPan)
			b.getMapController().setPositionAnimationTo(
					b.mapController.get23Point(new ScreenPoint(w, h)));

		return;
	}

	public static boolean isAutoPan(BalloonOverlay b) {
		return b.autoPan;
	}

	public static boolean setAutoPan(BalloonOverlay b, boolean ap) {
		b.autoPan = ap;
		return ap;
	}

	public static BalloonRender getRender(BalloonOverlay b) {
		return b.render;
	}

	@Override
	public void setVisible(boolean isVisible) {
		super.setVisible(isVisible);
	}

	public static void animateBalloon(BalloonOverlay b, BalloonItem balloonItem) {

		// The scale starts at 10 times density percent; BalloonRender scales the bitmap by
		// scalePercent/100.
		balloonItem.scalePercent = 10 * b.render.getDensity();
		OnBalloonListener balloonListener = balloonItem.getOnBalloonListener();

		if (balloonListener != null)
			balloonListener.onBalloonAnimationStart(balloonItem);

		Runnable r = new BalloonAnimationRunnable(b, balloonItem, balloonListener);
		b.mapController.getMapView().post(r);
	}

	public static ViewGroup getContainer(BalloonOverlay b) {
		return b.container;
	}

	public static MapController getMapController(BalloonOverlay b) {
		return b.mapController;
	}

	public static MapController getItemController(BalloonOverlay b) {
		return b.mapController;
	}

	public static MapController getOverlayController(BalloonOverlay b) {
		return b.mapController;
	}
}
