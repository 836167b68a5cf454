/*
 * Map item that carries the drag data DragAndDropOverlay reads and writes. It holds an integer
 * drag state, which the overlay sets to 1 while the item is lifted and back to 0 on drop, and a
 * flag that allows dragging. It also holds the pixel offset added to the item's vertical offset
 * while it is lifted.
 */
package ru.yandex.yandexmapkit.overlay.drag;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * Для использования
 * установить setDragable(true)
 */
public class DragAndDropItem extends OverlayItem{
	private int dragState;
	private boolean dragable;
	/**
	 * Set on long press and subtracted again on drop, so offsetY returns to its value from before
	 * the drag.
	 */
	private int dragOffset;
	
	public DragAndDropItem(GeoPoint point, Drawable drawable) {
		super(point, drawable);
		this.dragOffset=0;
		this.dragState=0;
		this.dragable=false;
	}
	public int getDragState() {
		return dragState;
	}
	public void setDragState(int dragState) {
		this.dragState = dragState;
	}
	
	public int getDragOffset() {
		return dragOffset;
	}
	public void setDragOffset(int dragOffset) {
		this.dragOffset = dragOffset;
	}
	
	public boolean isDragable() {
		return dragable;
	}
	public void setDragable(boolean dragable) {
		this.dragable = dragable;
	}
	

}
