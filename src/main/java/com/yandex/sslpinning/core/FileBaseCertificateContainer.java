/*
 * Certificate set filled at construction from classpath resources, one per name joined to the base
 * path.
 */
package com.yandex.sslpinning.core;

import java.security.cert.X509Certificate;

public class FileBaseCertificateContainer extends BaseCertificateContainer {

    public FileBaseCertificateContainer(String basePath, String[] certsPath) {
        for (String certPath : certsPath) {
            // Any resource that cannot be read or parsed makes the constructor throw a
            // RuntimeException.
            X509Certificate certificate = CertificateUtil.readCertificate(getClass().getResourceAsStream(basePath + certPath));
            add(certificate);
        }
    }

}
