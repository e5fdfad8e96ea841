/*
 * Encrypts a string with RSA under a fixed embedded public key and returns four random decimal
 * digits followed by the Base64 ciphertext. encryptByPublic decodes the Base64 key text into an
 * X.509 key spec, has KeyFactory build the PublicKey, runs a PKCS#1 v1.5 cipher over the UTF-8
 * bytes and prepends the digits from the instance method random, which is why it creates an
 * instance.
 */
package com.alretra.drone.ucenter;

import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaMallForum {
    private static final String RSA_MALL_PUBLICE="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCWMTedApiHaTvXxqJ6m8QjZDeu\n" +
            "0sfmsqjpbmyl8E4D+9PrHxUXe+zpWNp6zP4t9I2tEVebag7UVmOlDhuI9K1+yeMp\n" +
            "w0x4Nmh2FC9DjvLMxu0/RXby05HwxcI+PGwg3wrkrmxoOhGIkQ3FE/rflcuPhFbL\n" +
            "ta7ONV+IF0cc9EKolQIDAQAB";
    private static final String RSA="RSA";
    private static final String TAG="RsaMallForum";

    public RsaMallForum() {
    }

    /**
     * Returns null, after logging, when the algorithm is unknown or the decoded bytes are not a
     * valid X.509 public key.
     */
    private static PublicKey getPublicKeyFromX509(String algorithm, String bysKey){
        try {
            byte[] decodedKey = Base64.decode(bysKey, Base64.DEFAULT);
            X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            return keyFactory.generatePublic(x509);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG,"keyFactory出错");
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            Log.e(TAG,"publicKey出错,请检查公钥是否正确");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 公钥加密
     */
    public static String encryptByPublic(String content){
        try {
            RsaMallForum rsaMallForum=new RsaMallForum();
            PublicKey pubKey = getPublicKeyFromX509(RSA,RSA_MALL_PUBLICE);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // With PKCS#1 padding a key of k bytes accepts at most k minus 11 input bytes; a
            // longer input, a null key or any other exception ends in the catch below, so the
            // method returns "".
            byte[] result = cipher.doFinal(content.getBytes("UTF-8"));
                // Base64.DEFAULT wraps lines and ends with a newline, so the result looks like
                // "0375" followed by multi-line Base64.
                return   rsaMallForum.random(4)+new String(Base64.encode(result,Base64.DEFAULT));
        } catch (Exception e) {
        }
        return "";
    }

    /*生成指定数字的随机数*/
    private String random(int length){
        int rand;

        String returnRand = "";
        // Each digit is Math.random()*10 truncated to 0–9, so leading zeros stay and a length of 4
        // always gives four characters.
        for(int i = 0; i < length; i++){
            rand = (int)(Math.random()*10);
            returnRand += String.valueOf(rand);
        }

        return returnRand;
    }

}
