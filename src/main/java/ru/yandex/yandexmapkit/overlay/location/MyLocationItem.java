/*
 * Map marker for one location fix. It holds an accuracy radius, speed, bearing, time, a validity
 * flag and a type code, where GPS is 1 and LBS is 2 and the overlay treats type 3 as the accuracy
 * circle. Radius and validity are package-private and type is protected, so only this package and
 * subclasses can change them.
 */
package ru.yandex.yandexmapkit.overlay.location;

import android.graphics.drawable.Drawable;

import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;

public class MyLocationItem extends OverlayItem {
  /**
   * Accuracy radius that the overlay turns into pixels for type-3 items in prepareDraw.
   */
  private int radius = 0;
  private float speed = 0f;
  public static final int LBS = 2;
  public static final int GPS = 1;
  private long time;
  private float bearing = 0f;
  private boolean valid = false;
  private int type;

  public MyLocationItem(GeoPoint point, Drawable myLocationMarker) {
    super(point, myLocationMarker);
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  void setRadius(int radius) {
    this.radius = radius;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setBearing(float bearing) {
    this.bearing = bearing;
  }

  protected void setType(int type) {
    this.type = type;
  }


  void setValid(boolean valid) {
    this.valid = valid;
  }

  public boolean isValid() {
    return valid;
  }

  public float getBearing() {
    return bearing;
  }

  public int getRadius() {
    return radius;
  }

  public float getSpeed() {
    return speed;
  }

  public long getTime() {
    return time;
  }

  public int getType() {
    return type;
  }

}
