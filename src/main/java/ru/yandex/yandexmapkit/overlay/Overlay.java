/*
 * Keeps a layer of map markers and decides which of them to draw and which one a touch hits.
 * prepareDraw must run first on each frame. It projects the visible screen area, plus a margin,
 * into map coordinates, keeps the visible items that fall inside, gives each its screen point and
 * stores them in prepareDrawList. findItemAt and the tap handlers search only that list, so
 * hit-testing reflects the last prepared frame. A tap on an item with a balloon toggles that
 * balloon through the MapController. Hiding the layer, clearing it or removing an item first hides
 * any balloon that belongs to its items.
 */
package ru.yandex.yandexmapkit.overlay;

import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonOverlay;
import ru.yandex.yandexmapkit.utils.Point;
import ru.yandex.yandexmapkit.utils.ScreenPoint;
import ru.yandex.yandexmapkit.utils.Utils;


public class Overlay implements Comparable {
    /**
     * Scratch rectangle in map coordinates, rewritten by every prepareDraw call.
     */
    private final Rect visibleRect;
    /**
     * Scratch point reused for each corner conversion in prepareDraw.
     */
    private final ScreenPoint screenPoint;

    protected  MapController mapController;
    private IRender iRender;
    private final int id = IdGenerator.generateId();
    private boolean visible = true;
    protected List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * Defaults to 0 and is compared by comparePriority, where higher values order first.
     */
    private byte priority;

    public Overlay(MapController mapController) {
        this.visibleRect = new Rect();
        this.screenPoint = new ScreenPoint();
        this.mapController = mapController;
        iRender = new OverlayIRender();

    }

    public IRender getIRender() {
        return iRender;
    }

    public int getId() {
        return id;
    }

    public MapController getMapController() {
        return mapController;
    }

