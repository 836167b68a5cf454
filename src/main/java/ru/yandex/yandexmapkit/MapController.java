/*
 * Central controller that ties a map view to its model, rotator, downloaders, tile cache, tile
 * bitmaps, traffic jams layer, overlays and gesture detector, all created in the constructor.
 * Touch input goes first to the overlay manager, and only unconsumed events reach the gesture
 * detector, which calls back into the listener methods here that move or zoom the model. The layer
 * list is built from a cached system.xml or a bundled resource plus user XML files, replaced when
 * startup data arrives, and written back to the cache. startAll and stopAll bracket the worker
 * lifecycles, and a static counter decides when the file cache shared by all controllers may stop.
 */
package ru.yandex.yandexmapkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ru.yandex.core.CoreApplication;
import ru.yandex.yandexmapkit.map.FileCache;
import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.MapLayer;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.map.Tile;
import ru.yandex.yandexmapkit.map.TileRenderListener;
import ru.yandex.yandexmapkit.map.jams.JamsButton;
import ru.yandex.yandexmapkit.map.scale.ScaleView;
import ru.yandex.yandexmapkit.net.Downloader;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.utils.CoordConversion;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Point;
import ru.yandex.yandexmapkit.utils.ScreenPoint;
import ru.yandex.yandexmapkit.utils.Utils;

import ru.yandex.yandexmapkit.map.TileManager;
import ru.yandex.yandexmapkit.map.TileBitmaps;
import ru.yandex.yandexmapkit.map.jams.JamsLayer;
import ru.yandex.yandexmapkit.map.jams.JamsInformer;
import ru.yandex.yandexmapkit.map.TileDownloader;

/**
 * Это главный класс для работы с картой. Он отвечает за режим отрисовки,
 * размер и положение карты на экране.
 * 
 * @see OnMapListener
 * @see MapModel
 */
public class MapController implements GestureListener, StartupController$StartupListener {

	/**
	 * Key under PREFS_NAME where the downloader UUID is kept; read by loadPreferences in the
	 * constructor and written by savePreferences from stopAll.
	 */
	public static final String PREF_UUID = "pref.uuid"; 

	/**
	 * Base name of the layer file in the CONFIG directory: saveMapLayers writes it,
	 * createDefaultMapLayers reads it first, and createUserLayers skips it.
	 */
	private static final String SYSTEM_XML = "system";
	
	/**
	 * Subdirectory of the cache path that holds all layer XML files.
	 */
	private static final String CONFIG = "config";

	/**
	 * Static, so every controller in the process shares it; only the first constructor creates it,
	 * and stopAll stops its thread only when startStopCouner drops to zero.
	 */
	private static FileCache fileCache;
			
	public static final String PREFS_NAME = "COMMON_PREFS";
	
	/**
	 * Null until initializeScreenButtons runs; the button fields below are looked up from it and
	 * stay null if the layout lacks their ids, which is why every show method checks for null.
	 */
	public View screenButtons;

	public View zoomInButton;

	public View zoomOutButton;
	
	public View findMeButton;
	
	public JamsButton semaphoreButton; 

	private ScaleView scaleView;

	/**
	 * When false, onTouchEvent returns false without giving the event to overlays or gestures.
	 */
	private boolean mEnabled = true;

	/**
	 * Added to the overlay manager in the constructor; setJamsVisible switches its visibility and
	 * updating together.
	 */
	public final JamsLayer jams;

	/**
	 * Becomes true once onScroll actually moves the map; onDown clears it, and onUp clears it
	 * unless a fling took over.
	 */
	private boolean scrolling;
	
	/**
	 * Set by onFling during a drag so onUp skips the drag-end event; every onUp resets it.
	 */
	private boolean fling = false;

	/**
	 * All known layers, including service and custom ones; restoreMapLayers and processMapLayers
	 * replace the whole list rather than editing it.
	 */
	public List mapLayers;

	private final MapRotator mapRotator;

	public final MapModel mMapModel;

	private final Context mContext;

	private final Downloader downloader;

	public OverlayManager mOverlayManager;

	private final TileManager tileStorage;

	private final TileDownloader tileDownloader;

	private final TileBitmaps tiledSurface;

	private View mMapView;
	
	private MapViewInterface mMapViewInterface; 

	private MapView mParentViewGroup;

	private final Resources mResources;

	private final SingleTouchGestureDetector gesture;

	/**
	 * Area used by setZoomToSpan and showRegion to fit content; sizeChanged resets it to the full
	 * view size, and getViewport hands out a copy.
	 */
	private Rect viewport = new Rect();

	private StartupController mStartupController = null;
	
	/**
	 * Static count of startAll calls minus stopAll calls across every controller; the shared file
	 * cache thread is stopped when it returns to zero.
	 */
	private static int startStopCouner = 0;
	
	/**
	 * Passed to the startup controller on each startAll; setExtraStartupParams refuses null, so it
	 * is never null.
	 */
	private HashMap mExtraStartupParams = new HashMap();

	private String mApiKey = null;

	private View.OnClickListener screenButtonListener = new ScreenButtonListener(this);
	
	private Runnable checkZoomButtons = new ZoomButtonsChecker(this);
	
