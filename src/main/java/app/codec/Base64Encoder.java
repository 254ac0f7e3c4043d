package app.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 encoding in lines of 76 characters separated by "\n"; callers that need one line
 * remove the breaks.
 */
public class Base64Encoder {

    private static final Base64.Encoder ENCODER = Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII));

    public String encode(byte[] data) {
        return ENCODER.encodeToString(data);
    }
}
