/*
 * Turns a hex string into bytes and decrypts them with AES under a key fixed inside the method,
 * returning the plaintext decoded in the platform default charset.
 */
package app.ads;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecrypter {
    public static String keyString = "";
    public static byte[] keyBytes;

    public static String decryptHex(String hex) throws Exception {
        keyString = "MyActivity.class";
        keyBytes = keyString.getBytes();
        int len = hex.length() / 2;
        byte[] encrypted = new byte[len];
        for (int i = 0; i < len; ++i) {
            // Each pair of hex digits becomes one byte; an odd trailing digit is dropped because
            // len rounds down.
            encrypted[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, key);
        byte[] decrypted = cipher.doFinal(encrypted);
        return new String(decrypted);
    }
}
