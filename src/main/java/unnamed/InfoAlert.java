package unnamed;

import javax.microedition.lcdui.StringItem;

/**
 * A titled text on a form. The form wraps the text to its width, so the position, size, language
 * key and flag arguments are not needed; the text is shown as given (callers format it first).
 */
public final class InfoAlert extends StringItem {

    public InfoAlert(String title, String text, int x, int y, int width, int height, boolean flag) {
        super(title, text);
    }

    public InfoAlert(String title, String text, int x, int y, int width, String languageKey,
            boolean flag) {
        super(title, text);
    }

    /**
     * Nothing to do: a StringItem is already wrapped to the width of the form that holds it.
     */
    public static void fitToWidth() {
    }
}
