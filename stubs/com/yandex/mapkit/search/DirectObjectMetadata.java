// Stand-in of the map SDK (MapKit): a sponsored result; the data has none.
package com.yandex.mapkit.search;

public class DirectObjectMetadata {
    private final ContactInfo contactInfo;

    public DirectObjectMetadata(ContactInfo contactInfo) { this.contactInfo = contactInfo; }
    public ContactInfo getContactInfo() { return contactInfo; }

    public static class ContactInfo {
        private final String address;

        public ContactInfo(String address) { this.address = address; }
        public String getAddress() { return address; }
    }
}
