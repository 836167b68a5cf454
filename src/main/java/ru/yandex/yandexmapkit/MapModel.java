/*
 * Holds the map's view state (a center x, y in integer map units clamped to 0..Integer.MAX_VALUE,
 * an integer zoom and a fractional zoomCurrent) and animates it on one background "mover" thread.
 * Public calls such as start, zoomIn/zoomOut, setPosition with a time and startDissolveMap set a
 * mode flag, then either create the thread or wake it with notifyAll. run serves the flagged modes
 * in turn and sleeps in wait() when none is set. Every change sets changed and asks the controller
 * to repaint, and isChanged reads and clears that flag. Map events are queued in mListYMapEvent
 * under synObjectAction and handed to a separate dispatcher thread.
 */
package ru.yandex.yandexmapkit;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.map.Tile;
import ru.yandex.yandexmapkit.net.Downloader;
import ru.yandex.yandexmapkit.overlay.location.MyLocationItem;
import ru.yandex.yandexmapkit.overlay.location.MyLocationOverlay;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Point;
import ru.yandex.yandexmapkit.utils.ScreenPoint;
import ru.yandex.yandexmapkit.utils.Utils;


/**
 * run and the synchronized methods share this object's monitor, so the wait() calls inside run
 * release it while callers change the state flags.
 */
public final class MapModel implements Runnable {
    public static final int MAX_ZOOM = 17;
    public static final int MIN_ZOOM = 1;
    public static final int DEFAULT_ZOOM = 12;

    public static final int DEFAULT_COORD_X = 1298148171;
    public static final int DEFAULT_COORD_Y = 673221848;

    public static final int DELAY_FAST = 400;
    public static final int DELAY_SLOW = 700;
    public static final int DELAY_VERY_FAST = 200;

    /**
     * Filled by the constructor with 2^0 through 2^23 (POW2[i] = 1L << i).
     */
    public final long[] POW2 = new long[24];

    /**
     * Зум в режиме позиционирования.
     */
    private int zoom;

    /**
     * Текущий (плавающий) зум.
     */
    private float zoomCurrent;

    /**
     * Зум, в который происходит зумирование.
     */
    private int nextZoom;

    /**
     * Текущая центральная позиция карты.
     */
    public int x, y;

    /**
     * Позиция карты в начале жеста.
     */
    private int xStart, yStart;

    /**
     * Значения для вычисления зума, в котором происходит масштабирование жестом.
     */
    private float zoomStart;

    /**
     * Значения для процесса масштабирования жестом.
     */
    private float manualZoomXPix, manualZoomYPix;


    /**
     * An animated zoom advances one level per ZOOM_TIME ms, checked every ZOOM_SLEEP_TIME ms, so
     * each 45 ms tick moves about 0.15 of a level.
     */
    private static final int ZOOM_SLEEP_TIME = 45; //млсек
    private static final int ZOOM_TIME = 300;      //млсек

    /**
     * Fling speeds are in pixels per ms, and start scales both components so that the larger
     * magnitude is at most 3.
     */
    private static final float MAX_SCROLL_SPEED = 3.0f;  //пикс  /мсек
    private static final int SCROLL_SLEEP_TIME = 40;

    private long zoomStartTime;
    private volatile boolean isBlockRotate;

    private float xSpeed, ySpeed;
    private float zoomAnchorX;
    private float zoomAnchorY;
    private long lastScrollTime;

    private int softMoveStartX;
    private int softMoveStartY;
    private float softMoveStartZoom;

    private int softMoveDX;
    private int softMoveDY;
    private float softMoveZoom;

    /**
     * Each 40 ms scroll tick multiplies both speeds by this factor, so a fling of 2 px/ms drops to
     * 1.58 px/ms after one tick.
     */
    private static final float SCROLL_DAMP_FACTOR = 0.79f;

    /**
     * Both map coordinates are clamped to 0..MAP_MAX_POS by every setter and move method.
     */
    private static final int MAP_MAX_POS = Integer.MAX_VALUE;

    private Thread thread;
    private MapController mMapController;

    private Point mZoomWithCenterPoint;
    private ScreenPoint mZoomWithCenterScreenPoint;

    private Matrix matrixPerspBack;
    private Matrix matrixPersp;

    /**
     * true - применяется анимация при зумировании вокруг центральной точки.
     */
    private boolean isZoomWithCenterPoint;

