/*
 * Classpath roots and file names of the certificate resources loaded into the pinned and blacklist
 * containers.
 */
package com.yandex.sslpinning.core;

public class CertificateRegistry {

    public static final String BLACKLIST_ROOT = "/certs/blacklist/";

    public static final String PINNED_ROOT = "/certs/pinned/";

    public static final String[] PINNED_NAMES = new String[]{"Certum Level IV CA.cer", "CLASS 2 KEYNECTIS CA.cer"};

    /**
     * Empty, so the blacklist container loads no certificates.
     */
    public static final String[] BLACKLIST_NAMES = new String[]{};

    private CertificateRegistry() {
    }

}
