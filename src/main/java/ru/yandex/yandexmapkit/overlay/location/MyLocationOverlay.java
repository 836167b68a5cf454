/*
 * Shows the user's position on the map and keeps the map following it. The constructor builds a
 * GPS marker, an LBS marker and an accuracy circle that share one balloon, plus a message handler,
 * renderer, GPS updater, downloader and compass listener. currentItem, chosen by setGpsVisible,
 * decides which marker counts as my location. updateLocation moves the LBS marker and circle, and
 * refresh recentres or pans the map and notifies listeners. prepareDraw computes screen points and
 * the circle radius each pass and suspends or resumes the map rotator, and map gesture events
 * clear the follow flags.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.R;
import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.map.Tile;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.overlay.balloon.OnBalloonListener;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Point;
import ru.yandex.yandexmapkit.utils.ScreenPoint;
import ru.yandex.yandexmapkit.utils.Utils;

import ru.yandex.yandexmapkit.MapRotator;
import ru.yandex.yandexmapkit.overlay.IdGenerator;

/**
 * МоеМестоверлэй показывает текущую позицию пользователя, управляет
 * поиском нужной позиции по спутниковой и вышечной сети и центрированием карты
 * на позиции пользователя.
 */

public class MyLocationOverlay extends Overlay implements OnMapListener , OnBalloonListener {

	/**
	 * Fixed at class load and returned by getId.
	 */
	public static final int ID = IdGenerator.generateId();
	
	/**
	 * Нужно ли центрировать карту при следующем обновлении местоположения.
	 */
	boolean needsInitialCenter = true;
	/**
	 * Нужно ли автоматически центрировать карту
	 */
	private boolean centered = false;
	/**
	 * Nужно ли автоматически центрировать карту
	 */
	private boolean autoScroll = true;

	/**
	 * Разрешен ли режим ориентации карты.
	 */
	private boolean rotationEnabled = false;

	/**
	 * Нужно ли показать сообщение после определения местоположения
	 */
	boolean waitingForFix = false;

	/**
	 * Разрешен ли overlay
	 */
	private boolean enabled = true;

	/**
	 * Текущий отображемый ресурс
	 */
	MyLocationItem currentItem;

	/**
	 * Контекст приложения
	 */
	private Context context;

	/**
	 * Receives text bundles from postMessage and the empty messages 1 and 5 sent by this overlay.
	 */
	private Handler handler;

	/**
	 * Рендер, который используется для рисования местоположения
	 */
	private MyLocationRenderer renderer;

	/**
	 * Список слушателей
	 */
	private List<OnMyLocationListener> listeners = new ArrayList<OnMyLocationListener>();

	/**
	 * Текущая информация о местоположении
	 */
	private volatile CellInfo cellInfo;

	/**
	 * Started and stopped by setRotationEnabled when the current item is not a GPS fix.
	 */
	private CompassListener sensorListener;
	/**
	 * Выполняется ли сейчас жест на карте.
	 */
	private boolean gestureActive = false;

	/**
	 * Receives balloon view clicks forwarded from onBalloonViewClick when it is non-null.
	 */
	private OnBalloonListener balloonListener;
	private GpsMyLocationItem gpsItem;
	private LbsMyLocationItem lbsItem;

	private LocationUpdater gpsTracker;
	private MyLocationDownloader downloader;

	/**
	 * Null until setLocationTracker assigns it; stop() stops it and sets it back to null, so
	 * getCellLocationProvider can return null.
	 */
	private CellLocationProvider locationTracker;

	private MapRotator mapRotator;


	
	/**
	 * Circle that follows the LBS position; prepareDraw sets its pixel radius when its type is 3.
	 */
	private AccuracyCircleItem accuracyItem;

