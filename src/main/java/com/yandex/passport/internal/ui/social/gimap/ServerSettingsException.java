/*
 * Server response error that also carries the IMAP and SMTP settings and the mail provider it
 * relates to, so code that catches it can read them from fields instead of parsing the message.
 * ServerPair groups the two ServerSettings, and each ServerSettings holds a host, a port and an
 * SSL flag in final fields.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.network.error.ServerResponseException;

public final class ServerSettingsException extends ServerResponseException {

    @NonNull
    public final ServerPair settings;

    @NonNull
    public final MailProvider provider;

    public ServerSettingsException(@NonNull String message, @NonNull ServerPair settings,
                                   @NonNull MailProvider provider) {
        super(message);
        this.settings = settings;
        this.provider = provider;
    }

    public static final class ServerPair {

        @NonNull
        public final ServerSettings imap;

        @NonNull
        public final ServerSettings smtp;

        public ServerPair(@NonNull ServerSettings imap, @NonNull ServerSettings smtp) {
            this.imap = imap;
            this.smtp = smtp;
        }
    }

    public static final class ServerSettings {

        @NonNull
        public final String host;

        /**
         * Stored exactly as passed in, with no range check on the port number.
         */
        public final int port;

        public final boolean ssl;

        public ServerSettings(@NonNull String host, int port, boolean ssl) {
            this.host = host;
            this.port = port;
            this.ssl = ssl;
        }
    }
}
