/*
 * Represents one map marker: a geo point projected into map coordinates, an optional drawable, and
 * a screen point that Overlay.prepareDraw fills in on each frame. Screen bounds are the screen
 * point moved back by half the drawable's size and by a user offset, so the drawable is centred on
 * the point unless it is offset. An attached BalloonItem gets a back-reference. The offset,
 * drawable and geo point setters keep its centre offsets and position in step.
 */
package ru.yandex.yandexmapkit.overlay;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Point;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

public class OverlayItem implements Comparable {
    /**
     * Reused by every getRectBounds call, so a Rect already returned changes on the next call.
     */
    protected Rect rectBounds = new Rect();
    protected Drawable drawable;
    protected GeoPoint geoPoint;
    protected boolean visible = true;
    protected byte priority = 0;
    protected int offsetY = 0;
    protected int offsetX = 0;
    private BalloonItem balloonItem;
    /**
     * Half the drawable's intrinsic size, or 0 when it has none.
     */
    private int offsetCenterY = 0;
    private int offsetCenterX = 0;
    /**
     * Map coordinates from CoordConversion.toXY, recomputed only when the geo point is set.
     */
    protected Point point;
    /**
     * Null until Overlay.prepareDraw assigns it; until then getRectBounds returns the sentinel
     * rectangle.
     */
    protected ScreenPoint screenPoint;

    public OverlayItem(GeoPoint geoPoint, Drawable drawable) {
        this.geoPoint = geoPoint;
        this.drawable = drawable;
        point = CoordConversion.toXY(this.geoPoint, null);
        if (this.drawable != null) {
            // -1 is Drawable's value for no intrinsic size, and then the centre offsets stay 0.
            // Example: a 48x64 drawable gives offsets 24 and 32.
            if (this.drawable.getIntrinsicWidth() != -1 && this.drawable.getIntrinsicHeight() != -1) {
                offsetCenterX = this.drawable.getIntrinsicWidth() >> 1;
                offsetCenterY = this.drawable.getIntrinsicHeight() >> 1;
            }
        }
    }

    public int compareByPriorityAndY(OverlayItem overlayItem) {
        // Packs priority into the high 32 bits and the truncated y into the low bits, so priority
        // decides first and y breaks ties: priority 1 at y 500 gives 4294967796, which sorts after
        // priority 0 at y 900.
        long priorityAndY = ((long) getPriority() << 32) | ((long) ((int) getPoint().y));
        long priority = ((long) overlayItem.getPriority() << 32) | ((long) ((int) overlayItem.getPoint().y));
        return priorityAndY < priority ? -1 : (priorityAndY > priority ? 1 : 0);
    }

    public BalloonItem getBalloonItem() {
        return balloonItem;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public int getOffsetCenterX() {
        return offsetCenterX;
    }

    public int getOffsetCenterY() {
        return offsetCenterY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public Point getPoint() {
        return point;
    }

    public byte getPriority() {
        return priority;
    }

    public Rect getRectBounds() {
        if (drawable == null || getScreenPoint() == null) {
            return new Rect(-1, -1, -1, -1);
        }
        // Worked example: screen point (100,200), a 48x64 drawable, offsetX 0 and offsetY 10 give
        // left 76, top 158, right 124 and bottom 222.
        int offsetCenterX = (-getOffsetCenterX()) - getOffsetX();
        int offsetCenterY = (-getOffsetCenterY()) - getOffsetY();
        this.rectBounds.left = (int) (((float) offsetCenterX) + getScreenPoint().getX());
        this.rectBounds.top = (int) (((float) offsetCenterY) + getScreenPoint().getY());
        this.rectBounds.right = this.rectBounds.left + this.drawable.getIntrinsicWidth();
        this.rectBounds.bottom = this.rectBounds.top + this.drawable.getIntrinsicHeight();
        return this.rectBounds;
    }

    public ScreenPoint getScreenPoint() {
        return screenPoint;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setBalloonItem(BalloonItem balloonItem) {
        this.balloonItem = balloonItem;
        if (balloonItem != null) {
            // The balloon's horizontal offset is offsetX alone, while its vertical one adds half
            // the drawable height.
            this.balloonItem.setOffsetCenterX(offsetX);
            this.balloonItem.setOffsetCenterY(offsetCenterY + offsetY);
            this.balloonItem.setOverlayItem(this);
        }
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // A drawable without intrinsic size keeps the previous centre offsets. Only the balloon's
        // vertical offset depends on them, so only that one is refreshed.
        if (this.drawable != null && this.drawable.getIntrinsicWidth() != -1 && this.drawable.getIntrinsicHeight() != -1) {
            offsetCenterX = this.drawable.getIntrinsicWidth() >> 1;
            offsetCenterY = this.drawable.getIntrinsicHeight() >> 1;
            if (balloonItem != null) {
                balloonItem.setOffsetCenterY(offsetCenterY + offsetY);
            }
        }
    }

    public void setGeoPoint(GeoPoint geoPoint) {
        this.geoPoint = geoPoint;
        // Reprojects at once and moves the balloon with the item.
        point = CoordConversion.toXY(this.geoPoint, null);
        if (getBalloonItem() != null) {
            getBalloonItem().setGeoPoint(geoPoint);
        }
    }

    protected void setOffsetCenterX(int offsetCenterX) {
        this.offsetCenterX = offsetCenterX;
    }

    protected void setOffsetCenterY(int offsetCenterY) {
        this.offsetCenterY = offsetCenterY;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        if (balloonItem != null) {
            balloonItem.setOffsetCenterX(this.offsetX);
        }
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        if (balloonItem != null) {
            balloonItem.setOffsetCenterY(offsetCenterY + this.offsetY);
        }
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public void setScreenPoint(ScreenPoint screenPoint) {
        this.screenPoint = screenPoint;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Natural order is ascending priority, then ascending y; the argument must be an OverlayItem.
     */
    public int compareTo(Object x0) {
        return compareByPriorityAndY((OverlayItem) x0);
    }
}