    /**
     * Hides the balloon only when it is shown and its owning item is in this overlay. A missing
     * controller, manager, balloon or balloon item just skips the check.
     */
    private void hideBalloonIfShowingItem() {
        if (mapController != null && mapController.getOverlayManager() != null) {
            final BalloonOverlay balloon = mapController.getOverlayManager().getBalloon();
            if (balloon != null && balloon.isVisible()) {
                final BalloonItem balloonItem = balloon.getBalloonItem();
                if (balloonItem != null && balloonItem.isVisible() && overlayItems.contains(balloonItem.getOverlayItem())) {
                    mapController.hideBalloon();
                }
            }
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if(!visible){
            hideBalloonIfShowingItem();
        }
    }

    /**
     * Returns -1 when this overlay has the higher priority, so an ascending sort puts higher
     * priorities first: priority 5 against 3 gives -1, and 3 against 5 gives 1.
     */
    public int comparePriority(Overlay overlay) {
        return getPriority() > overlay.getPriority() ? -1 : (getPriority() < overlay.getPriority() ? 1 : 0);
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }


    /**
     * Returns a shallow copy, so changes to the returned list do not touch the overlay's items,
     * and later adds or removes do not touch the returned list.
     */
    public List getOverlayItems() {
        return new ArrayList(overlayItems);
    }

    /**
     * Items that passed the last prepareDraw, in reverse order of overlayItems; cleared at the
     * start of every prepareDraw.
     */
    protected List<OverlayItem> prepareDrawList = new ArrayList<OverlayItem>();

    protected List getPrepareDrawList() {
        return new ArrayList(prepareDrawList);
    }

    public void setIRender(IRender iRender) {
        this.iRender = iRender;
    }



    /**
     * Scans the prepared list, which runs last-added first, and returns the first item whose
     * screen bounds contain the truncated point, so among overlapping items the most recently
     * added wins. Items without a projected point are skipped.
     */
    protected OverlayItem findItemAt(float x, float y) {
        OverlayItem ret = null;
        for (Object object : getPrepareDrawList()) {
            OverlayItem overlayItem = (OverlayItem) object;
            if (overlayItem.getPoint() != null && Utils.containsPoint(overlayItem.getRectBounds(), (int) x, (int) y)) {
                ret = overlayItem;
                break;
            }
        }
        return ret;
    }

    /**
     * Returns true whenever an item is hit, even if it has no balloon. Tapping the item whose
     * balloon is already visible hides it; any other hit item with a balloon has its balloon
     * shown.
     */
    public boolean onSingleTapUp(float x, float y) {
        boolean contains = false;
        OverlayItem item = findItemAt(x, y);
        if (item != null) {
            contains = true;
            if (item.getBalloonItem() != null) {
                if (this.mapController.getOverlayManager().getBalloon().getBalloonItem().equals(item.getBalloonItem()) && this.mapController.getOverlayManager().getBalloon().isVisible() && item.getBalloonItem().isVisible()) {
                    this.mapController.hideBalloon();
                } else {
                    this.mapController.showBalloon(item.getBalloonItem());
                }
            }
        }
        return contains;
    }

    /**
     * Reports only whether an item lies under the point; it takes no other action.
     */
    public boolean onLongPress(float x, float y) {
        boolean found = false;
        if (findItemAt(x, y) != null) {
            found = true;
        }
        return found;
    }

    /**
     * This and the remaining gesture hooks do nothing here and return false.
     */
    public boolean onDown(float x, float y) {
        return false;
    }

    public boolean onDoubleTap(float x, float y) {
        return false;
    }

    public boolean onUp(float x, float y) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public boolean onScroll(float distanceX, float distanceY, float x, float y) {
        return false;
    }

    public boolean onTrackballEvent(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Returns the items to draw this frame: a copy of prepareDrawList when visible, and the
     * cleared, empty list itself when hidden.
     */
    public List prepareDraw() {
        this.prepareDrawList.clear();
        List overlayItems;
        if (!isVisible()) {
            overlayItems = this.prepareDrawList;
        } else {
            // Margin of 100 density-independent pixels, for example 200 px at density 2.0, so
            // items lying just off screen are still prepared.
            int margin = (int) (Utils.getDensity(this.mapController.getContext()) * 100.0f);
            overlayItems = getOverlayItems();
            int width = this.mapController.getMapView().getWidth();
            int height = this.mapController.getMapView().getHeight();
            // Converts all four screen corners with get23Point; taking the min and max over them
            // gives a bounding box whatever order the corners take in map coordinates.
            this.screenPoint.setX(0.0f);
            this.screenPoint.setY(0.0f);
            Point topLeft = this.mapController.get23Point(this.screenPoint);
            this.screenPoint.setY(height);
            Point bottomLeft = this.mapController.get23Point(this.screenPoint);
            this.screenPoint.setX(width);
            Point bottomRight = this.mapController.get23Point(this.screenPoint);
            this.screenPoint.setY(0.0f);
            Point topRight = this.mapController.get23Point(this.screenPoint);
            // A point margin pixels beyond the bottom-right corner turns the screen margin into
            // map units: marginX and marginY are its distance from bottomRight.
            this.screenPoint.setX(width + margin);
            this.screenPoint.setY(height + margin);
            Point pastBottomRight = this.mapController.get23Point(this.screenPoint);
            int marginX = (int) Math.abs(bottomRight.x - pastBottomRight.x);
            int marginY = (int) Math.abs(bottomRight.y - pastBottomRight.y);
            // Bounds are computed in long and then narrowed to int for the Rect.
            long minX = Math.min(Math.min(topLeft.x, bottomLeft.x), Math.min(topRight.x, bottomRight.x)) - ((long) marginX);
            long minY = Math.min(Math.min(topLeft.y, bottomLeft.y), Math.min(topRight.y, bottomRight.y)) - ((long) marginY);
            long maxX = ((long) marginX) + Math.max(Math.max(topLeft.x, bottomLeft.x), Math.max(topRight.x, bottomRight.x));
            long maxY = ((long) marginY) + Math.max(Math.max(topLeft.y, bottomLeft.y), Math.max(topRight.y, bottomRight.y));
            this.visibleRect.set((int) minX, (int) minY, (int) maxX, (int) maxY);
            // Walks backwards, so prepareDrawList holds the last-added item first, which decides
            // which overlapping item findItemAt returns.
            for (int i = overlayItems.size() - 1; i >= 0; i--) {
                // A failure on one item, such as a null point, skips just that item.
                try {
                    OverlayItem overlayItem = (OverlayItem) overlayItems.get(i);
                    // Keeps only visible items with a drawable whose map point lies in the
                    // expanded box, and caches their screen position for drawing and hit-testing.
                    if (overlayItem.isVisible() && overlayItem.getDrawable() != null && this.visibleRect.contains((int) overlayItem.getPoint().x, (int) overlayItem.getPoint().y)) {
                        overlayItem.setScreenPoint(this.mapController.getScreenPoint(overlayItem.getPoint()));
                        this.prepareDrawList.add(overlayItem);
                    }
                } catch (Throwable ignored) {
                }
            }
            overlayItems = getPrepareDrawList();
        }
        return overlayItems;
    }

    /**
     * Hides the balloon before clearing, because the check needs the items still in the list.
     */
    public void clearOverlayItems() {
        hideBalloonIfShowingItem();
        overlayItems.clear();
    }

    public void addOverlayItem(OverlayItem overlayItem) {
        overlayItems.add(overlayItem);
    }

    /**
     * Same order as clearOverlayItems: the balloon is compared with the item before the item is
     * removed.
     */
    public void removeOverlayItem(OverlayItem overlayItem) {
        if (mapController.getOverlayManager() != null) {
            final BalloonOverlay balloon = mapController.getOverlayManager().getBalloon();
            if (balloon != null && balloon.isVisible()) {
                final BalloonItem balloonItem = balloon.getBalloonItem();
                if (balloonItem != null && balloonItem.isVisible() && balloonItem.getOverlayItem().equals(overlayItem)) {
                    mapController.hideBalloon();
                }
            }
        }
        overlayItems.remove(overlayItem);
    }

    /**
     * Natural order is by priority, highest first; the argument must be an Overlay.
     */
    public int compareTo(Object x0) {
        return comparePriority((Overlay) x0);
    }
}
