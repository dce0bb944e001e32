/*
 * Hashes text with MD5 over its UTF-8 bytes and writes the 16-byte digest as 32 hex characters.
 */
package com.jalnorix.lib.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * @return the MD5 of the UTF-8 bytes of str, as 32 lower-case hex digits
	 */
	public static String md5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			char[] out = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++) {
				// The mask after the shift turns a negative byte into its high nibble, e.g. 0xAB
				// (-85) gives HEX[10] 'a', then HEX[11] 'b'.
				out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
				out[i * 2 + 1] = HEX[digest[i] & 0x0f];
			}
			return new String(out);
		} catch (NoSuchAlgorithmException e) {
			// MD5 and UTF-8 are required on every Java platform, so both branches become unchecked
			// errors.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
