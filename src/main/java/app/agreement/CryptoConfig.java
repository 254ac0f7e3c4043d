/*
 * Static string constants: a seven-entry code table and nested AES key and IV name fields.
 */
package app.agreement;

public class CryptoConfig {

    public static String[] codeTable = {
            "120", "0", "196", "1", "213", "2", "2"
    };


    public static final class AesParams {
        public static String aesKey = "aes_key";
        public static String aesIv = "aes_iv";
    }
}
