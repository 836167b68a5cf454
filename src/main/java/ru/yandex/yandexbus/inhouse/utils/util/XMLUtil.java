/*
 * Parses an input stream into a DOM Document using one lazily created static factory that disables
 * external general and parameter entities where the parser allows. A null stream, a failed builder
 * or any parse exception yields null instead of throwing.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class XMLUtil {
    private static DocumentBuilderFactory factory;

    private static DocumentBuilder createDocumentBuilder() {
        if (factory == null) {
            factory = DocumentBuilderFactory.newInstance();
            try {
                // If the first setFeature throws, the second is skipped and the factory is kept
                // anyway. The ignored exception leaves that entity setting at the parser's
                // default.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {/* feature not supported by this parser */}
        }
        DocumentBuilder builder = null;
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {/*NOP*/}
        return builder;
    }

    public static Document parseDocument(InputStream is) {
        DocumentBuilder builder = createDocumentBuilder();
        Document document = null;
        if (builder != null && is != null) {
            try {
                document = builder.parse(is);
            } catch (Exception e) {/* NOP */}
        }
        return document;
    }
}
