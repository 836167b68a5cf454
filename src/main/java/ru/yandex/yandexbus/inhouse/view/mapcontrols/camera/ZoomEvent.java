/*
 * The two zoom directions emitted by the camera view's zoomEvents stream.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.camera;

public enum ZoomEvent { ZOOM_IN, ZOOM_OUT }
