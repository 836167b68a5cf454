/*
 * Lets the user lift a draggable item with a long press, move it with scroll gestures and drop it
 * on release. A long press on a draggable item at rest makes it the drag item, sets its state to 1
 * and raises its drawing by a computed offset. onScroll then moves its geo point under the finger.
 * onUp, called directly or from an ACTION_UP seen in onTouchEvent, converts the drop position,
 * undoes the offset and resets the state. The dragging flag and dragItem are shared by all of
 * these handlers. Single taps toggle balloons, or move the current drag item to the tapped point
 * when tap-move is on.
 */
package ru.yandex.yandexmapkit.overlay.drag;

import android.view.MotionEvent;

import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;
import ru.yandex.yandexmapkit.utils.Utils;


public class DragAndDropOverlay extends Overlay {

	/**
	 * True from a long press that picked an item until the matching onUp; onScroll and
	 * onTouchEvent act only while it is set.
	 */
	private boolean dragging =false;
	private DragAndDropItem dragItem;
	
	/**
	 * Lift in density-independent units, scaled by screen density in the constructor: at density
	 * 2, 40 becomes 80 pixels.
	 */
	protected double liftOffset = 40;
	
	/**
	 * When true, a tap on empty map moves the current drag item to the tapped point.
	 */
	private boolean tapMoveEnabled=true;
	/**
	 * Only checked for null: when it is non-null, onClickDragableItem shows no balloon.
	 */
	private DragListener dragListener;
	
	private float density=1;

	public DragAndDropOverlay(MapController mapController) {
		super(mapController);
		setPriority((byte) 125);
		density = mapController.getContext().getResources().getDisplayMetrics().density;
		
		liftOffset*=density;
	}

	private void showBalloonFor(DragAndDropItem item){
		if (item!=null && item.getBalloonItem()!=null){
			// Toggles the balloon. It hides the balloon when the shown balloon is this item's and
			// both it and the item's balloon are visible; otherwise it shows the item's balloon.
			if (mapController.getOverlayManager().getBalloon().getBalloonItem().equals(item.getBalloonItem()) 
					&& mapController.getOverlayManager().getBalloon().isVisible()
					&& item.getBalloonItem().isVisible()
					)
				mapController.hideBalloon();
			else
				mapController.showBalloon(item.getBalloonItem());
		}
	}
	
	
	/**
	 * The item must be non-null because it is dereferenced at once; it is marked draggable and
	 * given item priority 126.
	 */
	public void setDragItem(DragAndDropItem item){
		this.dragItem=item;
		item.setDragable(true);
		item.setPriority((byte)126);
		
	}
	
	public void clearDragItem(){
		// Only drops the reference; the dragging flag and the item's state and offsets are left as
		// they are.
		dragItem=null;
	}
	
	@Override
	public void clearOverlayItems(){
		super.clearOverlayItems();
		dragItem=null;
	}
	
	@Override
	public byte getPriority() {
		return (byte) 125;
	}
	
	protected void onClickDragableItem(DragAndDropItem item){
		if (dragListener==null) {
			
			showBalloonFor(item);
			
		}
	}
	
