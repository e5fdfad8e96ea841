/*
 * Encrypts and decrypts short texts with an RSA public key that is read once from an X.509
 * certificate in the assets and then kept in a static field. Both public methods build a fresh
 * Cipher per call and never throw: any failure, from a missing asset to bad padding, comes back as
 * an empty string.
 */
package com.alretra.drone.alretraDrone.api;

import android.util.Base64;

import com.alretra.drone.utils.Utils;
import com.bridalor.application.AlretraApplication;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (the certificate in the app's assets, as RSAsecurity uses).
 * Values travel as a random prefix of the given length followed by Base64 of the RSA block:
 * encryptByPublic makes such a value for the server, decryptByPublic reads one the server
 * encrypted with its private key.
 */
public class RsaSecret {

    static final String CERT_ASSET = "rsacert.der";
    static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static PublicKey publicKey;

    /**
     * Synchronized, so concurrent first calls parse the certificate only once; a failed load
     * leaves the field null and the next call tries again.
     */
    static synchronized PublicKey publicKey() throws Exception {
        if (publicKey == null) {
            try (InputStream in = AlretraApplication.getApplication().getAssets().open(CERT_ASSET)) {
                publicKey = CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey();
            }
        }
        return publicKey;
    }

    /** The text the server encrypted; "" when the value is missing or can't be read. */
    public static String decryptByPublic(String value, int prefixLength) {
        // A value no longer than the prefix has no payload: with prefixLength 6, "abcdef" returns
        // "" while "abcdefQUJD" decodes "QUJD".
        if (value == null || value.length() <= prefixLength) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, publicKey());
            byte[] plain = cipher.doFinal(Base64.decode(value.substring(prefixLength), Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The text encrypted for the server, with a random prefix; "" on failure. */
    public static String encryptByPublic(String text, int prefixLength) {
        if (text == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey());
            // PKCS#1 v1.5 padding takes 11 bytes of the block, so UTF-8 text longer than the key
            // size minus 11 bytes makes doFinal throw and the method return "".
            byte[] block = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 on one line; a reader must strip exactly prefixLength
            // characters, as decryptByPublic does.
            return Utils.getRandomString(prefixLength) + Base64.encodeToString(block, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
