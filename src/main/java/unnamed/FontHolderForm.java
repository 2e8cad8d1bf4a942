package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

/**
 * Form that holds the text font taken from the customer settings.
 */
public final class FontHolderForm extends BaseForm {
    public FontHolderForm(Navigator navigator) {
        super(navigator, "");
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            // Both tests compare against null, so only the first can ever match and the second
            // screen is never shown.
            if (command == null) {
                navigate(this, Strings.getInstance().fontCommandScreen);
            } else if (command == null) {
                navigate(this, Strings.getInstance().fontAlternateScreen);
            }
        }
    }

    public final Font getFont() {
        if (this.font == null) {
            // "16" and "8" give SIZE_LARGE and SIZE_SMALL; any other value stays medium.
            int size = Font.SIZE_MEDIUM;
            // We do a "load" to get the proper info
            CustomerFetcher customerFetcher = new CustomerFetcher();
            CustomerInfo customerInfo = (CustomerInfo) customerFetcher.load();
            String fontSize = customerInfo.getFontSize();
            if (fontSize.equals("16")) {
                size = Font.SIZE_LARGE;
            } else if (fontSize.equals("8")) {
                size = Font.SIZE_SMALL;
            }
            // The font is built once and cached, so later setting changes take effect only on a
            // new form.
            this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, size);
        }
        return this.font;
    }

    private Font font;
}