	public MapController(MapViewInterface mapViewInterface, MapView anchor) {
		mParentViewGroup = anchor;
		mMapViewInterface = mapViewInterface;
		// The interface instance must also be a View, otherwise this cast throws
		// ClassCastException.
		mMapView = (View)mapViewInterface;
		mContext = mMapView.getContext();
		mapLayers = new ArrayList();
		mapRotator = new MapRotator(this);
		mMapModel = new MapModel(this);
		mResources = mContext.getResources();
		// The key is read from the anchor before the two downloaders that take it are built.
		mApiKey = mParentViewGroup.getApiKey();
		downloader = new Downloader(mContext, mApiKey);
		tileDownloader = new TileDownloader(this, mApiKey);
		mStartupController = new StartupController(this);
		mStartupController.addStartupListener(this);
        // Only the first controller creates the shared cache, in the directory from StorageHelper;
        // later ones reuse it even if their context differs.
        if (fileCache == null) {
            fileCache = new FileCache(mContext, StorageHelper.getStorageDir(mContext));
        }
        // The tile manager and tile bitmaps both depend on fileCache, so they must come after the
        // block above.
        tileStorage = new TileManager(fileCache, this);
		tiledSurface = new TileBitmaps(this, mMapModel, tileStorage);
		// Screens of 240 dpi or more start with the HD map; setHDMode can change it later.
		if (Utils.getDensityDpi(mContext) >= 240) {
			mMapModel.setHDMap(true);
		}
		jams = new JamsLayer(this);
		// Updating starts here, while visibility is left to the jams layer's own default.
		jams.setUpdating(true);
		mapRotator.setAngle(0);
		// Needs fileCache for the cache path, so it runs after the cache exists and before the
		// overlay manager is built.
		restoreMapLayers();
		mOverlayManager = new OverlayManager(this);
		mOverlayManager.addOverlay(jams);
		// The API level comes from the Build.VERSION.SDK string; level 5 or higher picks the
		// multitouch detector, and a null string picks the single-touch one. A non-numeric string
		// would make parseInt throw.
		boolean multitouch = Build.VERSION.SDK != null && Integer.parseInt(Build.VERSION.SDK) >= 5;
		if (multitouch) {
			gesture = new MultiTouchGestureDetector(mContext, this);
		} else {
			gesture = new SingleTouchGestureDetector(mContext, this);
		}

		loadPreferences();
	}

    /**
     * Returns the layers from <cache>/config/system.xml when that file is readable. If parsing
     * gives null or an empty list, it falls back to the bundled ymk_map_layers resource, so a
     * missing or broken cache file still yields the built-in layers.
     */
    private List createDefaultMapLayers() {

        List layers = null;

        final String cachePath = fileCache.getCachePath();

        File file = new File(cachePath + fileCache.getSeparator() + CONFIG + fileCache.getSeparator() + SYSTEM_XML + ".xml");

        if (file.exists() && file.canRead()) {
            try {
                layers = MapLayer.parseStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                // nothing
            }
        }

        if (layers == null || layers.size() == 0) {
            layers = MapLayer.parseLayers(mResources.getXml(R.xml.ymk_map_layers));
        }

        return layers;
    }

	/**
	 * Adds layers from every other XML file in the config directory to the given list. A layer is
	 * added only if no layer with the same layerId is already there and it is not a service layer,
	 * so when two user files share an id, the file read first wins. Does nothing if the directory
	 * does not exist.
	 */
	private void createUserLayers(List list) {

		final String path = fileCache.getCachePath() + fileCache.getSeparator() + CONFIG;

		File path2 = new File(path);
		if (!path2.exists()) {
			return;
		}

		String[] pathes = Utils.listNamesWithExtension(path, "xml", false, null);

		if (pathes != null && pathes.length > 0) {

			for (int k = 0; k < pathes.length; k++) {

				// The names are compared and later reopened with ".xml" appended, so the listing
				// is treated as bare names without extension.
				if (SYSTEM_XML.equals(pathes[k])) {
					continue;
				}

				File file = new File(path + fileCache.getSeparator() + pathes[k] + ".xml");

				if (file.exists() && file.canRead()) {
					try {
						List list2 = MapLayer.parseStream(new FileInputStream(file));
						if (list2 != null && list2.size() > 0) {
							for (Iterator iterator = list2.iterator(); iterator.hasNext();) {
								MapLayer element = (MapLayer) iterator.next();
								boolean found = false;
								for (Iterator iterator2 = list.iterator(); iterator2.hasNext();) {
									MapLayer element2 = (MapLayer) iterator2.next();
									if (element2.layerId == element.layerId) {
										found = true;
										break;
									}
								}
								if (!found && !element.isService) {
									// The custom flag is what processMapLayers uses to keep these
									// layers when the startup list replaces the rest.
									element.isCustom = true;
									list.add(element);
								}
							}
						}
					} catch (FileNotFoundException e) {
						// nothing
					}
				}
			}
		}
	}

	public static FileCache getFileCache() {
		return fileCache;
	}

	private int getMapType() {
		return tiledSurface.getMapType();
	}

	private void loadPreferences() {
		SharedPreferences uiState = mContext.getSharedPreferences(PREFS_NAME, 0);
		// With no stored value, null is passed on to the downloader.
		Downloader.setUuid(uiState.getString(PREF_UUID, null));
	}

