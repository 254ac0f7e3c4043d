/*
 * Hashes a string's default-charset bytes with MD5 and returns lowercase hex, or an empty string
 * when hashing fails, including for a null input.
 */
package app.util2;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5Hex(String str) {
        String tmp = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            byte[] b = md5.digest();
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < b.length; offset++) {
                int i;
                i = b[offset];
                // Adding 256 maps a signed byte to 0..255, and the zero pad keeps two digits per
                // byte, so -1 gives "ff" and 10 gives "0a", 32 characters in all.
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            tmp = buf.toString();
        } catch (Exception ex) {
            Logger.warnWithError("app_log", "Failed to encode with MD5.", ex);
        }
        return tmp;
    }
}
