/*
 * Computes an HMAC with the SM3 digest from Bouncy Castle over the UTF-8 bytes of a string, keyed
 * by the UTF-8 bytes of a second string. It returns either the raw bytes or their hex form.
 */
package com.elnotix.util;

import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

public class SM3Util {
	private static final String ENCODING = "UTF-8";

	public static String encrypt(String srcStr, String key) throws Exception {
		return ByteUtils.toHexString(getEncryptByKey(srcStr, key));
	}


	public static byte[] getEncryptByKey(String srcStr, String key) throws Exception {

		// A null string or key makes getBytes throw before any MAC work starts.
		byte[] srcBytes = srcStr.getBytes(ENCODING);
		byte[] keyBytes = key.getBytes(ENCODING);
		KeyParameter keyParameter = new KeyParameter(keyBytes);
		SM3Digest sm3Digest = new SM3Digest();
		HMac mac = new HMac(sm3Digest);
		mac.init(keyParameter);
		mac.update(srcBytes, 0, srcBytes.length);
		// SM3 gives 32 bytes, so the MAC is 32 bytes and its hex form is 64 characters.
		byte[] out = new byte[mac.getMacSize()];
		mac.doFinal(out, 0);
		return out;
	}

}
