/*
 * Holds one geometry record with a type, a list of map points, an integer duration and a time
 * string, and has no behaviour of its own.
 */
package ru.yandex.yandexbus.model;

import com.yandex.mapkit.geometry.Point;

import java.io.Serializable;
import java.util.List;

public class Geometry implements Serializable {

	public String type;
	public List<Point> coordinates;
	public int duration;
	public String time;

	public Geometry() {
	}
}