    /**
     * true - Делаем плавное смещение.
     */
    private boolean softMoving;

    private int softMoveEndX;
    private int softMoveEndY;
    private float softMoveEndZoom;
    private int softMoveT;
    private long softMoveTStart;

    private boolean zooming;
    private volatile boolean manualZooming;
    /**
     * true - происходит скроллинг.
     */
    private boolean scrolling;

    /**
     * true - идёт растворение карты.
     */
    private boolean dissolving;

    /**
     * true - пользователь подвигал карту
     */
    private boolean moved;

    /**
     * <code>true</code>, если необходимо изменить точку упора
     */
    private volatile boolean isNeedChangePivot;
    /**
     * mNightType is the chosen mode, while mNightMode is the effective flag that decides which
     * tiles are shown.
     */
    private NightMode mNightType = NightMode.NIGHT_OFF;
    private boolean mNightMode = false;

    private boolean gpsZoom;
    private boolean perspective = false;

    private boolean changed;
    public boolean destroyed;

    /**
     * Returns true on every call while a dissolve runs, even if nothing moved, and otherwise
     * clears the flag so a second call returns false.
     */
    public boolean isChanged() {
        boolean b = changed || dissolving;
        changed = false;
        return b;
    }

    private void updatePosition() {
        changed = true;
        mMapController.notifyRepaint();
    }

    /**
     * Установить позицию карты c анимацией.
     *
     * @param coordX        координата X
     * @param coordY        координата Y
     * @param softMoveZoom  зум в который происходит зумирование
     * @param t             время анимации
     */
    public synchronized void setPosition(long coordX, long coordY, float softMoveZoom, int t) {
        // The long input is clamped before the cast, so values outside the int range cannot wrap.
        // For example, coordX = -5 gives 0.
        int nx = coordX > MAP_MAX_POS ? MAP_MAX_POS : coordX < 0 ? 0 : (int)coordX;
        int ny = coordY > MAP_MAX_POS ? MAP_MAX_POS : coordY < 0 ? 0 : (int)coordY;

        // When neither the target nor the zoom differs, this only repaints and starts no
        // animation.
        if (nx == x && ny == y && !zooming && softMoveZoom == getZoomCurrent()){
            updatePosition();
            return;
        }

        // Animates only when a duration is given and no zoom or other soft move is running.
        // Otherwise it jumps to the target at once.
        if (t > 0 && !zooming && !softMoving) {
            softMoveEndX = nx;
            softMoveEndY = ny;
            this.softMoveEndZoom = softMoveZoom;
            this.softMoveT = t;
            softMoveTStart = System.currentTimeMillis();
            softMoveStartX = x;
            softMoveStartY = y;
            softMoveStartZoom = getZoomCurrent();

            // These are per-millisecond steps that run multiplies by the elapsed time. For
            // example, moving 10000 units over 400 ms gives a step of 25 per ms.
            softMoveDX = (softMoveEndX - softMoveStartX) / softMoveT;
            softMoveDY = (softMoveEndY - softMoveStartY) / softMoveT;

            this.softMoveZoom = (softMoveEndZoom - softMoveStartZoom) / softMoveT;
            softMoving = true;
            actionYMapListener(new MapEvent(1));

            // thread is null before the first start and after run returns, so a new thread is
            // made. Otherwise notifyAll wakes the waiting loop.
            if (this.thread == null) {
                thread = new Thread(this);
                thread.setName("ymm-map-mover");
                Thread thr = thread;
                while(thr != null && (thr.isAlive())) Thread.yield();
                thread.start();
            } else {
                notifyAll();
            }
        } else {
            // A timed request that could not animate (for example during a zoom) cancels any soft
            // move and jumps. The zoom is applied through setZoomCurrent, which ignores values
            // outside 1..17.
            if (t > 0) softMoving = false;
            x = nx;
            y = ny;
            setZoomCurrent(softMoveZoom);

            // During a zoom gesture, xStart/yStart keep the position from the start of the
            // gesture.
            if (!zooming) {
                xStart = x;
                yStart = y;
            }
        }
        updatePosition();
    }