	/**
	 * @param mapController
	 * @see Overlay#Overlay(MapController)
	 */
	public MyLocationOverlay(MapController mapController) {
		super(mapController);
		// Overlay drawing priority 10.
		setPriority((byte) 10);

		this.context = mapController.getContext();
		this.mapRotator = mapController.getMapRotator();
		Resources r = context.getResources();
		// One balloon is shared by both markers, so its text is the same whichever marker is
		// shown, and the overlay listens to it.
		BalloonItem balloonItem = new BalloonItem(context, new GeoPoint(0,0));
		balloonItem.setText(context.getString(R.string.ymk_my_place));
		gpsItem = new GpsMyLocationItem(new GeoPoint(0,0),r.getDrawable(R.drawable.ymk_user_location_gps));
		gpsItem.setBalloonItem(balloonItem);
		
		lbsItem = new LbsMyLocationItem(new GeoPoint(0,0),r.getDrawable(R.drawable.ymk_user_location_lbs));
		lbsItem.setGpsDrawable(r.getDrawable(R.drawable.ymk_user_location_gps));
		lbsItem.setBalloonItem(balloonItem);
		balloonItem.setOnBalloonListener(this);
		
		accuracyItem = new AccuracyCircleItem();
		// All three items are registered, but only visible ones that intersect the view are
		// returned by prepareDraw.
		addOverlayItem(gpsItem);
		addOverlayItem(lbsItem);
		addOverlayItem(accuracyItem);
		
		handler = new MessageHandler(this);
		renderer = new MyLocationRenderer();
		setIRender(renderer);
		// Registering as a map listener routes gesture events to onMapActionEvent.
		getMapController().addMapListener(this);

		gpsTracker = new LocationUpdater(this);
		downloader = new MyLocationDownloader(this);
		sensorListener = new CompassListener(this);
	}

	private void centerOnGpsItem() {
		// Acts only for a GPS item. The item is placed at two-thirds of the view height instead of
		// the centre: with height 900 the target row is 600 and the centre 450. The 23-level
		// offset between those rows is subtracted from the item position, giving the new map
		// centre.
		MyLocationItem i = getMyLocationItem();
		if (i != null && i.getType() == MyLocationItem.GPS) {
			Point point = new Point();
			Point currentPoint = getMapController().get23Point(
					new ScreenPoint(getMapController().getMapView().getWidth() >> 1,
							getMapController().getMapView().getHeight() >> 1));
			Point targetPoint = getMapController().get23Point(
					new ScreenPoint(getMapController().getMapView().getWidth() >> 1,
							(getMapController().getMapView().getHeight() / 3) << 1));
			point.x = i.getPoint().x - (targetPoint.x - currentPoint.x);
			point.y = i.getPoint().y - (targetPoint.y - currentPoint.y);

			getMapController().setPositionAnimationTo(point);
		}
	}

	/**
	 * @return источник местоположения по сотовой сети
	 */

	public CellLocationProvider getCellLocationProvider() {
		// May be null before setLocationTracker or after stop.
		return locationTracker;
	}

	/**
	 * Показать сообщение
	 * 
	 * @param messageId
	 *            сообщение для отображения
	 */
	void showMessageResource(int messageId) {
		postMessage(getContext().getString(messageId));
	}

	/**
	 * Установить текущую информацию для местоположения
	 * 
	 * @param cellInfo
	 */
	public void setCellInfo(CellInfo cellInfo) {
		this.cellInfo = cellInfo;
	}

	/**
	 * Просмотр сообщения
	 * 
	 * @param msg
	 *            сообщение для отображения
	 */
	void postMessage(String msg) {
		// The text travels in the bundle under the key "msg" and is handled by the handler, not
		// shown directly.
		Message message = new Message();
		Bundle data = new Bundle();
		data.putString("msg", msg);

		message.setData(data);
		handler.sendMessage(message);
	}

	public void setBalloonItem(BalloonItem item) {
		gpsItem.setBalloonItem(item);
		lbsItem.setBalloonItem(item);
	}

	public void updateLocation(GeoPoint location, int accuracy, boolean gps) {
		// The circle and LBS marker both move to the fix and the circle radius becomes the
		// accuracy. Empty message 5 is sent only while the GPS tracker is inactive.
		accuracyItem.setGeoPoint(location);
		((MyLocationItem)accuracyItem).setRadius(accuracy);
		lbsItem.setGeoPoint(location);
		lbsItem.setGpsMode(gps);
		if(!getGpsTracker().isGpsActive()){
			getHandler().sendEmptyMessage(5);
		}
	}

	public void setGpsVisible(boolean visible) {
		// Either the GPS marker alone or the LBS marker with its circle is visible, and
		// currentItem switches to match, which changes what getMyLocationItem returns.
		gpsItem.setVisible(visible);
		accuracyItem.setVisible(!visible);
		lbsItem.setVisible(!visible);
		currentItem = visible ? gpsItem: lbsItem;
	}

