/*
 * Converts between UTF-8 text and Base64 through the app.codec decoder and encoder. On any
 * failure, either direction logs a warning under TAG and returns null instead of throwing.
 */
package app.util;

import app.codec.Base64Decoder;
import app.codec.Base64Encoder;
import app.codec.Decoder;
import app.util2.Logger;

public class Base64Utils {
    private static final String TAG = "b";
    //解码为utf-8字符串
    public static String decodeUtf8Base64(String base64Str) {
        // A null input skips decoding and returns null straight away.
        if(base64Str != null) {
            Decoder dec = new Base64Decoder();
            try {
                byte[] buffer = dec.decode(base64Str);
                return new String(buffer, "utf-8");
            }catch (Exception ex) {
                Logger.warnWithError(TAG, "解码出错", ex);
            }
        }
        return null;
    }

    public static String encodeUtf8Base64(String str) {
        byte[] buffer = null;
        try {
            // A null str throws inside this try, so it also ends in a logged warning and a null
            // result.
            buffer = str.getBytes("utf-8");
        }catch (Exception ex) {
            Logger.warnWithError(TAG, "编码出错", ex);
        }
        if(buffer!=null) {
            Base64Encoder dec = new Base64Encoder();
            return dec.encode(buffer);
        }
        return null;
    }
}
