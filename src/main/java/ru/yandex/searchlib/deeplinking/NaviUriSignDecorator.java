/*
 * Adds a fixed "client" parameter and an RSA signature to a URI; NaviTrafficLaunchStep uses the
 * shared INSTANCE to sign navigator links. The signature is SHA256withRSA over the URI string
 * taken after "client" is appended, Base64-encoded without line breaks, and left out when signing
 * fails.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

import ru.yandex.searchlib.util.Log;

class NaviUriSignDecorator implements UrlDecorator {

    // Base64-encoded PKCS#8 private key, stored in chunks
    private static final byte[][] keyParts = {
            "PrivateKeyPlaceholder000".getBytes()
    };

    static final UrlDecorator INSTANCE = new NaviUriSignDecorator();

    private NaviUriSignDecorator() {
    }

    @Override
    public final Uri decorate(@Nullable Uri uri) {
        // A null URI passes through as null; otherwise the builder overload does the work on a
        // copy built from the URI.
        if (uri == null) {
            return null;
        }
        Uri.Builder builder = uri.buildUpon();
        decorate(builder);
        return builder.build();
    }

    @Override
    public final Uri.Builder decorate(@NonNull Uri.Builder uriBuilder) {
        uriBuilder.appendQueryParameter("client", "008");
        // Signing the builder's string at this point covers every parameter added so far,
        // including "client", but not the signature itself; anything appended later is not
        // covered.
        final String signature = signUrl(uriBuilder.toString());
        if (signature != null) {
            uriBuilder.appendQueryParameter("signature", signature);
        }
        return uriBuilder;
    }

    @Nullable
    private static String signData(@NonNull String url, @NonNull byte[] privateKey) {
        try {
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            final Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign((keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateKey))));
            signature.update(url.getBytes());
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.errorWithThrowable("[SL:NaviUriSigner]", "Signature generation failed!", e);
        }
        return null;
    }

    @Nullable
    private static String signUrl(@NonNull String url) {
        // The key is stored in chunks, which are joined into one buffer before Base64 decoding.
        int decodedKeySize = 0;
        for (byte[] keyPart : keyParts) {
            decodedKeySize += keyPart.length;
        }
        final byte[] encodedKey = new byte[decodedKeySize];
        int copied = 0;
        for (byte[] keyPart : keyParts) {
            System.arraycopy(keyPart, 0, encodedKey, copied, keyPart.length);
            copied += keyPart.length;
        }

        // Both the encoded and decoded key buffers are zero-filled in finally blocks, so they are
        // wiped even when decoding or signing throws.
        final byte[] decodedKey;
        try {
            decodedKey = Base64.decode(encodedKey, Base64.DEFAULT);
        } finally {
            Arrays.fill(encodedKey, (byte) 0);
        }
        try {
            return signData(url, decodedKey);
        } finally {
            Arrays.fill(decodedKey, (byte) 0);
        }
    }
}
