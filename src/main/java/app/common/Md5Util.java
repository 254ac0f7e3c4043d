/*
 * Hex-encodes the MD5 digest of a string's UTF-8 bytes or of a byte array, returning an empty
 * string instead of throwing.
 */
package app.common;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Md5Util {


	/**
	 * 32位MD5加密字符串工具类
	 *
	 * @param str
	 *            需要加密的字符串
	 * @return 加密后字符串
	 */
	public static String md5(String str) {
		// Null or empty input returns an empty string without hashing.
		if (TextUtils.isEmpty(str)) {
			return "";
		}

		byte[] data;
		try {
			data = str.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
		return md5Bytes(data);
	}

	/** 32位MD5加密字符bytes工具类 */
	public static String md5Bytes(byte[] data) {
		String result = "";
		if (null == data) {
			return result;
		}
		MessageDigest md;
		try {
			// A failure to get the digest also yields an empty string.
			md = MessageDigest.getInstance("MD5");
			md.update(data);
		} catch (Exception e) {
			return result;
		}
		byte[] sign = md.digest();
		return HexUtil.bytesToHex(sign);

	}

}