    public void setPositionInRotateMode(long coordX, long coordY, boolean anim, boolean instant, boolean gestureEvent){
        setPositionInRotateMode(coordX, coordY, getZoomCurrent(), anim, instant, gestureEvent);
    }
    /**
     * On a rotated map the coordinates first pass through the rotator. Without animation, a pair
     * of events is chosen: a begin event before setPosition and the matching end event after it.
     * The move branches require both coordinates to differ, so a change in x alone at the same
     * zoom sends no events.
     */
    void setPositionInRotateMode(long coordX, long coordY, float zoom, boolean anim, boolean instant, boolean gestureEvent){
        MapRotator mapRotator = mMapController.getMapRotator();

        if(mapRotator.isRotated()){
            final PointF point = mapRotator.rotatePoint(coordX, coordY);
            coordX = (long) point.x;
            coordY = (long) point.y;
        }

        int msgType = -1;
        if(!anim){
            if(zoom!=zoomCurrent && coordX != x && coordY !=y ){
                this.actionYMapListener(new MapEvent(7));
                msgType = 9;
            } else if(zoom!=zoomCurrent){
                this.actionYMapListener(new MapEvent(4));
                msgType = 6;
            } else  if(coordX != x && coordY != y){
                this.actionYMapListener(new MapEvent(1));
                msgType = 3;
            }

        }
        // The animation time is 0 when no animation is wanted, 200 ms when instant on a rotated
        // map, and 700 ms otherwise.
        int delay = 0;
        if(anim){
            if(instant && mapRotator.isRotated()){
                delay = DELAY_VERY_FAST;
            } else {
                delay = DELAY_SLOW;
            }
        }
        setPosition(coordX, coordY, zoom, delay);
        // The closing event is sent after setPosition, so listeners already see the new position.
        if(!anim){
            if(msgType!=-1){
                this.actionYMapListener(new MapEvent(msgType));
            }
        }
    }

    public int getY() {
        return y;
    }

    /**
     * Установить новый масштаб (целочисленный).
     * @param zoom          новый масштаб
     */
    private void setZoom(int zoom) {
        // An out-of-range value leaves zoom unchanged, but the zoom buttons are still rechecked.
        if (zoom > 0 && zoom <= MAX_ZOOM) {
            this.zoom = zoom;
        }
        mMapController.checkZoomButtonsVisibility();
    }

    /**
     * Установить новый масштаб (нецелочисленный).
     * @param zc значение нового масштаба
     */
    void setZoomCurrent(float zc) {
        // Written as a negated range test so that NaN is rejected too. The integer zoom is the
        // truncated value, so 12.7 gives zoom 12.
        if (!(zc >= MIN_ZOOM && zc <= MAX_ZOOM)) return;
        setZoom((int)zc);
        zoomCurrent = zc;
        updatePosition();
    }

    /**
     * Tiles are cleared and reloaded only when the effective night flag actually changes.
     */
    private void setNightMap(boolean nightMode){
        if(mNightMode != nightMode){
            mNightMode = nightMode;
            mMapController.getTiledSurface().clear();
            mMapController.getTiledSurface().refresh();
        }
    }

    void setHDMap(boolean hdMap){
        // Switching the flag sets the tile size to 256 when on and 128 when off, tells the file
        // cache whether to use external storage, and reloads all tiles.
        if(hdMap != Tile.getRenderFlag()){
            Tile.setRenderFlag(hdMap);
            Tile.setSizeTile((hdMap ? 2 : 1) * 128);
            MapController.getFileCache().setUseExternalStorage(Tile.getRenderFlag());
            mMapController.getTiledSurface().clear();
            mMapController.getTiledSurface().refresh();
        }
    }

    boolean isHDMap(){
        return Tile.getRenderFlag();
    }

    /**
     * Any mode other than off or on uses the sun-position check in refreshNightAuto.
     */
    void setNightMode(NightMode nm){
        mNightType = nm;
        if(mNightType == NightMode.NIGHT_OFF){
            setNightMap(false);
        } else if(mNightType == NightMode.NIGHT_ON){
            setNightMap(true);
        } else {
            setNightMap(refreshNightAuto());
        }
    }

    /**
     * Возвращает координата X центра карты.
     * @return координата X центра карты.
     */
    public int getX() {
        return x;
    }

    /**
     * Возвращает координату X карты в начале жеста.
     * @return координата X карты в начале жеста.
     */
    public int getXStart() {
        return xStart;
    }

    /**
     * Возвращает координату Y карты в начале жеста.
     * @return координата Y карты в начале жеста.
     */
    public int getYStart() {
        return yStart;
    }

