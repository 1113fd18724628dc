/*
 * Hashes a string's UTF-8 bytes with MD5 or SHA-256 and returns the digest as lowercase hex with
 * two characters per byte, which is 32 characters for MD5 and 64 for SHA-256. If the algorithm is
 * unavailable, the stack trace is printed and an empty string is returned.
 */
package uk.co.brivilor.Brivilor.HelperClasses;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encryptions {

    /*
     *
     *   ENCRYPTION HELPER
     *
     * */
    public static String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes(Charset.forName("UTF-8")));
            final byte[] resultByte = digest.digest();
            final StringBuffer sb = new StringBuffer();

            for (int i = 0; i < resultByte.length; ++i) {
                // Masking with 0xFF turns a negative byte such as -1 into 255. That gives "ff"
                // rather than the sign-extended "ffffffff".
                String hex = Integer.toHexString(resultByte[i] & 0xFF);
                // A byte below 16 gives one digit, so 10 gives "a". The added leading zero keeps
                // every byte at two characters, here "0a".
                if (hex.length() == 1)
                    sb.append('0');
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String sha256(String s) {
        MessageDigest digest = null;
        String encryptedString = "";
        try {
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(s.getBytes(Charset.forName("UTF-8")));
            final byte[] resultByte = digest.digest();
            final StringBuffer sb = new StringBuffer();

            for (int i = 0; i < resultByte.length; ++i) {
                String hex = Integer.toHexString(resultByte[i] & 0xFF);
                if (hex.length() == 1)
                    sb.append('0');
                sb.append(hex);
            }

            encryptedString = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return encryptedString;
    }
}
