/*
 * Describes one map tile layer and converts lists of layers to and from a small XML document with
 * a map_layers root and one l element per layer. toXml writes the attributes that parseLayers
 * reads back, so a non-custom layer survives the round trip. parseStream sets up a namespace-aware
 * pull parser and hands it to parseLayers. Both parsing methods report failure by returning null
 * instead of throwing.
 */
package ru.yandex.yandexmapkit.map;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class MapLayer
{
  public String requestName;
  public int layerId;
  public String name;
  /**
   * A negative version means the layer had none; toXml then omits the ver attribute and
   * parseLayers yields -1 when ver is missing or not numeric.
   */
  public int version;
  public boolean isService;
  public int sizeInPixels;
  public boolean isAllowNightMode;
  /**
   * Not stored in the XML; every constructed layer starts with false, and layers marked custom are
   * left out by toXml.
   */
  public boolean isCustom;

  public MapLayer(String requestName, int layerId, String name, int version, boolean isService, int sizeInPixels, boolean isAllowNightMode)
  {
    this.requestName = requestName;
    this.layerId = layerId;
    this.name = name;
    this.version = version;
    this.isService = isService;
    this.sizeInPixels = sizeInPixels;
    this.isAllowNightMode = isAllowNightMode;
    this.isCustom = false;
  }

  /**
   * Writes each layer as a self-closing l element whose flags are written as "1" or "0". For
   * example, a service layer with id 5 and size 256 gives id="5", service="1" and
   * size_in_pixels="256".
   */
  public static String toXml(List<MapLayer> layers)
  {
    // An empty or null list gives null rather than a document with an empty root.
    if ((layers == null) || (layers.size() == 0)) {
      return null;
    }
    StringBuilder sb = new StringBuilder(100);
    sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    sb.append("<map_layers>");
    for (MapLayer layer : layers)
    {
      if (layer.isCustom) {
        continue;
      }
      sb.append("<l request=\"").append(layer.requestName + "\" ");
      sb.append("id=\"").append(layer.layerId + "\" ");
      sb.append("name=\"").append(layer.name + "\" ");

      // Keeps the -1 "no version" value out of the output, so parsing restores it through its
      // default.
      if (layer.version >= 0) {
        sb.append("ver=\"").append(layer.version + "\" ");
      }
      sb.append("service=\"").append((layer.isService ? "1" : "0") + "\" ");
      sb.append("size_in_pixels=\"").append(layer.sizeInPixels + "\" ");
      sb.append("allows_night_mode=\"").append((layer.isAllowNightMode ? "1" : "0") + "\" ");
      sb.append("/> ");
    }
    sb.append("</map_layers>");
    return sb.toString();
  }

  public static List parseStream(InputStream stream) {
    try {
      XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
      factory.setNamespaceAware(true);
      XmlPullParser xpp = factory.newPullParser();
      // A null encoding lets the pull parser detect the stream's encoding itself.
      xpp.setInput(stream, null);
      return parseLayers(xpp);
    }
    catch (Exception e) {
      new StringBuilder().append("Error while parse xml ").append(e).append("").toString();
    }
    return null;
  }

  /**
   * Walks parser events until END_DOCUMENT (1), reacting to START_TAG (2) and END_TAG (3). A layer
   * is built on an l start tag only while inside map_layers, and it is added to the list on the
   * matching l end tag. Any exception outside a single layer makes the whole result null.
   */
  public static List<MapLayer> parseLayers(XmlPullParser parser) {
    try {
      int eventType = parser.getEventType();
      MapLayer layer = null;
      List<MapLayer> layers = new ArrayList();
      // 0 - outside map_layers, 1 - inside map_layers, 2 - inside a layer tag
      int state = 0;
      while (eventType != 1) {
        if (eventType == 2) {
          String tagName = parser.getName();
          if ("map_layers".equals(tagName))
            state = 1;
          else if ((state == 1) && ("l".equals(tagName)))
          {
            try {
              String requestName = parser.getAttributeValue(null, "request");
              // id is the one required attribute: a missing or non-numeric id throws and is caught
              // below, so no new layer is built for that tag.
              int id = Integer.parseInt(parser.getAttributeValue(null, "id"));
              String name = parser.getAttributeValue(null, "name");

              // Optional attributes fall back to defaults when missing or not numeric, since
              // Integer.parseInt throws NumberFormatException on null too. The defaults are
              // version -1, service false, size 128 and night mode allowed.
              int version = -1;
              try {
                version = Integer.parseInt(parser.getAttributeValue(null, "ver"));
              }
              catch (NumberFormatException versionException)
              {
              }
              boolean service = false;
              try {
                service = Integer.parseInt(parser.getAttributeValue(null, "service")) == 1;
              }
              catch (NumberFormatException serviceException)
              {
              }
              int size = 128;
              try {
                size = Integer.parseInt(parser.getAttributeValue(null, "size_in_pixels"));
              }
              catch (NumberFormatException sizeException)
              {
              }
              boolean allowsNightMode = true;
              String s1 = parser.getAttributeValue(null, "allows_night_mode");
              if (s1 != null) {
                // Matching ignores case. Only "no" or "0" turns night mode off; any other value,
                // including unknown ones, leaves it on.
                if (("no".equals(s1.toLowerCase())) || ("0".equals(s1.toLowerCase())))
                  allowsNightMode = false;
                else if ("yes".equals(s1.toLowerCase()))
                  allowsNightMode = true;
                else if ("1".equals(s1.toLowerCase())) {
                  allowsNightMode = true;
                }
              }
              layer = new MapLayer(requestName, id, name, version, service, size, allowsNightMode);
              state = 2;
            }
            catch (Exception e) {
              new StringBuilder().append("can't parse map layers tag layer").append(e).append("").toString();
              state = 2;
            }
          }
        }
        else if ((eventType == 3) && ("l".equals(parser.getName())) && (layer != null)) {
          layers.add(layer);
          // Returning to state 1 lets the next l sibling inside map_layers be parsed.
          state = 1;
        }
        eventType = parser.next();
      }
      return layers;
    }
    catch (Exception e)
    {
    	new StringBuilder().append("Error while parse xml ").append(e).append("").toString();
    }
    return null;
  }
}
