package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.StringItem;

/**
 * A labelled text showing label/value pairs, one a line ("label: value").
 */
public final class EditField extends StringItem {

    public EditField(String label, String text) {
        super(label, text);
    }

    /**
     * Shows each key of values with its value, in the table's order.
     */
    public void setValues(Hashtable values) {
        ActionKind rows = new ActionKind();
        for (Enumeration e = values.keys(); e.hasMoreElements();) {
            Object key = e.nextElement();
            rows.add(key.toString(), values.get(key).toString());
        }
        setText(rows.getText());
    }
}
