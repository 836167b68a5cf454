/*
 * Holds one geocoding result: title, subtitle, object kind, zoom id, geographic point and screen
 * point. Setters fill it in and getters read the fields back. getDisplayName joins subtitle and
 * title into one label.
 */
package ru.yandex.yandexmapkit.map;

import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.Point;

public class GeoCode
{
  /**
   * Possible values for kind. setKind does not check against this list, so any string can be
   * stored.
   */
  public static final String OBJECT_KIND_AREA = "area";
  public static final String OBJECT_KIND_BRIDGE = "bridge";
  public static final String OBJECT_KIND_CEMETERY = "cemetery";
  public static final String OBJECT_KIND_COUNTRY = "country";
  public static final String OBJECT_KIND_DISTRICT = "district";
  public static final String OBJECT_KIND_HOUSE = "house";
  public static final String OBJECT_KIND_HYDRO = "hydro";
  public static final String OBJECT_KIND_KM = "km";
  public static final String OBJECT_KIND_LOCALITY = "locality";
  public static final String OBJECT_KIND_METRO = "metro";
  public static final String OBJECT_KIND_OTHER = "other";
  public static final String OBJECT_KIND_PROVINCE = "province";
  public static final String OBJECT_KIND_RAILWAY = "railway";
  public static final String OBJECT_KIND_ROUTE = "route";
  public static final String OBJECT_KIND_STREET = "street";
  public static final String OBJECT_KIND_VEGETATION = "vegetation";
  private String title = null;
  private String subtitle = null;
  private String kind = null;
  private int zoomid;
  private GeoPoint geoPoint;
  private Point point;

  public void setZoomid(int zoomid)
  {
    this.zoomid = zoomid;
  }

  public void setKind(String kind) {
    this.kind = kind;
  }

  public void setGeoPoint(GeoPoint geoPoint) {
    this.geoPoint = geoPoint;
  }

  public void setPoint(Point point) {
    this.point = point;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  /**
   * Yields "subtitle, title" only when subtitle is non-null, non-empty and not equal to title,
   * otherwise just title. For example, subtitle "Moscow" with title "Tverskaya" gives "Moscow,
   * Tverskaya", while an equal or empty subtitle gives "Tverskaya". A null title is appended by
   * StringBuffer as the text "null".
   */
  public String getDisplayName() {
    StringBuffer name = new StringBuffer();
    if ((this.subtitle != null) && (!this.subtitle.equals("")) && (!this.subtitle.equals(this.title)))
    {
      name.append(this.subtitle).append(", ");
    }
    name.append(this.title);
    return name.toString();
  }

  public GeoPoint getGeoPoint() {
    return this.geoPoint;
  }

  public String getKind() {
    return this.kind;
  }

  public Point getPoint() {
    return this.point;
  }

  public String getSubtitle() {
    return this.subtitle;
  }

  public String getTitle() {
    return this.title;
  }

  public int getZoomid() {
    return this.zoomid;
  }
}
