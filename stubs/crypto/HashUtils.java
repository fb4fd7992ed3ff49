// Stands in for the hashing helper library the app calls (hex digests of strings).
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /** MD5 of the text's UTF-8 bytes, 32 lower-case hex digits. */
    public static String hash(String text) {
        return hex("MD5", text);
    }

    /** SHA-256 of the text's UTF-8 bytes, 64 lower-case hex digits. */
    public static String digest(String text) {
        return hex("SHA-256", text);
    }

    /** The signature of a "k=v&...&key=..." string: its MD5, upper-case hex. */
    public static String signDigest(String text) {
        return hex("MD5", text).toUpperCase();
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
