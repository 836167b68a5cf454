package com.yandex.promolib.utils;

import android.support.annotation.NonNull;

import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.campaign.Campaign;
import com.yandex.promolib.campaign.Restriction;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * {@code Document}, {@code Elements} and {@code Node}s works with xml
 */
public final class XmlUtils {

    private static final String TAG = XmlUtils.class.getSimpleName();

    public static final String YPL_XML_TAG_UUID = "uuid";

    private static final String YPL_XML_TAG_CAMPAIGN = "campaign";
    private static final String YPL_XML_ATTRIBUTE_CAMPAIGN_ID = "id";
    private static final String YPL_XML_TAG_PRIORITY = "priority";
    private static final String YPL_XML_TAG_EXPOSURES = "max_exposures";
    private static final String YPL_XML_TAG_BANNER = "banner";
    private static final String YPL_XML_ATTRIBUTE_BANNER_TYPE = "type";
    private static final String YPL_XML_ATTRIBUTE_BANNER_POSITION = "position";
    private static final String YPL_XML_ATTRIBUTE_BANNER_TIMEOUT = "timeout";
    private static final String YPL_XML_TAG_TITLE = "title";
    private static final String YPL_XML_TAG_TEXT = "text";
    private static final String YPL_XML_TAG_IMAGE = "image";
    private static final String YPL_XML_TAG_ICON = "icon";
    private static final String YPL_XML_TAG_SERP_POSITION = "serp_position";
    private static final String YPL_XML_TAG_CONFIRM_BTN = "confirm_button_caption";
    private static final String YPL_XML_ATTRIBUTE_CONFIRM_BTN_POSITION = "position";
    private static final String YPL_XML_TAG_CANCEL_BTN = "cancel_button_caption";
    private static final String YPL_XML_TAG_HOST = "host";
    private static final String YPL_XML_ATTRIBUTE_HOST_TYPE = "type";
    private static final String YPL_XML_ATTRIBUTE_VALUE_HOST_TYPE_REPORT = "report";
    private static final String YPL_XML_ATTRIBUTE_VALUE_HOST_TYPE_BANNER = "banner";
    private static final String YPL_XML_TAG_HREF = "href";
    private static final String YPL_XML_TAG_SHOW_CONDITIONS = "show_conditions";
    private static final String YPL_XML_TAG_HIDE_CONDITIONS = "hide_conditions";
    private static final String YPL_XML_TAG_APP_INSTALLED = "package_installed";
    private static final String YPL_XML_TAG_HOST_REPORT = "report";
    private static final String YPL_XML_TAG_HOST_BANNER = "banner";
    private static final String YPL_XML_TAG_SHOW_CANCEL_BUTTON = "show_cancel_button";
    private static final String YPL_XML_TAG_SHOW_CONTINUE_BUTTON = "show_continue_button";
    private static final String YPL_XML_TAG_SHOW_ON_FIRST_RUN = "show_on_first_run";
    private static final String YPL_XML_ATTRIBUTE_APP_VERSION_MIN = "version_min";
    private static final String YPL_XML_ATTRIBUTE_APP_VERSION_MAX = "version_max";

    /** Restrict default constructor */
    private XmlUtils() {
    }

    /**
     * Gets {@code Document} instance from string xml
     * 
     * @param xml
     *            xml String
     * @return {@code Document} instance
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     */
    public static final Document documentByXml(String xml) throws IOException, SAXException,
            ParserConfigurationException {
        DocumentBuilder dbBuilder;

        // DocumentBuilderFactory - Defines a factory API that enables applications to obtain a parser
        // that produces DOM object trees from XML documents.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // document type declarations are refused so no external entities get resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // the platform parser does not support this feature
        }
        dbBuilder = factory.newDocumentBuilder();

