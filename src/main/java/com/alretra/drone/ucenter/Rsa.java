/*
 * Encrypts with the public key and decrypts with the private key of one lazily made RSA key pair,
 * using PKCS#1 padding and Base64 text. Also URL-encodes values for form bodies. Both crypto
 * methods log failures and return an empty string instead of throwing.
 */
package com.alretra.drone.ucenter;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;

/**
 * RSA for the user-centre fields that are kept or sent encrypted (uid, password). The key pair is
 * made once per run of the app, so a value encrypted with encryptByPublic can be read back with
 * decryptByPrivate while the app runs.
 */
public class Rsa {
    private static final String TAG = "Rsa";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static KeyPair keyPair;

    /**
     * synchronized, so threads racing on first use still end up sharing a single pair; the pair
     * lives only in this static field.
     */
    private static synchronized KeyPair keys() throws NoSuchAlgorithmException {
        if (keyPair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // A 1024-bit key with PKCS#1 padding takes at most 128 - 11 = 117 bytes per doFinal,
            // so longer UTF-8 input fails and comes back as an empty string.
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        }
        return keyPair;
    }

    /** 公钥加密: Base64 of the encrypted UTF-8 text, "" on failure. */
    public static String encryptByPublic(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keys().getPublic());
            byte[] result = cipher.doFinal(content.getBytes("UTF-8"));
            // NO_WRAP produces one line with no newlines, which suits a form field; decoding with
            // Base64.DEFAULT reads it back.
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "encryptByPublic: " + e.getMessage());
        }
        return "";
    }

    /** 私钥解密: the text encryptByPublic encrypted, "" when the content can't be decrypted. */
    public static String decryptByPrivate(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keys().getPrivate());
            // Null or non-Base64 content also ends in the catch and returns an empty string.
            byte[] result = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(result, "UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "decryptByPrivate: " + e.getMessage());
        }
        return "";
    }

    /** URL-encodes a value for a form body. */
    public static String rsaUrlEncode(String content) {
        try {
            // UTF-8 is always supported, so this catch is not expected to run. Spaces become +,
            // and a null content throws.
            return URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return content;
        }
    }
}
