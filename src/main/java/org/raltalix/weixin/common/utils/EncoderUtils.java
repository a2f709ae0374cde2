/*
 * Static helper that turns a digest into text and keeps no state between calls.
 */
package org.raltalix.weixin.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncoderUtils {

	/**
	 * 摘要：text的UTF-8字节经algorithm（如SHA1）计算后的小写十六进制串
	 * @param algorithm
	 * @param text
	 * @return
	 */
	public static String encode(String algorithm, String text) {
		try {
			byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff gives 0–255 and %02x pads it, so each byte yields exactly two digits,
				// e.g. 10 gives "0a"; SHA1's 20 bytes give 40 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// An unknown algorithm name becomes an unchecked IllegalArgumentException carrying
			// that name.
			throw new IllegalArgumentException(algorithm, e);
		}
	}
}
