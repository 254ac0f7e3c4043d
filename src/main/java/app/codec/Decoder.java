package app.codec;

import java.io.IOException;

/**
 * Turns encoded text back into bytes.
 */
public interface Decoder {

    byte[] decode(String encoded) throws IOException;
}