    /**
     * Возвращает текущий масштаб (целочисленный).
     * @return текущий масштаб (целочисленный).
     */
    public int getZoom() {
        return zoom;
    }

    /**
     * Возвращает плавающий масштаб.
     * @return плавающий масштаб.
     */
    public float getZoomCurrent() {
        return zoomCurrent;
    }

    /**
     * In auto mode the sun check runs at most once per 60 s. Because delay_time starts at 0, the
     * first call always runs it.
     */
    boolean isNightMap(){
        if(mNightType == NightMode.NIGHT_AUTO){
            if(System.currentTimeMillis() - delay_time >60000l){
                delay_time = System.currentTimeMillis();
                setNightMap(refreshNightAuto());
            }
        }
        return mNightMode;
    }

    NightMode getNightMode(){
        return mNightType;
    }

    /**
     * When no downloaded config exists, the scale line is shown from zoom 5 upward.
     */
    public boolean isRulerVisible(){
        if(Downloader.config != null){
            return Downloader.config.isEnabledAtZoom("scaleline", getZoom());
        } else {
            return getZoom() >= 5;
        }
    }

    /**
     * Change of zoom since the last gesture or animation began. For example, zoomStart 12 and
     * zoomCurrent 12.5 give 0.5.
     */
    public float getDeltaZoom() {
        return zoomCurrent - zoomStart;
    }

    public boolean isMoved() {
        return moved;
    }

