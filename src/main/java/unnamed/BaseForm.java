package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

/**
 * Base of the app's forms: text in the chosen display mode, the session request, moving on
 * through the navigator, alerts and the shared commands.
 */
public abstract class BaseForm extends Form implements CommandListener {
    protected Navigator navigator;
    private StringItem messageItem;

    public BaseForm(Navigator navigator, String title) {
        super(title);
        this.navigator = navigator;
        setCommandListener(this);
    }

    /** Called by the navigator each time the form is shown. */
    public void refresh() {
    }

    public final String localize(String key) {
        return AppResources.getString(navigator.getLanguage(), key);
    }

    public final String getLanguage() {
        return navigator.getLanguage();
    }

    public final TransactionRecord getSession() {
        return navigator.getSession();
    }

    public final void navigate(Displayable from, String key) {
        navigator.navigate(from, key);
    }

    public final Item appendItem(Item item) {
        append(item);
        return item;
    }

    public final StringItem addStringItem() {
        messageItem = new StringItem("", "");
        append(messageItem);
        return messageItem;
    }

    public final void setMessage(String text) {
        if (messageItem != null)
            messageItem.setText(text);
    }

    public final void showMessage() {
        showError(messageItem == null ? "" : messageItem.getText());
    }

    public final void showAlert(Alert alert) {
        navigator.getDisplay().setCurrent(alert, this);
    }

    public final void showError(String text) {
        navigator.showError(text, this);
    }

    /** After an error alert the form stays as it is, for the user to correct it. */
    public final void rejectInput() {
    }

    public final void show() {
        navigator.show(this);
    }

    public Font getFont() {
        return AppResources.getFont(1);
    }

    public final int getTextHeight() {
        return getHeight();
    }

    public final Command createOkCommand() {
        return new Command(localize("cmdOk"), Command.OK, 0);
    }

    public final Command createBackCommand() {
        return new Command(localize("cmdBack"), Command.BACK, 0);
    }
}
