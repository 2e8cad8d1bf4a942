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
            // Size 0 is Font.SIZE_MEDIUM; "16" and "8" give SIZE_LARGE and SIZE_SMALL, and any
            // other value stays medium.
            int j = 0;
            // We do a "load" to get the proper info
            CustomerFetcher customerFetcher = new CustomerFetcher();
            CustomerInfo customerInfo = (CustomerInfo) customerFetcher.load();
            String s = customerInfo.getFontSize();
            if (s.equals("16")) {
                j = 16;
            } else if (s.equals("8")) {
                j = 8;
            }
            // 64 is FACE_PROPORTIONAL and 1 is STYLE_BOLD. The font is built once and cached, so
            // later setting changes take effect only on a new form.
            this.font = Font.getFont(64, 1, j);
        }
        return this.font;
    }

    private Font font;
}
