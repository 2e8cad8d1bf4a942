package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Base of the app's lists: rows with icons and labels in the chosen display mode, the session
 * request and moving on through the navigator.
 */
public abstract class BaseList extends List implements CommandListener {
    protected Navigator navigator;

    public BaseList(Navigator navigator, String title, int type) {
        super(title, type);
        this.navigator = navigator;
        setCommandListener(this);
    }

    /** Called by the navigator each time the list is shown. */
    public void refresh() {
    }

    public final String localize(String key) {
        return AppResources.getString(navigator.getLanguage(), key);
    }

    public final TransactionRecord getSession() {
        return navigator.getSession();
    }

    public final void navigate(Displayable from, String key) {
        navigator.navigate(from, key);
    }

    public final Image getIcon(int id) {
        return AppResources.getImage(navigator.getLanguage(), id);
    }

    public final void addRow(String key, int icon) {
        append(localize(key), getIcon(icon));
    }

    public final void setTitleAndIcon(String key, int icon) {
        setTitle(localize(key));
    }

    /** The selected row's text, or null when the list is empty. */
    public final String getSelectedText() {
        int i = getSelectedIndex();
        return i < 0 ? null : getString(i);
    }

    /** Shows the list again, after a dialog or an alert. */
    public final void redisplay() {
        navigator.show(this);
    }

    /** The list's commands stay as they are whatever its rows. */
    public final void updateNavigation() {
    }

    public final void showAlert(Alert alert) {
        navigator.getDisplay().setCurrent(alert, this);
    }

    public final void showError(String text) {
        navigator.showError(text, this);
    }
}
