package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Puts right-to-left (Persian, Arabic) text in display order for phones that draw every string
 * left to right, and wraps it to a width. Each line (the text's own '\n' and '\r' are kept) is
 * broken at spaces to fit the width with the font, then reordered: with a right-to-left base the
 * line is reversed and the runs of other characters (latin, digits) are turned back, with a
 * left-to-right base only the runs of right-to-left characters are reversed.
 */
public class BidiTextFormatter {
    private int width;
    private Font font;

    /**
     * A width of 0 or less, or a null font, turns wrapping off.
     */
    public BidiTextFormatter(int width, Font font) {
        this.width = width;
        this.font = font;
    }

    /**
     * Takes the base direction from the first right-to-left or other letter or digit.
     */
    public String format(String s) {
        if (s == null)
            return null;
        for (int i = 0; i < s.length(); i++) {
            if (!isNeutral(s.charAt(i)))
                return format(s, isRtl(s.charAt(i)));
        }
        return format(s, false);
    }

    /**
     * rtl picks a right-to-left base direction, else left to right.
     */
    public String format(String s, boolean rtl) {
        if (s == null)
            return null;
        StringBuffer out = new StringBuffer();
        int start = 0;
        for (int i = 0; i <= s.length(); i++) {
            if (i == s.length() || s.charAt(i) == '\n' || s.charAt(i) == '\r') {
                wrap(s.substring(start, i), rtl, out);
                if (i < s.length())
                    out.append(s.charAt(i));
                start = i + 1;
            }
        }
        return out.toString();
    }

    /**
     * Same as format(s, rtl).
     */
    public String formatWithOption(String s, boolean rtl) {
        return format(s, rtl);
    }

    private void wrap(String line, boolean rtl, StringBuffer out) {
        int start = 0;
        while (start < line.length()) {
            int end = line.length();
            while (width > 0 && font != null && font.stringWidth(line.substring(start, end)) > width) {
                int space = line.lastIndexOf(' ', end - 1);
                if (space <= start)
                    break;
                end = space;
            }
            out.append(reorder(line.substring(start, end), rtl));
            start = end + 1;
            if (start <= line.length())
                out.append('\n');
        }
    }

    private static String reorder(String line, boolean rtl) {
        StringBuffer sb = new StringBuffer(line);
        if (rtl)
            sb.reverse();
        // Turn each run of the other direction around; neutrals inside a run belong to it.
        int i = 0;
        while (i < sb.length()) {
            if (isNeutral(sb.charAt(i)) || isRtl(sb.charAt(i)) == rtl) {
                i++;
                continue;
            }
            int end = i;
            for (int j = i + 1; j < sb.length(); j++) {
                char c = sb.charAt(j);
                if (!isNeutral(c) && isRtl(c) == rtl)
                    break;
                if (!isNeutral(c))
                    end = j;
            }
            for (int a = i, b = end; a < b; a++, b--) {
                char c = sb.charAt(a);
                sb.setCharAt(a, sb.charAt(b));
                sb.setCharAt(b, c);
            }
            i = end + 1;
        }
        return sb.toString();
    }

    /**
     * Hebrew and Arabic letters; Arabic-Indic digits are read left to right like other digits.
     */
    private static boolean isRtl(char c) {
        if ((c >= '\u0660' && c <= '\u0669') || (c >= '\u06f0' && c <= '\u06f9'))
            return false;
        return (c >= '\u0590' && c <= '\u08ff') || (c >= '\ufb1d' && c <= '\ufdff')
                || (c >= '\ufe70' && c <= '\ufefc');
    }

    private static boolean isNeutral(char c) {
        return " \t.,:;!?-_()/\u200c\u200d".indexOf(c) >= 0;
    }
}
