package app.common;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加解密工具
 */
public class AesCipher {

    /**
     * This method generates a 16byte random initialization vector (IV) for AES using SecureRandom
     *
     * @return 16byte array representing the IV for AES
     */
    public static byte[] generateIv() {
        // 16 bytes matches the AES block size that CBC requires for the IV.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    /**
     * Decrypts a Base64-encoded ciphertext with the given key and IV, then returns
     * the original message.
     *
     * @param key 解密密钥
     * @param ciphertext 密文
     * @param iv 密文IV
     * @return 解密后的明文，出错返回空
     */
    public static String decrypt(byte[] key, String ciphertext, byte[] iv) {
        // The key must be 16, 24 or 32 bytes, and iv must be the one used to encrypt. Any failure
        // returns null instead of throwing.
        try {
            byte[] decodedBase64Ciphertext = Base64.decode(ciphertext, Base64.DEFAULT);
            SecretKeySpec aesKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iv));
            byte[] deciphertext = cipher.doFinal(decodedBase64Ciphertext);
            return new String(deciphertext, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encrypts a message with the given key and IV, then returns
     * the Base64-encoded ciphertext.
     *
     * @param key 密钥
     * @param plaintext 待加密的明文数据
     * @param iv 密文IV数据
     * @return 加密后的密文数据，出错返回空
     */
    public static String encrypt(byte[] key, String plaintext, byte[] iv) {
        // A null plaintext or a bad key or IV size returns null.
        try {
            SecretKeySpec aesKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv));
            // Base64.DEFAULT output contains line breaks, and decrypt reads them back.
            return Base64.encodeToString(cipher.doFinal(plaintext.getBytes("utf-8")),
                    Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
