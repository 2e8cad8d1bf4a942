package unnamed;

import javax.microedition.lcdui.StringItem;

/**
 * Shows a title over the label/value rows of a PaymentCallback, one row a line ("label: value").
 * The form wraps the text to its width, so x, y, width, height and the flag are not needed.
 */
public final class VerifyItem extends StringItem {
    private String text;
    private PaymentCallback callback;

    public VerifyItem(String title, String text, PaymentCallback callback, int x, int y, int width,
            int height, boolean flag) {
        super(title, text);
        this.text = text;
        this.callback = callback;
    }

    /**
     * Asks the callback for its rows and shows them after the text given to the constructor.
     */
    public void prepare() {
        ActionKind rows = new ActionKind();
        callback.writeRows(rows);
        setText(text == null || text.length() == 0 ? rows.getText() : text + "\n" + rows.getText());
    }

    public void initialize() {
        prepare();
    }
}
