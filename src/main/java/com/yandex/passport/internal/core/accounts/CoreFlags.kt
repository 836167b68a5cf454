/*
 * Encrypts and decrypts token strings with AES in CFB mode, unless the app's signature check
 * passes, in which case both directions return the input unchanged. encrypt appends a one-byte
 * checksum, encrypts with a key loaded from or created in the storage helper, and Base64-encodes
 * the result. decrypt reverses these steps and verifies the checksum. The key and IV are generated
 * together once, stored as one Base64 string, and split again by CipherParams on every call.
 */
package com.yandex.passport.internal.core.accounts

import android.content.Context
import android.util.Base64
import com.yandex.passport.internal.db.AccountStorage
import com.yandex.passport.internal.properties.SignatureVerifier
import java.nio.charset.Charset
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CoreFlags(context: Context, private val preferencesHelper: AccountStorage) {
    // Tokens are kept unencrypted when the app's signature passes the check
    private val skipEncryption = SignatureVerifier
        .fromPackage(context.packageManager, context.packageName)
        .isTrusted()

    fun encrypt(rawToken: String?): String? {
        if (skipEncryption) return rawToken
        if (rawToken == null) return rawToken

        val rawTokenBytes = rawToken.toByteArray(CHARSET)
        val tokenBytes = rawTokenBytes.withChecksum()
        val cipherParams = loadOrCreateKey()

        return encryptAes(tokenBytes, cipherParams).toBase64()
    }

    @Throws(ChecksumMismatchException::class)
    fun decrypt(encryptedToken: String?): String? {
        if (skipEncryption) return encryptedToken
        if (encryptedToken == null) return encryptedToken

        // A string that is not valid Base64 is returned as is, so values stored without encryption
        // still read back.
        val encrypted = try {
            encryptedToken.fromBase64()
        } catch (e: IllegalArgumentException) {
            return encryptedToken
        }

        val cipherParams = loadOrCreateKey()
        val cipher = Cipher.getInstance("AES/CFB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, cipherParams.key, cipherParams.iv)
        val decryptedWithChecksum = cipher.doFinal(encrypted)

        // An empty result has no checksum byte at all, so it is rejected before slicing.
        if (decryptedWithChecksum.size == 0) throw ChecksumMismatchException()
        // Drops the final byte, which is the checksum added by withChecksum; for example, five
        // decrypted bytes give four token bytes.
        val decryptedBytes = decryptedWithChecksum.slice(0..decryptedWithChecksum.size - 2).toByteArray()
        if (decryptedBytes.checksum() != decryptedWithChecksum[decryptedWithChecksum.size - 1])
            throw ChecksumMismatchException()

        return String(decryptedBytes, CHARSET)
    }

    private fun encryptAes(plainText: ByteArray, cipherParams: CipherParams): ByteArray {
        val cipher = Cipher.getInstance("AES/CFB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, cipherParams.key, cipherParams.iv)
        val encrypted: ByteArray = cipher.doFinal(plainText)
        return encrypted
    }

    /**
     * With no stored key, it creates 16 key bytes followed by 16 IV bytes and saves them, so later
     * encrypt and decrypt calls reuse the same pair.
     */
    private fun loadOrCreateKey(): CipherParams {
        val key = preferencesHelper.masterTokenKey
        if (key != null) {
            return CipherParams(key.fromBase64())
        } else {
            val newKey = generateKey() + generateIv()
            preferencesHelper.masterTokenKey = newKey.toBase64()
            return CipherParams(newKey)
        }
    }

    private fun generateKey(): ByteArray {
        val keygen = KeyGenerator.getInstance("AES")
        keygen.init(128, SecureRandom.getInstance("SHA1PRNG"))
        val skey: SecretKey = keygen.generateKey()
        return skey.encoded
    }

    private fun generateIv(): ByteArray {
        val iv = ByteArray(16)
        SecureRandom.getInstance("SHA1PRNG").nextBytes(iv)
        return iv
    }

    /**
     * Adds the bytes read as unsigned values 0..255 and keeps the low byte of the sum; for
     * example, 0x01 and 0xFF sum to 256, giving 0.
     */
    private fun ByteArray.checksum(): Byte {
        return this.fold(0, { acc, byte -> acc + (byte.toInt() and 0xFF) }).toByte()
    }

    private fun ByteArray.withChecksum(): ByteArray {
        return this + this.checksum()
    }

    private fun ByteArray.toBase64(): String {
        // NO_WRAP keeps the output on one line, and fromBase64 decodes with the same flag.
        return Base64.encodeToString(this, Base64.NO_WRAP)
    }

    private fun String.fromBase64(): ByteArray {
        return Base64.decode(this, Base64.NO_WRAP)
    }

    /**
     * Bytes 0..15 become the AES-128 key and the remaining bytes the IV, matching the layout
     * written by loadOrCreateKey.
     */
    private class CipherParams(keyAndInitVectorBytes: ByteArray) {
        val key: SecretKeySpec = SecretKeySpec(keyAndInitVectorBytes.sliceArray(0..15), "AES")
        val iv: IvParameterSpec = IvParameterSpec(keyAndInitVectorBytes.sliceArray(16..keyAndInitVectorBytes.size - 1))
    }

    class ChecksumMismatchException : Exception("master token checksum validation failed")

    companion object {
        private val TAG = CoreFlags::class.java.simpleName
        private val CHARSET = Charsets.UTF_8
    }
}
