/*
 * A map gesture event: a message code plus the screen position where it happened. Scroll, zoom and
 * scale each have begin, move and end codes (1–3, 4–6, 7–9), long press is 10 and 0 is empty.
 */
package ru.yandex.yandexmapkit.map;

public class MapEvent
{
  public static final int MSG_EMPTY = 0;
  public static final int MSG_LONG_PRESS = 10;
  public static final int MSG_SCALE_BEGIN = 7;
  public static final int MSG_SCALE_END = 9;
  public static final int MSG_SCALE_MOVE = 8;
  public static final int MSG_SCROLL_BEGIN = 1;
  public static final int MSG_SCROLL_END = 3;
  public static final int MSG_SCROLL_MOVE = 2;
  public static final int MSG_ZOOM_BEGIN = 4;
  public static final int MSG_ZOOM_END = 6;
  public static final int MSG_ZOOM_MOVE = 5;
  private final float posX;
  private final float posY;
  private int msg;

  public MapEvent(int msg)
  {
    // Events built without a position report x and y as 0.
    this(msg, 0.0F, 0.0F);
  }

  public MapEvent(int msg, float posX, float posY)
  {
    this.msg = msg;
    this.posX = posX;
    this.posY = posY;
  }

  public int getMsg() {
    return this.msg;
  }

  public float getX() {
    return this.posX;
  }

  public float getY() {
    return this.posY;
  }
}
