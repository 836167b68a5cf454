/*
 * Two layout presets for the zoom and location group, each pairing an int level with an optional
 * top-margin dimension resource.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.camera;

import ru.yandex.yandexbus.R;

public enum ZoomLocationGroupParams {
    DEFAULT(21, null),
    CARD_OPENED(53, R.dimen.map_controls_top_margin);

    public final int zoomLevel;
    /**
     * Null for DEFAULT, where no margin resource is given.
     */
    public final Integer topMarginRes;

    ZoomLocationGroupParams(int zoomLevel, Integer topMarginRes) {
        this.zoomLevel = zoomLevel;
        this.topMarginRes = topMarginRes;
    }
}