    public void setMoved(boolean moved) {
        this.moved = moved;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public boolean isDissolving() {
        return dissolving;
    }

    public boolean isZooming() {
        return zooming;
    }

    public boolean getPerspective(){
        return perspective;
    }

    public boolean isNeedChangePivot() {
        return isNeedChangePivot;
    }

    public boolean isBlockRotate() {
        return isBlockRotate;
    }

    public boolean isSoftMoving() {
        return softMoving;
    }

    public void setSoftMoving(boolean softMoving) {
        this.softMoving = softMoving;
    }

    public void setZoomWithCenterPoint(boolean zoomWithCenterPoint) {
        isZoomWithCenterPoint = zoomWithCenterPoint;
    }

    public int getNextZoom() {
        return nextZoom;
    }

    public void setNextZoom(int nextZoom) {
        if(nextZoom > 0 && nextZoom <= MAX_ZOOM){
            this.nextZoom = nextZoom;
        }
    }

    public Matrix getMatrixPerspBack() {
        return matrixPerspBack;
    }

    /**
     * Time in ms of the last auto night recomputation, used by isNightMap.
     */
    long delay_time=0;

    /**
     * Decides whether it is night at the user's location. Without a location overlay or item it
     * returns the current flag unchanged.
     */
    public boolean refreshNightAuto(){
        MyLocationOverlay myLocationOverlay = mMapController.getOverlayManager().getMyLocation();
        if(myLocationOverlay != null){
            MyLocationItem myLocItem = myLocationOverlay.getMyLocationItem();
            if(myLocItem !=null){
                GregorianCalendar gc = (GregorianCalendar) GregorianCalendar.getInstance();
                gc.setTimeZone(Utils.adjustTimeZone(gc.getTimeZone(), Locale.getDefault()));
                GeoPoint geoPoint = myLocItem.getGeoPoint();
                double latitude = geoPoint.getLat();
                double longitude = geoPoint.getLon();
                // The Calendar fields used are DAY_OF_MONTH, MONTH (zero-based, hence +1) and
                // YEAR.
                int day = gc.get(5);
                int month = gc.get(2) + 1;
                int year = gc.get(1);
                // The zone offset at the current instant, converted from ms to minutes.
                int timeZone = gc.getTimeZone().getOffset(gc.getTimeInMillis()) / 60000;
                // Юлианский день для текущей даты
                if (month <= 2) {
                    year--;
                    month += 12;
                }
                // Gregorian calendar correction 2 - A + A/4. For the year 2024, century 20 gives 5
                // + (2 - 20) = -13.
                int century = year / 100;
                int correction = century / 4 + (2 - century);
                year += 4716;
                month++;
                double julianDay = (int) (365.25 * year) + (int) (30.6001 * month) + day + correction - 1524.5;
                // A zenith of 90.833 degrees is the usual value for official sunrise and sunset. A
                // positive infinite result is treated as night and a negative one as day.
                double sunrise = AstronomyUtils.computeSunEvent(true, julianDay, latitude, longitude, 90.833);
                if (Double.isInfinite(sunrise) && sunrise > 0.0d) {
                    return true;
                }
                if (Double.isInfinite(sunrise)) {
                    return false;
                }
                // Adds the zone offset in minutes and wraps the result into one day of 0..1440
                // minutes.
                sunrise = Math.round(AstronomyUtils.normalizeRange(timeZone + sunrise, 0.0d, 1440.0d));
                double sunset = Math.round(AstronomyUtils.normalizeRange(AstronomyUtils.computeSunEvent(false, julianDay, latitude, longitude, 90.833) + timeZone, 0.0d, 1440.0d));
                // Local minutes since midnight from HOUR_OF_DAY, MINUTE and SECOND. For example,
                // 18:30:30 gives 1110.5.
                double midnightPast = gc.get(11) * 60 + gc.get(12) + gc.get(13) / 60.0d;
                // A time between sunrise and sunset, ends included, is day. Any other time is
                // night.
                if (midnightPast >= sunrise && midnightPast <= sunset) {
                    return false;
                }
                return true;
            }
        }
        return mNightMode;
    }

    /**
     * Starts at the default center with zoomCurrent equal to zoom, that is 12.0.
     */
    public MapModel(MapController mapController) {
        mMapController = mapController;
        x = DEFAULT_COORD_X;
        y = DEFAULT_COORD_Y;
        setZoom(DEFAULT_ZOOM);
        zoomCurrent = getZoom();
        changed = false;
        destroyed = false;
        scrolling = false;
        dissolving = false;
        softMoving = false;
        moved = false;

        for (int i = 0; i <= 23; i++) {
            POW2[i] = 1L << i;
        }
    }

    private synchronized void moveMapInPixels(float dx, float dy, boolean needRotate) {
        moveMapInPixels(dx, dy, true, needRotate);
    }

    /**
     * The screen pixel delta is converted to map units by the tiled surface at its current scale
     * before being added.
     */
    private synchronized void moveMapInPixels(float dx, float dy, boolean useGesture, boolean needRotate){
        moved = true;

        Point p = mMapController.getTiledSurface().toDelta(dx, dy, null);

        moveMapInPixels23(p.x, p.y, needRotate);
    }

    synchronized void moveMapInPixels(float dx, float dy) {
        moveMapInPixels(dx, dy, true);
    }

    private synchronized void moveMapInPixels23(long dx, long dy) {
        moveMapInPixels23(dx, dy, true);
    }

    private synchronized void moveMapInPixels23(long dx, long dy, boolean needRotate) {
        // The sum is taken in long so it cannot overflow before clamping. For example, x = MAX -
        // 10 and dx = 100 clamp to MAX.
        long nx = x + dx;
        if (nx > MAP_MAX_POS) {
            x = MAP_MAX_POS;
        } else if (nx < 0) {
            x = 0;
        }  else {
            x = (int)nx;
        }
        long ny = y + dy;
        if (ny > MAP_MAX_POS) {
            y = MAP_MAX_POS;
        } else if (ny < 0) {
            y = 0;
        } else {
            y = (int)ny;
        }
        // The repaint is requested only when needRotate is true.
        if(needRotate){
            updatePosition();
        }
    }

    /**
     * Moves the center 1/n of the way to the zoom point, with n the estimated remaining ticks, so
     * the center reaches the point as the zoom ends. In center-point mode it instead places the
     * center at the point plus the anchor scaled by 2^(23 - zoomCurrent). This keeps the tapped
     * point still on screen, so going from zoom 12 to 13 halves its distance in map units.
     */
    private void moveMapInZooming(int n) {
        float dZoom = (float)Math.pow(2, 23 - zoomCurrent);

        long dx = mZoomWithCenterPoint.x - x;
        long dy = mZoomWithCenterPoint.y - y;

        long nx = x + dx/n;
        long ny = y + dy/n;

        if (isZoomWithCenterPoint) {
            nx = (long) (x + dZoom * zoomAnchorX + dx);
            ny = (long) (y + dZoom * zoomAnchorY + dy);
        }

        if (nx > MAP_MAX_POS) {
            x = MAP_MAX_POS;
        } else if (nx < 0) {
            x = 0;
        } else {
            x = (int)nx;
        }

        if (ny > MAP_MAX_POS) {
            y = MAP_MAX_POS;
        } else if (ny < 0) {
            y = 0;
        } else {
            y = (int)ny;
        }
    }

    /**
     * The listener list is guarded by its own monitor.
     */
    void addMapListener(OnMapListener l){
        synchronized (mYMapListeners){
            mYMapListeners.add(l);
        }
    }
    void removeMapListener(OnMapListener l){
        synchronized (mYMapListeners){
            mYMapListeners.remove(l);
        }
    }
    public List mYMapListeners = new ArrayList();
    private Thread actionYMaThread = null;
    public final LinkedList mListYMapEvent = new LinkedList();
    public Object synObjectAction = new Object();

    /**
     * Queues the event and makes a dispatcher thread if none exists or the last one has ended. The
     * notify wakes a waiting dispatcher, which cannot run until this lock is released, after the
     * add.
     */
    void actionYMapListener(MapEvent mapEvent){
        synchronized (synObjectAction){

            synObjectAction.notify();
            mListYMapEvent.add(mapEvent);

            if(actionYMaThread == null || !actionYMaThread.isAlive()) {
                actionYMaThread = null;
                actionYMaThread = new Thread( new MapEventDispatcher(this));
                actionYMaThread.start();
            }
        }
    }

    /**
     * Sets the flag and wakes both the dispatcher and the mover so their loops see it. Returns the
     * mover thread, or null if none is running.
     */
    synchronized Thread destroy(){
        destroyed = true;
        synchronized(synObjectAction){
            synObjectAction.notify();
        }
        notifyAll();
        return thread;
    }

    /**
     * Cancels scrolling, dissolve and soft move, then records the start zoom, position and pixel.
     * manualZooming makes run's zoom loop only repaint while the gesture drives the zoom.
     */
    void startManualZoom(float x, float y) {
        actionYMapListener(new MapEvent(7));
        stop();
        zoomStart = zoomCurrent;
        mMapController.getTiledSurface().prepareZoom();
        xStart = this.x;
        yStart = this.y;
        manualZoomXPix = x;
        manualZoomYPix = y;
        manualZooming = true;
        zooming = true;
    }

    public void processManualZoom(float pixelX, float pixelY, float zoomX) {
        if (!zooming) return;
        // zoomX is a scale factor turned into levels with log base 2 (ln / ln 2). A factor of 2
        // adds one level and 0.5 removes one. A result out of range drops the whole update, pan
        // included.
        float zc = (float) Math.log(zoomX) / 0.69314F + zoomStart;
        if (zc > MAX_ZOOM || zc < MIN_ZOOM) {
            return;
        } else {
            zoomCurrent = zc;
        }
        // Pans by the finger movement since the last call, so the pinch midpoint drags the map.
        float dx = manualZoomXPix - pixelX;
        float dy = manualZoomYPix - pixelY;
        manualZoomXPix = pixelX;
        manualZoomYPix = pixelY;
        moveMapInPixels(dx, dy, true);
        actionYMapListener(new MapEvent(8));
    }

    /**
     * The integer zoom is truncated, so 12.8 gives zoom 12 while zoomCurrent stays 12.8.
     */
    void endManualZoom() {
        setZoom((int)zoomCurrent);
        zooming = false;
        manualZooming = false;
        updatePosition();
        actionYMapListener(new MapEvent(9));
    }

    /**
     * Leaves zoomCurrent where it is, and sends no event or repaint.
     */
    void cancelManualZoom() {
        zooming = false;
        manualZooming = false;
    }

    /**
     * Ignored during a soft move. The clamp keeps the direction: (6, 1.5) gives ratio 2 and so (3,
     * 0.75).
     */
    synchronized void start(float x, float y) {
        if(softMoving){
            return;
        }

        float ratio = Utils.max(Math.abs(x / MAX_SCROLL_SPEED), Math.abs(y / MAX_SCROLL_SPEED));
        if (ratio > 1) {
            x /= ratio;
            y /= ratio;
        }
        xSpeed = x;
        ySpeed = y;
        lastScrollTime = System.currentTimeMillis();
        scrolling = true;
        if (thread == null) {
            thread = new Thread(this);
            thread.setName("ymm-map-mover");
            Thread thr = thread;
            while(thr != null && (thr.isAlive())) Thread.yield();
            thread.start();
        } else {
            notifyAll();
        }
    }

    /**
     * Adds to the current speed on one axis only: x when its magnitude exceeds 0.01, otherwise y.
     */
    private synchronized void startToDir(float x, float y) {
        float ratio = Utils.max(Math.abs(x / MAX_SCROLL_SPEED), Math.abs(y / MAX_SCROLL_SPEED));
        if (ratio > 1) {
            x /= ratio;
            y /= ratio;
        }
        if (x > 0.01 || x < -0.01) {
            xSpeed += x;
        } else {
            ySpeed += y;
        }
        lastScrollTime = System.currentTimeMillis();
        scrolling = true;
        if (thread == null) {
            thread = new Thread(this);
            thread.setName("ymm-map-mover");
            Thread thr = thread;
            while(thr != null && (thr.isAlive()))Thread.yield();
            thread.start();
        } else {
            notifyAll();
        }
    }

    // Сбрасывает флаг уничтожения модели
    public void startThread() {
        // The mover thread itself is created lazily by the start methods.
        destroyed = false;
    }

    /**
     * Ignored while zooming. Waking the thread lets its dissolve loop repaint every 45 ms.
     */
    public synchronized void startDissolveMap() {
        if (zooming) return;
        dissolving = true;
        notifyAll();
    }

    public synchronized void stopDissolveMap() {

        if (zooming) return;
        dissolving = false;
    }

    /**
     * Targets the next integer level, for example 12 to 13.
     */
    synchronized void zoomIn(float x, float y) {

        if(getZoom() < MAX_ZOOM){
            setNextZoom(getZoom()+1);

            startZooming(x, y);

            updatePosition();
        }

    }

    /**
     * A fractional zoom above the integer level zooms out to that level first. For example, 12.4
     * targets 12, while 12.0 targets 11.
     */
    synchronized void zoomOut(float x, float y) {
        if(getZoom() > MIN_ZOOM){
            if (getZoomCurrent() > getZoom()) {
                setNextZoom((getZoom()));
            } else {
                setNextZoom(getZoom() - 1);
            }

            startZooming(x, y);

            updatePosition();
        }
    }

    /**
     * The anchor is recorded only when no zoom is running, so repeated taps keep the first point.
     * The anchor is the center-to-point offset divided by 2^(23 - zoom), which makes it
     * independent of zoom.
     */
    private synchronized void startZooming(float x, float y) {
        stop();
        if (!zooming) {
            zoomStart = zoomCurrent;
            mZoomWithCenterPoint = mMapController.getTiledSurface().toPoint(x, y, null);

            double dZoom = Math.pow(2, 23 - zoomStart);
            zoomAnchorX = (float) ((this.x - mZoomWithCenterPoint.x) / dZoom);
            zoomAnchorY = (float) ((this.y - mZoomWithCenterPoint.y) / dZoom);
        }

        zoomStartTime = System.currentTimeMillis();
        zooming = true;
        actionYMapListener(new MapEvent(4));

        if (this.thread == null) {
            thread = new Thread(this);
            thread.setName("ymm-map-mover");
            Thread thr = thread;
            while (thr != null && (thr.isAlive()))
                Thread.yield();
            thread.start();
        } else {
            notifyAll();
        }
    }

    /**
     * A repaint is requested only if a soft move was cut short.
     */
    void stop() {
        scrolling = false;
        dissolving = false;
        if (softMoving) {
            softMoving = false;
            updatePosition();
        }
    }

    @Override
    public synchronized void run() {

        try {
            while (!destroyed) {
                while (scrolling && !destroyed) {
                    try {
                        wait(SCROLL_SLEEP_TIME);
                    } catch (Exception e) {}

                    // Scrolling may have been cleared by stop during the wait, in which case only
                    // the end event is sent.
                    if(scrolling) {
                        actionYMapListener(new MapEvent(2));
                        long tNow = System.currentTimeMillis();
                        long dt = tNow - lastScrollTime;
                        lastScrollTime = tNow;

                        xSpeed = SCROLL_DAMP_FACTOR * xSpeed;
                        ySpeed = SCROLL_DAMP_FACTOR * ySpeed;
                        // Distance is speed times the real elapsed ms. For example, 1.58 px/ms
                        // over 40 ms gives about 63 px. The fling ends once both deltas are within
                        // 1 px and some time has passed.
                        float dx = xSpeed * dt;
                        float dy = ySpeed * dt;
                        if (dx > 1 || dx < -1 || dy > 1 || dy < -1) {
                            moveMapInPixels(dx, dy);
                        } else {
                            if (dt > 0) {
                                scrolling = false;
                                actionYMapListener(new MapEvent(3));
                            }
                        }
                    } else {
                        actionYMapListener(new MapEvent(3));
                    }
                }

                while (softMoving && !destroyed) {
                    try {
                        wait(SCROLL_SLEEP_TIME);
                    } catch (Exception e) {}
                    if(softMoving) {
                        actionYMapListener(new MapEvent(2));
                        long tNow = System.currentTimeMillis();
                        // Elapsed time is measured from the start of the animation, not from the
                        // last tick.
                        long dt = tNow - softMoveTStart;

                        long softMoveNewX = softMoveStartX + dt * softMoveDX;
                        long softMoveNewY = softMoveStartY + dt * softMoveDY;
                        float softMoveNewZoom = softMoveStartZoom + dt * softMoveZoom;

                        if (softMoving && dt < softMoveT){
                            setPosition(softMoveNewX, softMoveNewY, softMoveNewZoom, 0);
                        }
                        else {
                            if(softMoving) {
                                setPosition(softMoveEndX, softMoveEndY, softMoveEndZoom, 0);
                            }
                            softMoving = false;
                            actionYMapListener(new MapEvent(3));
                        }
                    } else {
                        actionYMapListener(new MapEvent(3));
                    }

                }

                while (zooming && !destroyed) {
                    try {
                        wait(ZOOM_SLEEP_TIME);
                    } catch (Exception e) {};
                    if(zooming && !manualZooming) {
                        actionYMapListener(new MapEvent(5));
                        long tNow = System.currentTimeMillis();

                        // Fraction of a level earned since the last tick, for example 45 / 300 =
                        // 0.15.
                        float dZoom = (float) (tNow - zoomStartTime) / (float) ZOOM_TIME;
                        boolean zoomFinished;
                        zoomStartTime = tNow;
                        boolean trust;

                        // The direction comes from comparing with the target. A step that would
                        // overshoot snaps to the target and ends the zoom.
                        if (zoomCurrent > getNextZoom()) {
                            if (zoomCurrent - dZoom < getNextZoom()) {
                                setZoomCurrent((float) getNextZoom());
                                zooming = false;
                                changed = true;
                                mMapController.notifyRepaint();
                                actionYMapListener(new MapEvent(6));
                                trust = true;
                            } else {
                                zoomCurrent = zoomCurrent - dZoom;
                                trust = false;
                            }
                        } else {
                            if (zoomCurrent + dZoom > getNextZoom()) {
                                setZoomCurrent(getNextZoom());
                                zooming = false;
                                changed = true;
                                mMapController.notifyRepaint();
                                actionYMapListener(new MapEvent(6));
                                trust = true;
                            } else {
                                zoomCurrent = zoomCurrent + dZoom;
                                trust = false;
                            }
                        }
                        // Estimates the remaining ticks. For example, 0.3 left at 0.15 per tick
                        // gives d = 2 and so a 1/3 step. At the target, n is 1 and the center
                        // finishes its move.
                        float d = (Math.abs(zoomCurrent - getNextZoom())) / dZoom;
                        moveMapInZooming((int) d + 1);
                        zoomFinished = trust ? true : false;
                        if (zoomFinished) {
                            isZoomWithCenterPoint = false;
                        }
                        changed = true;
                        mMapController.notifyRepaint();
                    } else {
                        mMapController.notifyRepaint();
                    }
                }
                while (dissolving && !destroyed) {
                    try {
                        wait(ZOOM_SLEEP_TIME);
                    } catch (Exception e) {}
                    if (dissolving){
                        mMapController.notifyRepaint();
                    }
                }

                // Idle: repaints once and waits indefinitely for a notifyAll from a start method
                // or destroy.
                if (!destroyed && !zooming && !dissolving && !scrolling && !softMoving){

                    try {
                        mMapController.notifyRepaint();
                        wait();
                    }catch (Exception e) {}
                }
            }
        } catch(Throwable t) {

        }
        // Clearing this lets the next start call create a new mover thread.
        thread = null;
    }

    /**
     * Read under the monitor so x, y and zoom come from one consistent state. The zoom reported is
     * the integer level.
     */
    public synchronized MapPosition getPosition(){
        return new MapPosition(x, y, getZoom());
    }
}
