package ru.yandex.yandexmapkit.overlay.drag;

/**
 * Told of the drags of a DragAndDropOverlay; while one is set, a tap on a dragable item toggles no
 * balloon.
 */
public interface DragListener {
}
