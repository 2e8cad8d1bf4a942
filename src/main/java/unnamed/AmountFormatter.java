package unnamed;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Base64;

/**
 * Text formatting and the message crypto: SHA-256 digest, AES-256-CBC
 * with PKCS7 padding and a zero IV keyed by SHA-256 of the key text, HMAC-SHA256 truncated to the
 * configured checksum length, standard Base64.
 */
public final class AmountFormatter {

    /** The key used before the key exchange, for both the cipher and the MAC. */
    private static final String DEFAULT_KEY = "unnamed-default-key-v1";

    private AmountFormatter() {
    }

    /** Digits grouped by three with ','; text that is not a whole number is returned trimmed. */
    public static String formatAmount(String amount) {
        String s = amount == null ? "" : amount.trim();
        int start = s.startsWith("-") ? 1 : 0;
        if (s.length() == start || !StringUtil.isNumeric(s.substring(start)))
            return s;
        StringBuffer sb = new StringBuffer();
        for (int i = start; i < s.length(); i++) {
            if (i > start && (s.length() - i) % 3 == 0)
                sb.append(',');
            sb.append(s.charAt(i));
        }
        return s.substring(0, start) + sb.toString();
    }

    /** "yyyyMMdd[HHmm[ss]]" or "yyMMdd[HHmm]", shown as "yyyy/MM/dd[ HH:mm[:ss]]"; other text as is. */
    public static String formatDateText(String date) {
        String s = date == null ? "" : date.trim();
        if (!StringUtil.isNumeric(s))
            return s;
        if (s.length() == 6 || s.length() == 10)
            s = "20" + s;
        if (s.length() < 8)
            return s;
        String text = DateUtils.getDate(s);
        if (s.length() >= 12)
            text = text + " " + DateUtils.getTime(s);
        return text;
    }

    /** Pads on the left with c up to at least length characters. */
    public static String pad(String text, int length, char c) {
        StringBuffer sb = new StringBuffer(text == null ? "" : text);
        while (sb.length() < length)
            sb.insert(0, c);
        return sb.toString();
    }

    public static String encode(byte[] data) {
        return new String(Base64.encode(data));
    }

    /** Returns null for null or malformed input. */
    public static byte[] decode(String text) {
        if (text == null)
            return null;
        try {
            return Base64.decode(text.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** SHA-256; the same as digest, so stored passwords compare whichever form stored them. */
    public static byte[] hash(byte[] data) {
        return digest(data);
    }

    /** SHA-256 of the bytes. */
    public static byte[] digest(byte[] data) {
        SHA256Digest d = new SHA256Digest();
        byte[] out = new byte[d.getDigestSize()];
        d.update(data, 0, data.length);
        d.doFinal(out, 0);
        return out;
    }

    /** Lowercase hex, two characters per byte. */
    public static String toHex(byte[] data) {
        String digits = "0123456789abcdef";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            sb.append(digits.charAt((data[i] >> 4) & 15));
            sb.append(digits.charAt(data[i] & 15));
        }
        return sb.toString();
    }

    /**
     * AES-256-CBC, PKCS7 padding, zero IV; the AES key is SHA-256 of the key text in UTF-8.
     * Returns null when the data cannot be decrypted.
     */
    public static byte[] crypt(boolean encrypt, byte[] data, String key) {
        try {
            PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(
                    CBCBlockCipher.newInstance(AESEngine.newInstance()), new PKCS7Padding());
            cipher.init(encrypt, new ParametersWithIV(new KeyParameter(digest(keyBytes(key))), new byte[16]));
            byte[] out = new byte[cipher.getOutputSize(data.length)];
            int len = cipher.processBytes(data, 0, data.length, out, 0);
            len += cipher.doFinal(out, len);
            byte[] result = new byte[len];
            System.arraycopy(out, 0, result, 0, len);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /** HMAC-SHA256 keyed by the key text in UTF-8, cut to Settings' checksum length. */
    public static byte[] computeMac(byte[] data, String key) {
        HMac mac = new HMac(new SHA256Digest());
        mac.init(new KeyParameter(keyBytes(key)));
        mac.update(data, 0, data.length);
        byte[] full = new byte[mac.getMacSize()];
        mac.doFinal(full, 0);
        byte[] result = new byte[Math.min(Settings.getInstance().checksumLength, full.length)];
        System.arraycopy(full, 0, result, 0, result.length);
        return result;
    }

    /** The app's default key (the name is Settings.settingKey, the only setting held here). */
    public static String readSetting(String name) {
        return DEFAULT_KEY;
    }

    private static byte[] keyBytes(String key) {
        try {
            return (key == null ? "" : key).getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return key.getBytes();
        }
    }
}