        InputSource is = new InputSource(new StringReader(xml));
        return dbBuilder.parse(is);
    }

    /**
     * Creates an instance of {@code Document} class from xml bytes. The platform
     * default charset is used for decoding.
     * 
     * @param xml
     *            xml bytes
     * @return {@code Document} instance
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     */
    public static final Document documentByXml(byte[] xml) throws IOException, SAXException,
            ParserConfigurationException {
        // The platform default charset is used. Non-ASCII content may decode differently across
        // devices.
        return documentByXml(new String(xml));
    }

    /**
     * Gets int value from {@code ELEMENT}'s ATTRIBUTE
     * 
     * @param elem
     *            {@code ELEMENT}
     * @param attributeName
     *            attribute name
     * @return {@code Integer} from native {@code Integer}
     */
    public static final Integer getIntAttributeValue(Element elem, String attributeName) {
        Integer i = null;
        // getAttribute returns "" for a missing attribute, so both a missing and a non-numeric
        // value give null.
        if (elem.getAttribute(attributeName).length() != 0) {
            try {
                i = Integer.parseInt(elem.getAttribute(attributeName));
            } catch (NumberFormatException e) {

            }
        }
        return i;
    }

    /**
     * Gets native {@code int} value from {@code ELEMENT}
     * 
     * @param elem
     *            {@code ELEMENT}
     * @param key
     *            XML tag name
     * @return {@code Integer} from native {@code Integer}
     */
    public static final Integer getIntValue(Element elem, String key) {
        Integer i = null;
        try {
            // A missing tag gives null text, and parseInt(null) throws NumberFormatException,
            // which yields null here.
            i = Integer.parseInt(getTextValue(elem, key));
        } catch (NumberFormatException e) {

        }

        return i;
    }

    /**
     * Gets {@code String} value from {@code ELEMENT}'s ATTRIBUTE
     * 
     * @param elem
     *            {@code ELEMENT}
     * @param attributeName
     *            attribute name
     * @return {@code String} value from {@code ELEMENT}'s ATTRIBUTE
     */
    public static final String getTextAttributeValue(Element elem, String attributeName) {
        return (elem.getAttribute(attributeName).length() == 0 ? null : elem.getAttribute(attributeName));
    }

    /**
     * 
     * @param elem
     *            {@code ELEMENT}
     * @param tagName
     *            XML tag name
     * @param attributeName
     *            attribute name
     * @return {@code String} value from child of {@code elem} associated with present
     *         attribute
     */
    public static final String getTextAttributeValue(Element elem, String tagName, String attributeName) {

        NodeList nl = elem.getElementsByTagName(tagName);

        // getElementsByTagName searches all descendants, not only direct children, so the first
        // match in document order wins.
        if (nl != null && nl.getLength() > 0) {
            return getTextAttributeValue((Element) nl.item(0), attributeName);
        }

        return null;
    }

    /**
     * Gets {@code String} text value of the first child {@code ELEMENT} with given tag
     * 
     * @param elem
     * @param tagName
     *            XML tag name
     * @return {@code String}
     */
    public static final String getTextValue(Element elem, String tagName) {
        String textVal = null;
        NodeList nl = elem.getElementsByTagName(tagName);

        if (nl != null && nl.getLength() > 0) {
            // An empty element has no child, and this throws a NullPointerException that callers
            // catch.
            textVal = ((Element) nl.item(0)).getFirstChild().getNodeValue();
        }

        return textVal;
    }

    /**
     * Creates {@code List} of {@code Campaign}s from XML response string
     * 
     * @param xml
     *            xml-tagged String
     * @return {@code List} of {@code Campaign}s
     */
    public static final List<Campaign> loadListOfCampaigns(String xml) {
        List<Campaign> ads = new ArrayList<>();

        try {

            // Any failure, including a single malformed campaign, discards every campaign and
            // returns an empty list.
            Document dom = documentByXml(xml);

            NodeList nl = dom.getElementsByTagName(YPL_XML_TAG_CAMPAIGN);

            if (nl != null && nl.getLength() > 0) {
                for (int i = 0; i < nl.getLength(); i++) {
                    // Campaign tags nested at any depth are matched too.
                    Element campaign = (Element) nl.item(i);
                    Campaign ad = new Campaign();

                    /**
                     * required attributes
                     */
                    ad.setIfNotNullID(campaign.getAttribute(YPL_XML_ATTRIBUTE_CAMPAIGN_ID));

                    /**
                     * optional next
                     */
                    ad.setIfNotNullPriority(getIntValue(campaign, YPL_XML_TAG_PRIORITY));

                    ad.setIfNotNullExposures(getIntValue(campaign, YPL_XML_TAG_EXPOSURES));

                    /**
                     * Restrictions are parsed as a part of campaign and belong to it.
                     */
                    ad.setRestrictions(parseRestrictions(campaign));

                    ad.setBanner(parseBanner(campaign));

                    ads.add(ad);
                }
            }
        } catch (Exception e) {
            ads = new ArrayList<>();
        }

        return ads;
    }

    /**
     * Creates {@code List} of {@code Campaign}s from XML response byte-array
     * 
     * The platform default charset is used.
     * 
     * @param xml
     *            xml bytes
     * @return {@code List} of {@code Campaign}s
     */
    public static final List<Campaign> loadListOfCampaigns(byte[] xml) {
        return loadListOfCampaigns(new String(xml));
    }

    /**
     * Parse one banner of a campaign
     * 
     * @param nl
     * @return
     */
    private static Banner parseBanner(Element nl) {
        Banner banner = null;

        try {
            NodeList nodeLst = nl.getElementsByTagName(YPL_XML_TAG_BANNER);
            if (nodeLst == null || nodeLst.getLength() <= 0) {
                // A campaign without a banner tag gets a null banner.
                return banner;
            }

            banner = new Banner();

            Element el = (Element) nodeLst.item(0);

            banner.setIfNotNullType(el.getAttribute(YPL_XML_ATTRIBUTE_BANNER_TYPE));
            banner.setIfNotNullPosition(el.getAttribute(YPL_XML_ATTRIBUTE_BANNER_POSITION));
            banner.setIfNotNullTimeOutSec(getIntAttributeValue(el, YPL_XML_ATTRIBUTE_BANNER_TIMEOUT));
            banner.setIfNotNullHrefUrl(getTextValue(el, YPL_XML_TAG_HREF));
            banner.setIfNotNullImageUrl(getTextValue(el, YPL_XML_TAG_IMAGE));
            banner.setIfNotNullIconUrl(getTextValue(el, YPL_XML_TAG_ICON));

            // Captions are parsed before interstitial flags. An exception in captions means the
            // flags are never set.
            parseCaptionsData(banner, el);

            parseInterstitialData(banner, el);

        } catch (Exception e) {
            // the banner keeps the data parsed so far
        }

        return banner;
    }

    private static void parseCaptionsData(Banner banner, Element el) {

        /**
         * Optional captions has no sense in display-banner but needed for interstitial
         */
        banner.setIfNotNullTitle(getTextValue(el, YPL_XML_TAG_TITLE));
        banner.setIfNotNullText(getTextValue(el, YPL_XML_TAG_TEXT));
        banner.setIfNotNullSerpPosition(getIntValue(el, YPL_XML_TAG_SERP_POSITION));
        banner.setIfNotNullConfirmBtnCaption(getTextValue(el, YPL_XML_TAG_CONFIRM_BTN));
        banner.setIfNotNullConfirmBtnPosition(getTextAttributeValue(el, YPL_XML_TAG_CONFIRM_BTN,
                YPL_XML_ATTRIBUTE_CONFIRM_BTN_POSITION));
        banner.setIfNotNullCancelBtnCaption(getTextValue(el, YPL_XML_TAG_CANCEL_BTN));

    }

    private static void parseInterstitialData(Banner banner, Element el) {

        /**
         * Flags are given as integers, only 1 means true
         */
        banner.setShowBtnSkipInterstitial(toBool(getIntValue(el, YPL_XML_TAG_SHOW_CONTINUE_BUTTON)));
        banner.setShowBtnCancelInterstitial(toBool(getIntValue(el, YPL_XML_TAG_SHOW_CANCEL_BUTTON)));
        banner.setShowOnFirstSession(toBool(getIntValue(el, YPL_XML_TAG_SHOW_ON_FIRST_RUN)));

    }

    @NonNull
    private static Restriction parseRestriction(int appInstalledStatus, Element node) {
        Restriction res = new Restriction();

        // A package_installed element with no text throws a NullPointerException here.
        res.setIfNotNullAppInstalled(node.getFirstChild().getNodeValue());

        /** attribute values are set to NULL if not present */
        res.setIfNotNullMinVersion(getIntAttributeValue(node, YPL_XML_ATTRIBUTE_APP_VERSION_MIN));
        res.setIfNotNullMaxVersion(getIntAttributeValue(node, YPL_XML_ATTRIBUTE_APP_VERSION_MAX));

        // Index 0 comes from hide_conditions and anything else from show_conditions. See the loop
        // order in parseRestrictions.
        res.setAppStatus(appInstalledStatus == 0 ? Restriction.AppStatus.HIDE_IF_INSTALLED
                : Restriction.AppStatus.SHOW_ONLY_IF_INSTALLED);

        return res;
    }

    @NonNull
    private static List<Restriction> parseRestrictions(Element nl) {

        List<Restriction> res = new ArrayList<>();

        NodeList rl = null;
        // i == 0 reads hide_conditions and i == 1 reads show_conditions. That index becomes the
        // app status in parseRestriction.
        for (int i = 0; i < 2; i++) {
            rl = nl.getElementsByTagName(i == 0 ? YPL_XML_TAG_HIDE_CONDITIONS : YPL_XML_TAG_SHOW_CONDITIONS);
            if (rl == null || rl.getLength() == 0) {
                continue;
            }

            // Only the first conditions block of each kind is used.
            Element rll = (Element) rl.item(0);

            rl = rll.getElementsByTagName(YPL_XML_TAG_APP_INSTALLED);

            if (rl == null || rl.getLength() <= 0) {
                continue;
            }

            for (int ri = 0; ri < rl.getLength(); ri++) {
                Element rElem = (Element) rl.item(ri);
                res.add(parseRestriction(i, rElem));
            }
        }
        return res;
    }

    private static boolean toBool(Integer i) {
        return i != null && i == 1;
    }

    public static final String verifyUUID(byte[] xml) {
        Document dom = null;

        try {
            dom = documentByXml(xml);
        } catch (Exception e) {
            return null;
        }

        NodeList nl = dom.getElementsByTagName(YPL_XML_TAG_UUID);
        // Exactly one uuid tag is required. Zero or several give null.
        if (1 == nl.getLength() && nl.item(0).getFirstChild() != null) {
            return nl.item(0).getFirstChild().getNodeValue();
        }
        return null;
    }

}
