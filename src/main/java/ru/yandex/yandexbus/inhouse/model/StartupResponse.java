/*
 * Reads a startup reply from an XML stream into two strings, taking the text of the first uuid
 * element and the first device_id element. A stream that parses to no document yields an empty
 * holder with both fields null, while any exception during reading yields null, so callers must
 * handle both outcomes.
 */
package ru.yandex.yandexbus.inhouse.model;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import ru.yandex.yandexbus.inhouse.utils.util.XMLUtil;

public class StartupResponse {

    public String deviceId;

    public String uuid;

    public static StartupResponse parse(InputStream response) {
        StartupResponse startupResponse = new StartupResponse();
        try {
            Document document = XMLUtil.parseDocument(response);
            if(document == null) {
                return startupResponse;
            }

            NodeList subNode = document.getElementsByTagName("uuid");
            if(subNode != null && subNode.getLength() > 0){
                // An element with no child nodes makes item(0) return null, so an empty tag throws
                // here and the catch turns the whole parse into null.
                startupResponse.uuid = subNode.item(0).getChildNodes().item(0).getNodeValue();
            }
            subNode = document.getElementsByTagName("device_id");
            if(subNode != null && subNode.getLength() > 0){
                startupResponse.deviceId = subNode.item(0).getChildNodes().item(0).getNodeValue();
            }
        } catch (Exception ex) {
            // Partial results are discarded: even if uuid was already read, a failure on device_id
            // returns null.
            return null;
        }

        return startupResponse;
    }
}
