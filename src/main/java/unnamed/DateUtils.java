package unnamed;

/**
 * Dates as the bank sends them: "yyyyMMdd" followed by "HHmm" or "HHmmss" where a time is given.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** "yyyyMMdd..." as "yyyy/MM/dd"; shorter text is returned as is. */
    public static String formatDate(String date) {
        String s = date == null ? "" : date.trim();
        if (s.length() < 8)
            return s;
        return getDate(s);
    }

    /** The date part of "yyyyMMdd...", as "yyyy/MM/dd". */
    public static String getDate(String date) {
        return date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8);
    }

    /** The time part of "yyyyMMddHHmm[ss]", as "HH:mm" or "HH:mm:ss". */
    public static String getTime(String date) {
        String time = date.substring(8, 10) + ":" + date.substring(10, 12);
        if (date.length() >= 14)
            time = time + ":" + date.substring(12, 14);
        return time;
    }
}
