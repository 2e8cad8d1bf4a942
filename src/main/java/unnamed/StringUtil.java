package unnamed;

public final class StringUtil {

    private StringUtil() {
    }

    /** True for a non-empty text of ASCII digits only. */
    public static boolean isNumeric(String text) {
        if (text == null || text.length() == 0)
            return false;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9')
                return false;
        }
        return true;
    }

    /** Replaces every occurrence of from with to. */
    public static String replace(String text, String from, String to) {
        if (from.length() == 0)
            return text;
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int at;
        while ((at = text.indexOf(from, start)) != -1) {
            sb.append(text.substring(start, at)).append(to);
            start = at + from.length();
        }
        return sb.append(text.substring(start)).toString();
    }

    /**
     * Checks the bill id and payment id check digits: the bill id's last digit checks the digits
     * before it; the payment id's second-to-last digit checks the digits before it, and its last
     * digit checks the bill id followed by the payment id without that last digit.
     */
    public static boolean matchesCodes(String paymentCode, String billCode) {
        if (!isNumeric(paymentCode) || !isNumeric(billCode) || paymentCode.length() < 6 || billCode.length() < 6)
            return false;
        int p = paymentCode.length();
        int b = billCode.length();
        return checkDigit(billCode.substring(0, b - 1)) == billCode.charAt(b - 1) - '0'
                && checkDigit(paymentCode.substring(0, p - 2)) == paymentCode.charAt(p - 2) - '0'
                && checkDigit(billCode + paymentCode.substring(0, p - 1)) == paymentCode.charAt(p - 1) - '0';
    }

    /** Mod-11 check digit, weights 2 to 7 repeating from the rightmost digit. */
    static int checkDigit(String digits) {
        int sum = 0;
        int weight = 2;
        for (int i = digits.length() - 1; i >= 0; i--) {
            sum += (digits.charAt(i) - '0') * weight;
            weight = weight == 7 ? 2 : weight + 1;
        }
        int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }
}
