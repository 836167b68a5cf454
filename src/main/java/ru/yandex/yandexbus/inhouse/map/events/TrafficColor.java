/*
 * Three traffic colour levels: red, yellow and green.
 */
package ru.yandex.yandexbus.inhouse.map.events;

public enum TrafficColor {
    RED,
    YELLOW,
    GREEN
}
