// Stand-in of the map SDK (MapKit): the kind of a phone number.
package com.yandex.mapkit.search;

public enum PhoneType { PHONE, FAX, PHONE_FAX }