	@Override
	public boolean onLongPress (float x, float y){
        // Scans the draw list in order. The first draggable item at rest (state 0) whose bounds
        // contain the press wins; items without a point are skipped.
        final List<OverlayItem> items =  getPrepareDrawList();
        DragAndDropItem onTapItem=null;
        for (OverlayItem overlayItem : items) {
        	DragAndDropItem item=(DragAndDropItem) overlayItem;
            if (overlayItem.getPoint()== null )
            	continue;
            if (item!=null && item.isDragable()){
            	if (item.getDragState()!=0) continue;// item in drag action
            	 if (Utils.containsPoint(overlayItem.getRectBounds(), (int)x, (int)y)){
                    onTapItem = item;
                    break;
                }
            }
        }	

        if (onTapItem!=null){
        	setDragItem(onTapItem);
        	dragging =true;
        	int _sh=onTapItem.getDrawable().getIntrinsicHeight();
        	int _ac=onTapItem.getOffsetCenterY();
        	int _oi=onTapItem.getOffsetY();
        	onTapItem.setDragState(1);
        	// Offset = drawable height + lift − (centre offset + current offsetY). For example,
        	// height 50, lift 80, centre offset 25 and offsetY 0 give 105, so offsetY becomes 105
        	// until onUp subtracts it.
        	onTapItem.setDragOffset(_sh+(int)liftOffset-(_ac+_oi));
        	onTapItem.setOffsetY(onTapItem.getOffsetY()+onTapItem.getDragOffset());
        	getMapController().notifyRepaint();
        	return true;
        }
        
		return false;
	}
	@Override
	public boolean onScroll (float x, float y, float x2, float y2){
		// The position used for the drag is the sum (x + x2, y + y2).
		x=x+x2;
		y=y+y2;
		if (dragging){
			DragAndDropItem _dragItem=dragItem;
			if (_dragItem!=null && _dragItem.isDragable() && _dragItem.getDragState()==1){
				_dragItem.setGeoPoint(getMapController().getGeoPoint(new ScreenPoint(x, y)));
				getMapController().notifyRepaint();
        		}
			// The scroll is consumed for as long as dragging is set, even when the item checks
			// fail, so the map does not pan during a drag.
			return true;
		}else return false;
	}
	
	
	@Override
	public boolean onSingleTapUp(float x, float y) {
		// A tap on an item is handled first and always consumed. Draggable items go through
		// onClickDragableItem, and the others toggle their balloon directly.
		OverlayItem _item = super.findItemAt(x, y);
		if (_item!=null){
			DragAndDropItem at_item=(DragAndDropItem) _item;
			if (at_item!=null && at_item.isDragable()){
				onClickDragableItem(at_item);
			}else{
				showBalloonFor(at_item);
			}
			
			return true;
		}
		
		
		 // A tap on empty map relocates the current drag item without changing its drag state.
		 if (tapMoveEnabled && dragItem!=null) {
			
			GeoPoint g = getMapController().getGeoPoint(new ScreenPoint(x, y));
			dragItem.setGeoPoint(g);
			getMapController().notifyRepaint();
			return true;
			
		}

		return false;
	}
	
	
	@Override
	public boolean onTouchEvent (MotionEvent event){
		// Reached only when the superclass did not consume the event; an ACTION_UP during a drag
		// ends it through onUp.
		if (!super.onTouchEvent(event) ) 
		{
			if (dragging){// закончили перенос метки
				if (event.getAction()== MotionEvent.ACTION_UP){
					float x =event.getX();
					float y=event.getY();
					onUp(x, y);
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public boolean onUp (float x, float y){
		DragAndDropItem _dragItem=dragItem;
		if (dragging && _dragItem!=null && _dragItem.isDragable() && _dragItem.getDragState()==1){
			 	// The drop point is taken dragOffset pixels above the finger to match the raised
			 	// drawing: y = 400 with offset 105 converts screen y 295. Then the state is reset,
			 	// offsetY is reduced by the same amount and dragging is cleared.
			 	_dragItem.setGeoPoint(getMapController().getGeoPoint(new ScreenPoint(x, y-_dragItem.getDragOffset())));
				_dragItem.setDragState(0);
				int _sh=_dragItem.getDrawable().getIntrinsicHeight();
				int _ac=_dragItem.getOffsetCenterY();
				int _oi=_dragItem.getOffsetY();
				_dragItem.setOffsetY(_dragItem.getOffsetY()-_dragItem.getDragOffset());
				dragging=false;
				getMapController().notifyRepaint();
				return true;
		}
		return false;
		
	}
	
	@Override
	public void removeOverlayItem(OverlayItem item) {
		super.removeOverlayItem(item);
		// The reference is also cleared so that later taps or scrolls cannot move an item that has
		// been removed.
		if (item==dragItem) dragItem=null;
	}
}
