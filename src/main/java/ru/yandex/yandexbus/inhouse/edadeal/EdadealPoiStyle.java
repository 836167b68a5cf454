/*
 * Maps each chain's pin style to the drawable resource for its selected map pin.
 */
package ru.yandex.yandexbus.inhouse.edadeal;

import android.support.annotation.DrawableRes;

import ru.yandex.yandexbus.R;

public enum EdadealPoiStyle {

    MAGNOLIA(R.drawable.poi_select_magnolia),
    PYATEROCHKA(R.drawable.poi_select_paterochka),
    MAGNIT(R.drawable.poi_select_magnit),
    DIKSI(R.drawable.poi_select_diksi),
    PEREKRESTOK(R.drawable.poi_select_perekrestok);

    /**
     * A resource id from R.drawable; the annotation lets lint reject ids that are not drawables.
     */
    @DrawableRes
    public final int poiDrawable;

    EdadealPoiStyle(int selecetedPoi) {
        this.poiDrawable = selecetedPoi;
    }
}
