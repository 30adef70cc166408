/*
 * Decrypts hex-encoded DES ciphertext to a string. decrypt turns the message's characters into
 * bytes with hexToBytes, builds a DES key from fixed key bytes, and runs the cipher in decrypt
 * mode.
 */
package app.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCrypto {
    public final String decrypt(String message) {
        byte[] byteMi = null;
        byte[] byteMing = null;
        try {
            byteMi = hexToBytes(message.getBytes());
            byte[] rawKeyData = "YOUR_DES_KEY".getBytes();
            SecureRandom sr = new SecureRandom();
            DESKeySpec dks = new DESKeySpec(rawKeyData);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key, sr);
            byteMing = cipher.doFinal(byteMi);
            return new String(byteMing);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so odd-length or non-hex input or a failed decryption
        // yields null.
        return null;
    }

    public byte[] hexToBytes(byte[] src) {
        // Odd length is rejected, because the last character would have no pair.
        if (src.length % 2 != 0) {
            throw new IllegalArgumentException("长度不是偶数");
        }
        byte[] byte_array = new byte[src.length / 2];
        for (int i = 0; i < src.length; i = i + 2) {
            String item = new String(src, i, 2);
            // Each pair of hex characters becomes one byte, e.g. "4f" gives 79 and "ff" gives 255,
            // stored as -1.
            byte_array[i / 2] = (byte) Integer.parseInt(item, 16);
        }
        return byte_array;
    }
}
