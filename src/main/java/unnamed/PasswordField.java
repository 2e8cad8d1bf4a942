package unnamed;

import javax.microedition.lcdui.TextField;

/**
 * A text field whose characters are masked.
 */
public final class PasswordField extends TextField {

    public PasswordField(String label, String text) {
        super(label, text, 32, TextField.PASSWORD);
    }
}
