/*
 * Keeps the map's overlays keyed by overlay id, rebuilds them in the overlays' own sort order
 * after every addition, and fans input events and drawing out over them. The constructor installs
 * a hidden balloon overlay and a location overlay. It also adds a logo overlay unless the
 * application's manifest meta-data flag is true. Each event handler walks a snapshot of the
 * overlays in sort order and stops at the first one that reports the event handled. prepareDraw
 * collects every overlay's items with the renderer that draws them, for the map views to sort and
 * paint.
 */
package ru.yandex.yandexmapkit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonItem;
import ru.yandex.yandexmapkit.overlay.balloon.BalloonOverlay;
import ru.yandex.yandexmapkit.overlay.location.MyLocationOverlay;
import ru.yandex.yandexmapkit.utils.GeoPoint;


public class OverlayManager {

    /**
     * Insertion-ordered map from overlay id to overlay; addOverlay swaps in a freshly sorted copy,
     * so iteration follows the overlays' natural ordering.
     */
    private Map mMapOfOverlay;

    private MapController mMapController;

    private final BalloonOverlay mBalloon;

    public OverlayManager(MapController mapController) {
        mMapController = mapController;
        mMapOfOverlay = new LinkedHashMap();
        mBalloon = new BalloonOverlay(mapController);
        // The balloon starts hidden with an empty-text item so it is registered before anything is
        // shown in it.
        mBalloon.setVisible(false);
        BalloonItem item = new BalloonItem(mapController.getContext(), new GeoPoint(15.640, 17.500));
        item.setText("");
        mBalloon.setBalloonItem(item);
        addOverlay(mBalloon);
        addOverlay(new MyLocationOverlay(mapController));
        initLogo();
    }

    private void initLogo() {
        try {
            Context ctx = mMapController.getContext();
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);

            // A missing meta-data bundle throws and a missing key reads false; both paths end with
            // the logo overlay added.
            boolean isYandexApp = ai.metaData.getBoolean("yandex.application");

            if (!isYandexApp) {
                addOverlay(new LogoOverlay(mMapController));
            }
        } catch (Exception e) {
            addOverlay(new LogoOverlay(mMapController));
        } catch (Throwable e) {
            // Non-Exception throwables still get the logo added before they propagate.
            addOverlay(new LogoOverlay(mMapController));
            throw e;
        }
    }

    public void addOverlay(Overlay overlay) {
        // An overlay whose id is already present replaces the earlier one.
        mMapOfOverlay.put(overlay.getId(), overlay);
        // Every add goes through this re-sort; removeOverlay needs none because removing an entry
        // keeps the remaining order.
        mMapOfOverlay = sortByValue(mMapOfOverlay);
    }

    public void destroyed() {
        // Stops only the overlay registered under MyLocationOverlay.ID; other overlays are not
        // touched.
        Overlay overlay = getOverlay(MyLocationOverlay.ID);
        if (overlay != null) {
            MyLocationOverlay mlo = (MyLocationOverlay) overlay;
            mlo.stop();
        }
    }

    public BalloonOverlay getBalloon() {
        return mBalloon;
    }

    public MyLocationOverlay getMyLocation() {
        return (MyLocationOverlay) getOverlay(MyLocationOverlay.ID);
    }

    public Overlay getOverlay(int overlay_id) {
        return (Overlay) mMapOfOverlay.get(overlay_id);
    }

    public List getOverlays() {
        // Returns a copy, so the event loops and prepareDraw are unaffected by overlays added or
        // removed while they iterate.
        return new LinkedList(mMapOfOverlay.values());
    }

    public boolean onDoubleTap(float mapX, float mapY) {
        // The first overlay in sort order that returns true consumes the event and the rest never
        // see it; every handler below follows this rule.
        Iterator i = getOverlays().iterator();
        while (i.hasNext()) {
            Overlay o = (Overlay) i.next();
            if (o.onDoubleTap(mapX, mapY)) {
                return true;
            }
        }
        return false;
    }

    public boolean onDown(float mapX, float mapY) {
        Iterator i = getOverlays().iterator();
        while (i.hasNext()) {
            Overlay o = (Overlay) i.next();
            if (o.onDown(mapX, mapY)){
                return true;
            }
        }
        return false;
    }

    public boolean onLongPress(float x, float y) {
        Iterator i = getOverlays().iterator();
        while (i.hasNext()) {
            Overlay o = (Overlay) i.next();
        if (o.onLongPress(x, y)){
                return true;
            }

        }
        return false;
    }


    public boolean onScroll(float distanceX, float distanceY, float x, float y) {
        Iterator i = getOverlays().iterator();
        while (i.hasNext()) {
            Overlay o = (Overlay) i.next();
            if (o.onScroll(distanceX, distanceY, x, y)){
                return true;
            }
        }
        return false;
    }

    public boolean onSingleTapUp(float mapX, float mapY) {
        Iterator i = getOverlays().iterator();
        while (i.hasNext()) {
            Overlay o = (Overlay) i.next();
            if (o.onSingleTapUp(mapX, mapY)) {
                return true;
            }
        }
        return false;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        Iterator i = getOverlays().iterator();
        while (i.hasNext()) {
            Overlay o = (Overlay) i.next();
            if (o.onTouchEvent(ev)) {
                return true;
            }
        }
        return false;
    }

    public boolean onTrackballEvent(MotionEvent ev) {
        Iterator i = getOverlays().iterator();
        while (i.hasNext()) {
            Overlay o = (Overlay) i.next();
            if (o.onTrackballEvent(ev)) {
                return true;
            }
        }
        return false;
    }

    public boolean onUp(float x, float y) {
        Iterator i = getOverlays().iterator();
        while (i.hasNext()) {
            Overlay o = (Overlay) i.next();
            if (o.onUp(x, y)){
                return true;
            }
        }
        return false;
    }

    public Map prepareDraw() {
        // Items are HashMap keys, so an item equal to one already collected keeps only the later
        // overlay's renderer; the map has no order, and callers sort the keys.
        Map map = new HashMap();
        Iterator i = getOverlays().iterator();
        while (i.hasNext()) {
            Overlay overlay = (Overlay) i.next();
            List items = overlay.prepareDraw();
            Iterator j = items.iterator();
            while (j.hasNext()) {
                OverlayItem item = (OverlayItem) j.next();
                map.put(item, overlay.getIRender());
            }
        }
        return map;
    }

    public void removeOverlay(Overlay overlay) {
        mMapOfOverlay.remove(overlay.getId());
    }

    public void resume() {
        // Expects the location overlay installed by the constructor to still be registered.
        getMyLocation().start();
    }

    public Map sortByValue(Map ots) {
        // Relies on Overlay being Comparable; Collections.sort is stable, so equal overlays keep
        // their previous relative order.
        List _overlays = new ArrayList(ots.values());
        Collections.sort(_overlays);
        Map _ots = new LinkedHashMap();
        for (Object _overlay : _overlays) {
            Overlay overlay = (Overlay) _overlay;
            _ots.put(overlay.getId(), overlay);
        }
        return _ots;
    }
}