	private void restoreMapLayers() {

		synchronized (mapLayers) {

			List list = createDefaultMapLayers();

			// If neither source yields a list, mapLayers keeps the empty list from the
			// constructor.
			if (list != null) {
				createUserLayers(list);
				mapLayers = new ArrayList(list);
			}
		}
	}

	/**
	 * Writes the current layers as XML to config/system.xml, creating the directory and deleting
	 * any old file first. Every exception is swallowed, so a failed write can leave no file at
	 * all, and the next start then falls back to the bundled resource. getBytes uses the platform
	 * default charset.
	 */
	private void saveMapLayers() {

		final String path = fileCache.getCachePath();

		FileOutputStream file = null;
		try {
			File path2 = new File(path + fileCache.getSeparator() + CONFIG);
			if (!path2.exists()) {
				path2.mkdir();
			}

			File file2 = new File(path + fileCache.getSeparator() + CONFIG + fileCache.getSeparator() + SYSTEM_XML + ".xml");
			if (file2.exists()) {
				file2.delete();
			}

			file = new FileOutputStream(file2);

			byte[] bs = MapLayer.toXml(mapLayers).getBytes();

			file.write(bs);
			file.flush();

		} catch (Exception e) {
			// nothing
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (Exception e) {
					// nothing
				}
			}
		}

	}

	private void savePreferences() {
		SharedPreferences uiState = mContext.getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = uiState.edit();
		editor.putString(PREF_UUID, Downloader.getUUID());
		// commit writes synchronously, so the UUID is stored before stopAll goes on.
		editor.commit();
	}

	/**
	 * Регистрация слушателя
	 * 
	 * @param listener
	 *            класс-слушатель
	 */
	public void addMapListener(OnMapListener listener) {
		mMapModel.addMapListener(listener);
	}

	/**
	 * Регистрация слушателя тайлов.
	 * 
	 * @param listener
	 *            класс-слушатель
	 */
	public void addTileRenderListener(TileRenderListener listener) {
		tiledSurface.addRenderListener(listener);
	}

	void checkZoomButtonsVisibility() {
		// Posting puts the check on the view's UI thread queue, whichever thread calls this.
		mMapView.post(checkZoomButtons);
	}

	/**
	 * Rotates the canvas by the negative rotator angle around the rotator center only when
	 * rotated, then draws the tiles and a point at that center with a default Paint. save and
	 * restore keep the rotation from leaking into later drawing, such as overlays.
	 */
	void drawMap(Canvas canvas) {
		canvas.save();
		if (mapRotator.isRotated()) {
			ScreenPoint center = mapRotator.getCenter();
			canvas.rotate(-mapRotator.getAngle(), center.getX(), center.getY());
		}
		tiledSurface.draw(canvas);
		ScreenPoint center = mapRotator.getCenter();
		Paint paint = new Paint();
		canvas.drawPoint(center.getX(), center.getY(), paint);
		canvas.restore();
	}

	/**
	 * Возвращает точку на экране soft-координатах.
	 * 
	 * @param screenPoint
	 *            точка на экране телефона
	 * @return точка в soft-координатах
	 */
	public Point get23Point(ScreenPoint screenPoint) {
		return getTiledSurface().toPoint(screenPoint.getX(), screenPoint.getY(), null);
	}

	public String getApiKey() {
		return mApiKey;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Возвращает слой, который сейчас отображается
	 * 
	 * @return слой, который сейчас отображается
	 */
	public MapLayer getCurrentMapLayer() {
		// Looks the layer up by the tile surface's current map type id; returns null if no known
		// layer has that id.
		return getMapLayerByLayerId(getMapType());
	}

	public Downloader getDownloader() {
		return downloader;
	}

	/**
	 * Возвращает {@link GeoPoint географическую точку}, соответствующую данному
	 * положению на экране телефона.
	 * 
	 * @param screenPoint
	 *            точка на экране телефона
	 * @return географическая точка
	 */
	public GeoPoint getGeoPoint(ScreenPoint screenPoint) {
		Point coord = get23Point(screenPoint);
		return CoordConversion.toLL(coord);
	}

	/**
	 * Высота карты на экране телефона, в пикселях
	 * 
	 * @return высота карты на экране телефона
	 */
	public int getHeight() {
		return mMapView.getHeight();
	}

	public JamsLayer getJams() {
		return jams;
	}
	
	/**
	 * Builds a fresh list of the non-service layers, in mapLayers order; changing it does not
	 * change mapLayers.
	 */
	public List getListMapLayer() {

		ArrayList list = new ArrayList();

		MapLayer layer;

		for (Iterator iterator = mapLayers.iterator(); iterator.hasNext();) {
			layer = (MapLayer) iterator.next();
			if (!layer.isService) {
				list.add(layer);
			}
		}

		return list;
	}

	/**
	 * Возвращает {@link GeoPoint географическую точку}, соответствующую центру
	 * карты
	 * 
	 * @return географическая точка
	 */
	public GeoPoint getMapCenter() {
		// The model's x and y hold the center in the same point units that CoordConversion.toLL
		// accepts.
		return CoordConversion.toLL(new Point(mMapModel.x, mMapModel.y));
	}

	public MapLayer getMapLayerByLayerId(int layerId) {

		synchronized (mapLayers) {
			if (mapLayers != null && mapLayers.size() > 0) {
				Iterator iterator = mapLayers.iterator();
				MapLayer layer;
				while (iterator.hasNext()) {
					layer = (MapLayer) iterator.next();
					if (layer.layerId == layerId) {
						return layer;
					}
				}
			}
		}

		return null;
	}
	
	/**
	 * Returns the first layer whose requestName begins with the prefix, so "ab" matches "abc"; a
	 * null or empty prefix returns null without searching.
	 */
	public MapLayer getMapLayerByLayerRequestName(String requestName) {

		if(requestName != null && requestName.length() > 0) {
			
			synchronized (mapLayers) {
				if (mapLayers != null && mapLayers.size() > 0) {
					Iterator iterator = mapLayers.iterator();
					MapLayer layer;
					while (iterator.hasNext()) {
						layer = (MapLayer) iterator.next();
						if (layer.requestName.startsWith(requestName)) {
							return layer;
						}
					}
				}
			}
		}

		return null;
	}

	public MapModel getMapModel() {
		return this.mMapModel;
	}

	public MapRotator getMapRotator() {
		return this.mapRotator;
	}

	public View getMapView() {
		return this.mMapView;
	}

	public OverlayManager getOverlayManager() {
		return mOverlayManager;
	}

	public ViewGroup getParentViewGroup() {
		return mParentViewGroup;
	}

	/**
	 * Возвращает положение точки на экране телефона, соответствующую данной
	 * {@link GeoPoint географической точке}
	 * 
	 * @param screenPoint
	 *            географическая точка
	 * @return точка на экране телефона
	 */
	public ScreenPoint getScreenPoint(GeoPoint screenPoint) {
		// A null geo point gives null instead of being converted.
		return screenPoint != null ? getScreenPoint(CoordConversion.toXY(screenPoint, null)) : null;
	}

	/**
	 * Возвращает положение точки на экране телефона, соответствующую
	 * {@link Point точке в soft-координатах}
	 * 
	 * @param screenPoint
	 *            точка в soft-координатах
	 * @return точка на экране телефона
	 */
	public ScreenPoint getScreenPoint(Point screenPoint) {
		if (screenPoint == null) {
			return null;
		}
		PointF pointF = tiledSurface.toScreen(screenPoint);
		return new ScreenPoint(pointF.x, pointF.y);
	}

	/**
	 * Возвращает сервисный слой.
	 * 
	 * @return слой
	 */
	public MapLayer getServiceMapLayer() {

		synchronized (mapLayers) {
			if (mapLayers != null && mapLayers.size() > 0) {
				Iterator iterator = mapLayers.iterator();
				MapLayer layer;
				while (iterator.hasNext()) {
					layer = (MapLayer) iterator.next();
					if (layer.isService) {
						return layer;
					}
				}
			}
		}

		return null;
	}

	public StartupController getStartupController() {
		return this.mStartupController;
	}

	public TileDownloader getTileDownloader() {
		return this.tileDownloader;
	}

	public TileManager getTileStorage() {
		return tileStorage;
	}

	public TileBitmaps getTiledSurface() {
		return tiledSurface;
	}

	/**
	 * Возвращает размеры, по которым карта будет выводиться на экран. Размеры
	 * могут быть меньше размеров карты на экране телефона.
	 * 
	 * @return размеры карты
	 * @see #setViewport(int, int, int, int)
	 */
	public Rect getViewport() {
		return new Rect(viewport);
	}

	/**
	 * Ширина карты на экране телефона, в пикселях
	 * 
	 * @return ширина карты на экране телефона
	 */
	public int getWidth() {
		return mMapView.getWidth();
	}

	/**
	 * Текущий zoom (масштаб) карты
	 * 
	 * @return текущий zoom (масштаб) карты
	 */
	public float getZoomCurrent() {
		return mMapModel.getZoomCurrent();
	}

	public void hideBalloon() {
		// Acting only while visible makes onBalloonHide fire once per hide, and a repaint happens
		// only when something changed.
		if (mOverlayManager.getBalloon().isVisible()) {
			mOverlayManager.getBalloon().setVisible(false);
			BalloonItem bi = mOverlayManager.getBalloon().getBalloonItem();
			if (bi != null && bi.getOnBalloonListener() != null) {
				bi.getOnBalloonListener().onBalloonHide(bi);
			}
			notifyRepaint();
		}
	}
	
	/**
	 * Создаёт (при первом вызове) и возвращает экранные кнопки карты
	 * 
	 */
	public synchronized View initializeScreenButtons() {

		if (screenButtons == null) {
			screenButtons = LayoutInflater.from(mContext).inflate(R.layout.ymk_screen_buttons_layout,
					mParentViewGroup);
			zoomInButton = screenButtons.findViewById(R.id.ymk_zoom_in);
			if (zoomInButton != null) {
				zoomInButton.setOnClickListener(screenButtonListener);
			}
			zoomOutButton = screenButtons.findViewById(R.id.ymk_zoom_out);
			if (zoomOutButton != null) {
				zoomOutButton.setOnClickListener(screenButtonListener);
			}
			findMeButton = screenButtons.findViewById(R.id.ymk_find_me);
			if (findMeButton != null) {
				findMeButton.setOnClickListener(screenButtonListener);
			}
			// The cast fails if the layout holds another view type under this id.
			semaphoreButton = (JamsButton) screenButtons.findViewById(R.id.ymk_semaphore);
			if (semaphoreButton != null) {
				// The jams button is resumed and given the jams layer so its state matches the
				// layer; stopAll pauses it again.
				semaphoreButton.resume();
				semaphoreButton.setOnClickListener(screenButtonListener);
				semaphoreButton.setVisibilityState(jams);
			}
			scaleView = (ScaleView) screenButtons.findViewById(R.id.ymk_scale);
			if (scaleView != null) {
				scaleView.setMapController(this);
			}
		}

		return screenButtons;
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	/**
	 * Возвращает true, если сейчас используется HD-режим.
	 * 
	 * @return HD-режим
	 */
	public boolean isHDMode() {
		return mMapModel.isHDMap();
	}

	public boolean isJamsVisible() {
		return jams.isVisible();
	}

	/**
	 * Возвращает true, если в данный момент включен ночной режим.
	 * 
	 * @return ночной режим включен
	 */
	public boolean isNightMode() {
		return mMapModel.isNightMap();
	}

	/**
	 * A tile whose type differs from the current map type gives false unless it is marked
	 * disabled; otherwise visibility depends only on its tile coordinates.
	 */
	public boolean isTileVisible(Tile tile) {
		if (tile.type != tiledSurface.getMapType() && !tile.disabled) {
			return false;
		} else {
			return tiledSurface.isVisible(tile.tileX, tile.tileY);
		}
	}

	/**
	 * Обновляем надпись на картинке пробок.
	 * 
	 * @param jamsInformer
	 *            новые данные о пробках
	 */
	public void jamsInformerIsUpdated(JamsInformer jamsInformer) {
		if (semaphoreButton != null) {
			// Posting runs the update on the button's UI thread; without inflated buttons the data
			// is ignored.
			semaphoreButton.post(new JamsUpdateRunnable(this, jamsInformer));
		}
	}

	/**
	 * Перерисовать все, что находится в поле зрения.
	 * 
	 */
	public void notifyRepaint() {
		mMapViewInterface.notifyRepaint();
	}

	@Override
	public void onDoubleTap(float x, float y) {
		// Overlays get the tap first; only an unconsumed double tap zooms in at the tap point.
		if (mOverlayManager.onDoubleTap(x, y)) {
			return;
		}
		zoomIn(x, y);
	}

	@Override
	public void onDown(float x, float y) {
		if (mOverlayManager.onDown(x, y)) {
			return;
		}
		// A new touch stops any motion the model is running, such as a fling, and starts a fresh
		// drag.
		scrolling = false;
		mMapModel.stop();
	}

	@Override
	public void onFling(float x, float y) {

		// A fling counts only as the end of a drag; the velocity is negated and divided by 1000,
		// so (2000, -500) starts the model with (-2, 0.5).
		if (scrolling) {
			fling = true;
			mMapModel.start(-x / 1000, -y / 1000);
		}
	}

	@Override
	public void onLongPress(float x, float y) {
		if (mOverlayManager.onLongPress(x, y)) {
			return;
		}
		// A long press not consumed by overlays goes to map listeners as an event carrying the
		// press coordinates.
		MapEvent mapEvent = new MapEvent(10, x, y);
		getMapModel().actionYMapListener(mapEvent);
	}

	@Override
	public void onScale(float x, float y, float scale) {
		mMapModel.processManualZoom(x, y, scale);
	}

	@Override
	public void onScaleBegin(float x, float y) {
		mMapModel.startManualZoom(x, y);
	}

	@Override
	public void onScaleEnd() {
		mMapModel.endManualZoom();
	}

	@Override
	public void onScroll(float distanceX, float distanceY, float x, float y) {

		if (mOverlayManager.onScroll(distanceX, distanceY, x, y)) {
			return;
		}

		// Moves of at most one pixel on both axes are ignored: (0.8, -1.0) does nothing, while
		// (1.5, 0) moves the map. The first real move sends event 1 and later ones send event 2.
		if (distanceX > 1 || distanceY > 1 || distanceX < -1 || distanceY < -1) {

			if (!scrolling) {
				MapEvent mapEvent = new MapEvent(1);
				mMapModel.actionYMapListener(mapEvent);
			} else {
				MapEvent mapEvent = new MapEvent(2);
				mMapModel.actionYMapListener(mapEvent);
			}

			scrolling = true;
			mMapModel.moveMapInPixels(distanceX, distanceY);
		}
	}

	@Override
	public void onSingleTapUp(float x, float y) {
		if (mOverlayManager.onSingleTapUp(x, y)) {
			return;
		}
		hideBalloon();
	}

	@Override
	public void onStartup(StartupData startupData) {
		processMapLayers(startupData);
	}

	public boolean onTouchEvent(MotionEvent event) {

		if (!isEnabled()) {
			return false;
		}
		
		// если оверлеи обработали событие, gesture не трогаем
		if (!mOverlayManager.onTouchEvent(event)) {
			// Gestures see the event only if overlays did not consume it, yet an enabled
			// controller always reports the event as handled.
			gesture.handleTouch(event);
		}

		return true;
	}

	/**
	 * Trackball events go only to overlays; the map itself does not react to them.
	 */
	public boolean onTrackballEvent(MotionEvent event) {
		

		return mOverlayManager.onTrackballEvent(event);
	}

	@Override
	public void onTwoFingersSingleTap(float x, float y) {
		// Overlays are not asked first here, unlike the other tap handlers.
		zoomOut(x, y);
	}

	@Override
	public void onUp(float x, float y) {
		// Event 3 closes a drag only when no fling followed; a fling leaves scrolling set until
		// the next onDown.
		if (scrolling && !fling) {
			MapEvent mapEvent = new MapEvent(3);
			mMapModel.actionYMapListener(mapEvent);
			scrolling = false;
		}
		fling = false;
		mOverlayManager.onUp(x, y);
	}

	/**
	 * Replaces the layers with the startup list and appends the existing custom layers after it,
	 * then saves the result to system.xml. An empty startup list leaves the layers and the file
	 * untouched.
	 */
	void processMapLayers(StartupData startupData) {

		synchronized (mapLayers) {

			List newlist = new ArrayList(startupData.layers);

			if (newlist.size() > 0) {

				MapLayer element;

				for (Iterator iterator = mapLayers.iterator(); iterator.hasNext();) {
					element = (MapLayer) iterator.next();
					if (element.isCustom) {
						newlist.add(element);
					}
				}

				mapLayers = newlist;
				saveMapLayers();
			}
		}
	}

	/**
	 * Удаление слушателя
	 * 
	 * @param listener
	 *            класс-слушатель
	 */
	public void removeMapListener(OnMapListener listener) {
		mMapModel.removeMapListener(listener);
	}

	/**
	 * Удаление слушателя тайлов
	 * 
	 * @param listener
	 *            класс-слушатель
	 */
	public void removeTileRenderListener(TileRenderListener listener) {
		tiledSurface.removeRenderListener(listener);
	}

	/**
	 * Устанавливает слой, который будет отображаться на экране
	 * 
	 * @param mapLayer
	 *            слой с тайлами
	 */
	public void setCurrentMapLayer(MapLayer mapLayer) {
		this.setMapType(mapLayer.layerId);
	}

	public void setEnabled(boolean enabled) {
		this.mEnabled = enabled;
	}

	/**
	 * The new map is used on the next startAll, when it goes to the startup controller.
	 */
	public void setExtraStartupParams(HashMap params) {
		if (params == null) {
			throw new IllegalStateException("extraStartupParams can't be null");
		}
		this.mExtraStartupParams = params;
	}

	/**
	 * Устанавливает HD-режим
	 * 
	 * @param hdMap
	 *            true - HD-режим включен
	 * @see #isHDMode()
	 */
	public void setHDMode(boolean hdMap) {
		mMapModel.setHDMap(hdMap);
	}

	public void setJamsVisible(boolean jamsVisible) {
		// Nothing happens, not even a repaint, when the visibility is already as requested.
		if (jams.isVisible() != jamsVisible) {
			jams.setVisible(jamsVisible);
			// Automatic updating of jams follows their visibility.
			jams.setUpdating(jamsVisible);
			notifyRepaint();
		}
	}

	void setMapType(int mapType) {
		// Repaints only when the type really changes.
		if (tiledSurface.getMapType() != mapType) {
			tiledSurface.setMapType(mapType);
			notifyRepaint();
		}
	}

	/**
	 * Устанавливает ночной режим
	 * 
	 * @param nightMode
	 *            режим включен
	 * @see #isNightMode()
	 */
	public void setNightMode(boolean nightMode) {
		mMapModel.setNightMode(nightMode ? NightMode.NIGHT_ON : NightMode.NIGHT_OFF);
	}

	public void setPositionAnimationTo(GeoPoint point) {
		// Geo overloads convert to point units with CoordConversion.toXY and delegate; the Point
		// versions pass true as the first flag for animated moves and false for immediate ones.
		setPositionAnimationTo(CoordConversion.toXY(point, null));
	}

	public void setPositionAnimationTo(GeoPoint point, float zoom) {
		setPositionAnimationTo(CoordConversion.toXY(point, null), zoom);
	}

	public void setPositionAnimationTo(Point point) {

		mMapModel.setPositionInRotateMode(point.x, point.y, true, false, false);
	}

	public void setPositionAnimationTo(Point point, float zoom) {

		mMapModel.setPositionInRotateMode(point.x, point.y, zoom, true, false, false);
	}

	public void setPositionNoAnimationTo(GeoPoint point) {
		setPositionNoAnimationTo(CoordConversion.toXY(point, null));
	}

	public void setPositionNoAnimationTo(GeoPoint point, float zoom) {
		setPositionNoAnimationTo(CoordConversion.toXY(point, null), zoom);
	}

	public void setPositionNoAnimationTo(Point point) {

		mMapModel.setPositionInRotateMode(point.x, point.y, false, false, false);
	}

	public void setPositionNoAnimationTo(Point point, float zoom) {
		mMapModel.setPositionInRotateMode(point.x, point.y, zoom, false, false, false);
		// Only this no-animation overload with a zoom also refreshes the tile surface.
		getTiledSurface().refresh();
	}

	public void setRotateAnimtionTo(float angle) {
		mapRotator.setAngle(angle);
	}

	public void setRotateNoAnimtionTo(float angle) {
		// The angle is cast to int, so 45.7 becomes 45, while setRotateAnimtionTo keeps the
		// fraction.
		mapRotator.setAngleNoAnimation((int) angle);
	}

	/**
	 * Устанавливает размеры, по которым карта будет выводиться на экран.
	 * Размеры могут быть меньше размеров карты на экране телефона.
	 * 
	 * @param x1
	 *            левая граница
	 * @param y1
	 *            верхняя граница
	 * @param x2
	 *            правая граница
	 * @param y2
	 *            нижняя граница
	 */
	public void setViewport(int x1, int y1, int x2, int y2) {
		// The bounds are stored as given, without ordering or clipping.
		viewport.left = x1;
		viewport.top = y1;
		viewport.right = x2;
		viewport.bottom = y2;
	}

	/**
	 * Устанавливает новое значение zoom (масштаб) карты
	 * 
	 * @param zoom
	 *            новый zoom карты
	 */
	public void setZoomCurrent(float zoom) {
		mMapModel.setZoomCurrent(zoom);
	}

	/**
	 * Устанавливает zoom исходя из заданного размаха по широте и долготе
	 * 
	 * @param latitudeE6
	 *            размах по широте
	 * @param longitudeE6
	 *            размах по долготе
	 */
	public void setZoomToSpan(double latitudeE6, double longitudeE6) {

		// The span is converted as if it were a geo point and the origin is subtracted, which
		// gives its size in point units. The result is zoom = log2(viewportSize * 2^23 /
		// (scaleTile * span)) for each axis; the smaller axis wins, capped at 17. For example, a
		// ratio of 1500 gives log2 of about 10.55, which the cast truncates to zoom 10.
		Point coordCenter = CoordConversion.toXY(new GeoPoint(latitudeE6, longitudeE6), null);
		Point coordZero = CoordConversion.toXY(new GeoPoint(0, 0), null);

		float density = getContext().getResources().getDisplayMetrics().density;

		int viewportLat = viewport.right - viewport.left;
		int viewportLong = viewport.bottom - viewport.top;
		// Padding evaluates to zero, so the whole viewport is used.
		int padding = (int) (0 * density);
		viewportLat -= 2 * padding;
		viewportLong -= 2 * padding;

		int maxZoom = 17;

		double pi_2_23 = Math.pow(2, 23);
		double scalarLat, scalarLatMin;
		double scalarLong, scalarLongMin;

		float scaleTile = Tile.getFactorSizeTile() * Tile.getFactorScaleTile();

		// A zero span on an axis with a positive viewport gives Infinity, whose log is also
		// Infinity, so that axis yields the cap of 17.
		scalarLat = viewportLat * pi_2_23 / (scaleTile * Math.abs(coordCenter.x - coordZero.x));
		scalarLong = viewportLong * pi_2_23 / (scaleTile * Math.abs(coordCenter.y - coordZero.y));

		scalarLatMin = Math.log(scalarLat) / Math.log(2);
		scalarLongMin = Math.log(scalarLong) / Math.log(2);

		int zoom = (int) Math.min(Math.min((float) scalarLatMin, (float) scalarLongMin), maxZoom);

		// The center stays where the model is now; only the zoom changes.
		setPositionNoAnimationTo(new Point(mMapModel.x, mMapModel.y), zoom);

		notifyRepaint();
	}

	public void showBalloon(BalloonItem balloonItem) {
		// The balloon is shown before its item is set, and the listener is told after both.
		mOverlayManager.getBalloon().setVisible(true);
		mOverlayManager.getBalloon().setBalloonItem(balloonItem);
		if (balloonItem != null && balloonItem.getOnBalloonListener() != null) {
			balloonItem.getOnBalloonListener().onBalloonShow(balloonItem);
		}
		notifyRepaint();
	}

	/**
	 * Показать или спрятать кнопку "Где я"
	 * 
	 */
	public void showFindMeButton(boolean hide) {
		// Despite its name, true for hide shows the button.
		if (findMeButton != null) {
			findMeButton.setVisibility(hide ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Показать или спрятать кнопку пробок
	 * 
	 * @param hide
	 *            true - показать кнопку
	 */
	public void showJamsButton(boolean hide) {
		if (semaphoreButton != null) {
			semaphoreButton.setVisibility(hide ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Отображает на экране телефона указанный регион целиком.
	 * 
	 * @param x1
	 *            левая граница региона
	 * @param x2
	 *            правая граница региона
	 * @param y1
	 *            верхняя граница региона
	 * @param y2
	 *            нижняя граница региона
	 */
	public void showRegion(int x1, int x2, int y1, int y2) {

		float density = getContext().getResources().getDisplayMetrics().density;

		int viewportLat = viewport.right - viewport.left;
		int viewportLong = viewport.bottom - viewport.top;
		int padding = (int) (0 * density);
		viewportLat -= 2 * padding;
		viewportLong -= 2 * padding;

		int maxZoom = 17;

		double pi_2_23 = Math.pow(2, 23);
		double scalarLat, scalarLatMin;
		double scalarLong, scalarLongMin;

		float scaleTile = Tile.getFactorSizeTile() * Tile.getFactorScaleTile();

		scalarLat = viewportLat * pi_2_23 / (scaleTile * (x2 - x1));
		scalarLong = viewportLong * pi_2_23 / (scaleTile * (y2 - y1));

		scalarLatMin = Math.log(scalarLat) / Math.log(2);
		scalarLongMin = Math.log(scalarLong) / Math.log(2);

		int zoom = (int) Math.min(Math.min((float) scalarLatMin, (float) scalarLongMin), maxZoom);

		// Point units per screen pixel at that zoom, 2^(20 - zoom); zoom 10 gives 1024.
		float pixels = (float) Math.pow(2, 23 - zoom - 3);

		// The viewport corner passes through the rotator so the offset follows the current
		// rotation before it is scaled to point units.
		PointF pt = mapRotator.toPointF(viewport.left, viewport.top);

		long xA = (long) ((pt.x / scaleTile) * pixels);
		long yA = (long) ((pt.y / scaleTile) * pixels);

		// Each bound is halved before adding so the sum stays within int range; odd bounds each
		// lose their low bit, so 3 and 5 give 1 + 2 = 3.
		mMapModel.setPositionInRotateMode((x2 >> 1) + (x1 >> 1) - xA, (y2 >> 1) + (y1 >> 1) - yA, zoom, false, false,
				false);

		notifyRepaint();
	}

	/**
	 * Показать или спрятать линейку с шкалой
	 * 
	 * @param hide
	 *            true - показать линейку
	 */
	public void showScaleView(boolean hide) {
		if (scaleView != null) {
			scaleView.setVisibility(hide ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Показать или спрятать кнопки ZOOM
	 * 
	 * @param show
	 *            true - показать кнопки
	 */
	public void showZoomButtons(boolean show) {
		if (zoomInButton != null) {
			zoomInButton.setVisibility(show ? View.VISIBLE : View.GONE);
		}
		if (zoomOutButton != null) {
			zoomOutButton.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	public void sizeChanged(int w, int h) {
		tiledSurface.setSize(w, h);
		// Any custom viewport is discarded and reset to the new full size on every size change.
		setViewport(0, 0, w, h);
		jams.setRedraw(false);
	}

	/**
	 * Each start raises the shared counter and then starts the model thread, rotator, tile
	 * manager, tile surface and both downloaders. If the shared cache was stopped earlier, it gets
	 * this controller's context again. tileStorage is registered as a cache listener, and stopAll
	 * removes it.
	 */
	void startAll() {
		
		startStopCouner++;

		mMapModel.startThread();

		mapRotator.start();

		TileManager.start(tileStorage);

		tiledSurface.start();

		downloader.start();
		tileDownloader.start();

        if (fileCache != null && fileCache.stopRequested) {
            fileCache.setContext(mContext);
        }
		fileCache.addListener(tileStorage);

		tiledSurface.resume();

		mStartupController.resume(this.mExtraStartupParams);
		CoreApplication.sendEvent(new int[] { 46 });
	}

	/**
	 * Undoes startAll: pauses startup, stores the UUID, wakes the cache thread and detaches this
	 * tile storage. The shared cache thread stops only when no other started controller remains,
	 * so another map in the same process keeps its cache.
	 */
	void stopAll() {
		startStopCouner--;
		mStartupController.pause();
		savePreferences();
		fileCache.wakeUp();
		fileCache.removeListener(getTileStorage());
		if (fileCache != null && startStopCouner==0) {
			fileCache.stopThread(true);
		}
		if (semaphoreButton != null){
			semaphoreButton.pause();
		}
		downloader.stop();
		tileDownloader.stop();
		mMapModel.destroy();
		mapRotator.stop();
		tiledSurface.stop();
	}

	public void surfaceCreated() {
		mOverlayManager.resume();
	}

	public void surfaceDestroyed() {
		mOverlayManager.destroyed();
	}

	/**
	 * Zoom 1 шаг (на +1) с центрированием в центре экрана
	 * 
	 */
	public void zoomIn() {
		// Halving by shift rounds down odd sizes, so a width of 481 zooms at x = 240.
		zoomIn(mMapView.getWidth() >> 1, mMapView.getHeight() >> 1);
	}

	/**
	 * Zoom 1 шаг (на +1) с центрированием в указанных координатах
	 * 
	 */
	public void zoomIn(float x, float y) {

		// The tile surface is prepared before the model changes zoom, so it is ready for the new
		// scale.
		tiledSurface.prepareZoom();

		mMapModel.zoomIn(x, y);
	}

	/**
	 * Zoom 1 шаг (на -1) с центрированием в центре экрана
	 * 
	 */
	public void zoomOut() {
		zoomOut(mMapView.getWidth() >> 1, mMapView.getHeight() >> 1);
	}

	/**
	 * Zoom 1 шаг (на -1) с центрированием в указанных координатах
	 * 
	 */
	public void zoomOut(float x, float y) {

		tiledSurface.prepareZoom();

		mMapModel.zoomOut(x, y);
	}

}