	/**
	 * Для добавления listener
	 * @param listener listener
	 */
	public void addMyLocationListener(OnMyLocationListener listener) {
		// The list lock is the same one refresh holds while notifying, so adds and removes wait
		// for a notification pass to finish.
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	/**
	 * @return информация о местоположении
	 */
	public CellInfo getCellInfo() {
		return cellInfo;
	}

	/**
	 *  Разрешить/запретить rotation mode .
	 * 
	 * @param enabled
	 */
	public void setRotationEnabled(boolean enabled) {
		// Acts only on a change. For a GPS item the map is recentred; otherwise, including when
		// no item is chosen yet, the compass listener is started or stopped.
		if (enabled != this.rotationEnabled) {
			
			((MyLocationItem)gpsItem).setValid(enabled);
			((MyLocationItem)lbsItem).setValid(enabled);
			
			this.rotationEnabled = enabled;

			mapRotator.setEnabled(enabled);

			if (currentItem != null && currentItem.getType()==MyLocationItem.GPS) {
				if (enabled) {
					centerOnGpsItem();

				}
			} else {
				if (enabled) {

					sensorListener.start();

				} else {

					sensorListener.stop();
				}
			}
		}

	}

	public Context getContext() {
		return context;
	}

	public GpsMyLocationItem getGpsItem() {
		return gpsItem;
	}

	/**
	 * Обновляет карту и уведомляет слушателей при изменении местоположения.
	 */
	public synchronized void refresh() {

		// With autoScroll off the map is neither moved nor repainted, but listeners are still
		// notified below.
		if (autoScroll) {
			if (needsInitialCenter || centered) {
				needsInitialCenter = false;
					// needsInitialCenter is one-shot; centered stays set until a map gesture
					// clears it, so every refresh recentres while it holds.
					getMapController().setPositionAnimationTo(
							getMyLocationItem().getGeoPoint());
			} else if (gpsTracker.isGpsActive() && prepareDrawList.contains(gpsItem)) {
				// update map if location has changed
				Point offset = gpsItem.getPreviousPoint();
				// The map is panned by the marker's own movement, without a jump to it: centre +
				// (new − previous). A move of +10, −4 in 23-level units shifts the centre by the
				// same amount. Nothing happens while a gesture is active or when the point is
				// unchanged.
				if (offset != null) {
					if (!gestureActive){

						Point anchorPoint = new Point();
						Point currentPoint = getMapController().get23Point(
								new ScreenPoint(
										getMapController().getMapView().getWidth() >> 1,
										getMapController().getMapView().getHeight() >> 1));
						Point gpsPoint = gpsItem.getPoint();

						if (gpsPoint.x != offset.x || gpsPoint.y != offset.y) {
							anchorPoint.x = currentPoint.x + gpsPoint.x
									- offset.x;
							anchorPoint.y = currentPoint.y + gpsPoint.y
									- offset.y;
							getMapController().setPositionAnimationTo(
									anchorPoint);
						}
					}
				}
			}
			// In rotation mode each refresh pushes the current item's bearing and point to the
			// rotator.
			if (isRotationEnabled()) {
				mapRotator.setBearing(getMyLocationItem().getBearing());
				mapRotator.setAnchorPoint(getMyLocationItem().getPoint());
			}
			getMapController().notifyRepaint();
		}

		// Listeners get the current item, which may be the GPS or the LBS marker depending on
		// setGpsVisible.
		synchronized (listeners) {
			for (OnMyLocationListener l : listeners) {
				l.onMyLocationChange(getMyLocationItem());
			}
		}
	}
	/**
	 * Возвращает true если включен режим ориентации карты
	 * 
	 * @return
	 */
	public boolean isRotationEnabled() {
		return rotationEnabled;
	}

	/**
	 * Центрирует карту на местоположении пользователя и запускает его поиск.
	 */
	public void findMe() {
		// With an item, centered is set so later refreshes keep following, and GPS in rotation
		// mode uses the two-thirds placement. For an LBS item, clearing the stored cell info lets
		// requestCellLocation's equality check pass, and message 1 restarts the lookup with
		// waitingForFix set.
		MyLocationItem myLocationItem = getMyLocationItem();
		if (myLocationItem != null ) {
			
			centered = true;
			if (isRotationEnabled() && myLocationItem.getType() == MyLocationItem.GPS) {
				centerOnGpsItem();
			} else {
				getMapController().setPositionAnimationTo(myLocationItem.getPoint());
			}
			if (myLocationItem.getType() == MyLocationItem.LBS) {
				waitingForFix = true;
				setCellInfo(null);
				handler.sendEmptyMessage(1);

			}
		} else {
			// Without an item, rotation is switched off with the rotator anchored at the screen
			// centre before the lookup starts.
			if (isRotationEnabled()) {
				Point anchorPoint = getMapController().get23Point(
						new ScreenPoint(
								getMapController().getMapView().getWidth() >> 1,
								getMapController().getMapView().getHeight() >> 1));

				mapRotator.setAnchorPoint(anchorPoint);
				setRotationEnabled(false);
			}
			waitingForFix = true;
			setCellInfo(null);
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Проверяет, центрирована ли карта на собственном местоположении.
	 * 
	 * @return
	 */
	public boolean isCenteredOnMe() {
		// Needs exact pixel equality after rounding between the item's screen point and the
		// centre, or the two-thirds row for GPS in rotation mode. It returns false when there is
		// no item or no screen point.
		boolean centered = true;
		if (currentItem != null) {
			ScreenPoint sp = currentItem.getScreenPoint();
			int centerX = getMapController().getMapView().getWidth() >> 1;
			int centerY = getMapController().getMapView().getHeight() >> 1;
			if (isRotationEnabled() && currentItem.getType() == MyLocationItem.GPS) {
				centerY = (getMapController().getMapView().getHeight() / 3) << 1;
			}
			if (sp == null || Math.round(sp.getX()) != centerX
					|| Math.round(sp.getY()) != centerY) {
				centered = false;
			}
		} else {
			centered = false;
		}
		return centered;
	}

	/**
	 * @see Overlay#getId()
	 */
	@Override
	public int getId() {
		return ID;
	}

	public MyLocationItem getMyLocationItem() {
		return currentItem;
	}

	/**
	 * Возвращает true если геолокация включена
	 * 
	 * @return
	 */
	public boolean isEnabled() {
		return enabled;
	}

	public LocationUpdater getGpsTracker() {
		return gpsTracker;
	}

	public MyLocationDownloader getLocationDownloader() {
		return downloader;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Начать мониторинг местоположения
	 */
	public void start() {
		// Startup is posted to the map view as a StartRunnable; nothing happens while the overlay
		// is disabled.
		if (isEnabled()) {
			getMapController().getMapView().post(new StartRunnable(this));
		}
	}

	/**
	 *  Остановит  мониторинг местоположения
	 */
	public void stop() {
		gpsTracker.stop();
		sensorListener.stop();
		if (locationTracker != null) {
			locationTracker.stop();
			locationTracker = null;
		}
		// Drops any pending message 1 sent by findMe.
		handler.removeMessages(1);
	}

	@Override
	public void onBalloonAnimationEnd(BalloonItem item) {

	}

	@Override
	public void onBalloonAnimationStart(BalloonItem item) {

	}

	@Override
	public void onBalloonHide(BalloonItem item) {

	}

	@Override
	public void onBalloonShow(BalloonItem item) {

	}

	@Override
	public void onBalloonViewClick(BalloonItem balloon, View view) {
		if (balloonListener != null)  {
			balloonListener.onBalloonViewClick(balloon, view);
		}
	}

	@Override
	public boolean onLongPress(float screenX, float screenY) {
		boolean result = false;
		// Consumes a long press only on a GPS or LBS marker, not on the accuracy circle.
		MyLocationItem item = (MyLocationItem) findItemAt(screenX, screenY);
		if (item != null
				&& (item.getType() == MyLocationItem.GPS || item.getType() == MyLocationItem.LBS)) {
			result = true;
		}
		return result;
	}

	@Override
	public void onMapActionEvent(MapEvent ev) {
		// Every map event drops both follow flags. Codes 1, 4 and 7 mark a gesture active and
		// suspend the rotator in rotation mode; codes 3, 6 and 9 end it and recompute centered
		// from the current screen position.
		needsInitialCenter = false;
		centered = false;

		switch (ev.getMsg()) {
		case 1:
		case 4:
		case 7:
			if (isRotationEnabled()) {
				mapRotator.setSuspended(true);
			}
			gestureActive = true;
			break;
		case 3:
		case 6:
		case 9:
			centered = isCenteredOnMe();
			gestureActive = false;
			break;
		}

	}

	@Override
	public boolean onSingleTapUp(float screenX, float screenY) {
		// A consumed tap on a marker requests reverse geocoding of the current item's point; a tap
		// on a type-3 item is reported as not handled.
		boolean result = super.onSingleTapUp(screenX, screenY);
		if (result) {
			MyLocationItem itemAt = (MyLocationItem) findItemAt(screenX,
					screenY);
			if (itemAt.getType() != 3) {
				downloader.requestGeoCode(getMyLocationItem().getGeoPoint());
			} else {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Подготовка списка для отрисовки и расчёт экранных координат.
	 */
	@Override
	public List prepareDraw() {
		// The list is rebuilt on each call and stays empty while the overlay is hidden or no
		// current item is chosen.
		prepareDrawList.clear();

		if (isVisible() && currentItem != null) {
			for (OverlayItem ov : overlayItems) {
				 MyLocationItem mi = (MyLocationItem)ov;
				// Any throwable while preparing an item is swallowed, and because the add is the
				// last step that item is skipped for this pass.
				try {
					if (mi.isVisible()){
						mi.setScreenPoint(mapController.getScreenPoint(mi
								.getPoint()));

						if (mi.getType() == 3) {
							int radius = mi.getRadius();
							// радиус в метрах переводится в пиксели текущего масштаба
							float pixels = (float) Math.pow(2, 23-getMapController().getTiledSurface().getZoomLevel());
							int rPixels = (int)(radius * (Tile.getFactorSizeTile() * Tile.getFactorScaleTile())/pixels);
							AccuracyCircleItem aci = (AccuracyCircleItem) ov;
							aci.setPixelRadius(rPixels);
						} 

						// Only items whose bounds intersect the view rectangle are drawn.
						if (Utils.intersects(ov.getRectBounds(), new Rect(0, 0,
								mapController.getMapView().getWidth(), mapController
										.getMapView().getHeight()))) {
							prepareDrawList.add(mi);
						}
					}
					
					
				} catch (Throwable t) {
				}

			}

			// In rotation mode the rotator resumes once something is drawn, there is no gesture
			// and it was suspended. It is suspended again when nothing is visible.
			if (isRotationEnabled() && !prepareDrawList.isEmpty()
					&& !gestureActive && mapRotator.isSuspended()) {

				mapRotator.setSuspended(false);
			} else {
				if (isRotationEnabled() && prepareDrawList.isEmpty()
						&& !mapRotator.isSuspended()) {

					mapRotator.setSuspended(true);
				}
			}
			return getPrepareDrawList();
		} else {
			return prepareDrawList;
		}

	}

	/**
	 * Убрать listener.
	 * 
	 * @param listener
	 */
	public void removeMyLocationListener(OnMyLocationListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	/**
	 * Установить автоматическую центровку на карте.
	 * 
	 * @param autoScroll
	 */
	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
	}

	/**
	 * Включить/выключить доступную геолокацию
	 * 
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		// Acts only on a change, starting or stopping monitoring to match.
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (isEnabled()) {
				start();
			} else {
				stop();
			}
		}
	}

	/**
	 * Static accessors give callers access to otherwise private fields.
	 */
	public static CellLocationProvider setLocationTracker(
			MyLocationOverlay myLocationOverlay, CellLocationProvider c) {
		myLocationOverlay.locationTracker = c;
		return c;
	}

	public static void resetTracker(MyLocationOverlay myLocationOverlay) {
		// Restarts the GPS tracker for the given overlay.
		myLocationOverlay.gpsTracker.start(myLocationOverlay);
	}

	public static CellLocationProvider getLocationTracker(
			MyLocationOverlay myLocationOverlay) {
		return myLocationOverlay.locationTracker;
	}

	public static Context getContext(MyLocationOverlay locationOverlay) {
		return  locationOverlay.context;
	}

	public static Handler getHandler(MyLocationOverlay locationOverlay) {
		return  locationOverlay.handler;
	}

	public CompassListener getSensorListener() {
		return sensorListener;
	}
}
