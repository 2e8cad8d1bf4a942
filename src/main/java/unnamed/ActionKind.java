package unnamed;

import java.util.Vector;

/**
 * Ordered label/value rows, as a request or a reply writes them for a VerifyItem to show.
 */
public final class ActionKind {
    private Vector labels = new Vector();
    private Vector values = new Vector();

    /**
     * Sets the value of the row with this label, or appends a row when no row has it.
     */
    public void put(String label, String value) {
        int i = labels.indexOf(text(label));
        if (i < 0)
            add(label, value);
        else
            values.setElementAt(text(value), i);
    }

    /**
     * Appends a row, even when a row with the same label exists.
     */
    public void add(String label, String value) {
        insert(labels.size(), label, value);
    }

    /**
     * Inserts a row at index, kept within 0 and size().
     */
    public void insert(int index, String label, String value) {
        index = Math.max(0, Math.min(index, labels.size()));
        labels.insertElementAt(text(label), index);
        values.insertElementAt(text(value), index);
    }

    public int size() {
        return labels.size();
    }

    public String getLabel(int i) {
        return (String) labels.elementAt(i);
    }

    public String getValue(int i) {
        return (String) values.elementAt(i);
    }

    /**
     * The rows one a line as "label: value"; a row with an empty label or value shows the other
     * alone.
     */
    public String getText() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size(); i++) {
            if (i > 0)
                sb.append('\n');
            sb.append(getLabel(i));
            if (getLabel(i).length() > 0 && getValue(i).length() > 0)
                sb.append(": ");
            sb.append(getValue(i));
        }
        return sb.toString();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
