package app.codec;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64 decoding that skips line breaks and other characters outside the alphabet.
 */
public class Base64Decoder implements Decoder {

    @Override
    public byte[] decode(String encoded) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(encoded);
        } catch (IllegalArgumentException e) {
            throw new IOException("not Base64", e);
        }
    }
}
