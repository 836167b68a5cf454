/*
 * Three display states for the traffic jams control: on, off, or hidden.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols.traffic;

public enum JamsState {
    ON, OFF, INVISIBLE
}
