/*
 * Reads the uuid and device_id values from a startup XML response, each from the first text node
 * of the first element with that tag. A missing tag leaves its field null, and if XMLUtil.parse
 * returns null the object comes back empty. Any exception while parsing or reading makes parse
 * return null instead.
 */
package ru.yandex.yandexbus.model;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import ru.yandex.yandexbus.utils.util.XMLUtil;

public class StartupResponse {
    public String uuid;
    public String deviceId;

    public static StartupResponse parse(InputStream instream) {
        StartupResponse startupResponse = new StartupResponse();
        Document document;
        try {
            document = XMLUtil.parse(instream);
            if (document != null) {
                NodeList nodeList = document.getElementsByTagName("uuid");
                if (nodeList != null && nodeList.getLength() > 0) {
                    startupResponse.uuid = nodeList.item(0).getChildNodes().item(0).
                            getNodeValue();
                }
                NodeList deviceIds = document.getElementsByTagName("device_id");
                if (deviceIds != null && deviceIds.getLength() > 0) {
                    startupResponse.deviceId = deviceIds.item(0).getChildNodes().item(0).
                            getNodeValue();
                }
            }
        } catch (Exception e) {
            startupResponse = null;
        }
        return startupResponse;
    }

}
