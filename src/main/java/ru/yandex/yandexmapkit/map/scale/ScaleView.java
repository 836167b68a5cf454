/*
 * Keeps a text label with the real-world length of the scale bar image, in meters or kilometers,
 * in step with the map. The constructor measures the bar's pixel width once. setMapController
 * registers the view as a map listener and computes the first label, and later map events
 * recompute it. The new text is applied through a runnable posted to the map view, only when it
 * differs from what is shown.
 */
package ru.yandex.yandexmapkit.map.scale;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.R;
import ru.yandex.yandexmapkit.map.MapEvent;
import ru.yandex.yandexmapkit.map.OnMapListener;
import ru.yandex.yandexmapkit.map.Tile;
import ru.yandex.yandexmapkit.utils.CoordConversion;


public class ScaleView extends TextView implements OnMapListener {
    private Context context;
    private MapController mapController;

    /**
     * Pixel width of the scale bar image, read once in the constructor.
     */
    private int scaleWidth;
    /**
     * Reused for every update and cleared with setLength(0).
     */
    public StringBuilder label = new StringBuilder(8);

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Resources res = context.getResources();
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ymk_scale);
        Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.ymk_scale, null);
        if (bmp.getConfig() == null || bmp.getConfig() != Bitmap.Config.RGB_565) {
            bmp = bmp.copy(Bitmap.Config.RGB_565, false);
        }
        this.scaleWidth = bmp.getWidth();
    }

    private void updateScale() {
        // Scales the pixel width by 2^(23 - zoom) before converting it to a distance at the map's
        // current Y, so each zoom step halves the distance; for example, width 100 at zoom 15
        // gives 100 * 256 = 25600. The power is cast to long, which drops any fraction it has at
        // fractional zooms.
        double distance = CoordConversion.getDistanceXY(((long) this.scaleWidth) * ((long) Math.pow(2.0d, 23.0f - this.mapController.getZoomCurrent())), this.mapController.getMapModel().getY());
        // When the render flag is set, the same bar covers half the distance.
        if (Tile.getRenderFlag()) {
            distance /= 2.0d;
        }
        this.label.setLength(0);
        // Rounding examples: 456.7 gives "450" in meters; 3456 gives "3,4" in kilometers, with one
        // truncated decimal after a comma; 45678 gives "45" in kilometers; 234567 gives 23
        // followed by "0", that is "230" in kilometers.
        if (distance < 1000.0d) {
            this.label.append(((int) (distance / 10.0d)) * 10);
            this.label.append(this.context.getString(R.string.ymk_meters_short));
        } else if (distance < 10000.0d) {
            this.label.append((int) (distance / 1000.0d));
            this.label.append(',').append((int) ((distance % 1000.0d) / 100.0d));
            this.label.append(this.context.getString(R.string.ymk_kilometers_short));
        } else if (distance < 100000.0d) {
            this.label.append((int) (distance / 1000.0d));
            this.label.append(this.context.getString(R.string.ymk_kilometers_short));
        } else {
            this.label.append((long) (distance / 10000.0d));
            this.label.append("0").append(this.context.getString(R.string.ymk_kilometers_short));
        }
        // Comparing with the displayed text avoids posting a refresh when the rounded label has
        // not changed.
        if (!this.label.toString().equals(getText().toString())) {
            this.mapController.getMapView().post(new ScaleViewRefresh(this));
        }
    }

    public void setMapController(MapController mapController) {
        this.mapController = mapController;
        // Registers before the first updateScale, so changes after this point keep the label
        // current.
        this.mapController.addMapListener(this);
        updateScale();
    }

    @Override
    public void onMapActionEvent(MapEvent event) {
        // Codes 1, 2 and 4 to 9 recompute the label, while 3 and any other code are ignored.
        switch (event.getMsg()) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                updateScale();
                return;
            case 3:
            default:
                return;
        }
    }
}
