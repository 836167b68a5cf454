/*
 * Mutable holder for a link's type, uri, title and description.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject;

import com.yandex.mapkit.search.LinkType;

public class LinkItem {
    public LinkType type;
    public String uri;
    public String title;
    public String description;
}
