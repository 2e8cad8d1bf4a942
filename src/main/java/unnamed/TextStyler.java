package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The settings preview's formatter: formats as BidiTextFormatter does.
 */
public final class TextStyler extends BidiTextFormatter {

    public TextStyler(int width, Font font) {
        super(width, font);
    }
}
