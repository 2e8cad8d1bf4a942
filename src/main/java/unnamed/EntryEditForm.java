/*
 * Edits a stored entry as a name and a numeric value, held in two text fields and backed by
 * NoteStore. loadEntry fills the fields and remembers the record id of the entry whose address
 * matches a key. Saving checks both fields, rejects a name and value pair that is already stored,
 * deletes the record with the remembered id and saves a new entry built from the fields. Back
 * returns to the home target without saving, and each failed check shows a shared error alert.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

public final class EntryEditForm extends BaseForm {

    private Alert alert;
    private Command backCommand;
    private Command saveCommand;
    private TextField valueField;
    private TextField nameField;
    private Entry entry;
    /**
     * Record id taken from the last loadEntry call, and 0 before any call. On save, the stored
     * record with this id is deleted before the new one is written.
     */
    private int selectedId;
    public EntryEditForm(AppDisplay display) {
        super(display, "");
        setTitle(localize(Resources.get().entryTitle));
        nameField = new TextField(localize(Resources.get().nameLabel), null, 32, TextField.ANY);
        nameField.setLayout(Item.LAYOUT_LEFT);
        this.appendItem(nameField);
        valueField = new TextField(localize(Resources.get().valueLabel), null, 32, TextField.NUMERIC);
        valueField.setLayout(Item.LAYOUT_LEFT);
        this.appendItem(valueField);
        if (backCommand == null) {
            backCommand = new Command(localize(Resources.get().backLabel), Command.CANCEL, 0);
        }
        this.addCommand(backCommand);
        if (saveCommand == null) {
            saveCommand = new Command(localize(Resources.get().okLabel), Command.OK, 0);
        }
        this.addCommand(saveCommand);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == backCommand) {
                navigate(displayable, Resources.get().homeTarget);
            } else if (command == saveCommand) {
                boolean isSave = true;
                // Blank or whitespace-only input in either field blocks the save and shows the
                // empty-input message.
                if (nameField.getString().trim().equals("")) {
                    isSave = false;
                }
                if (valueField.getString().trim().equals("")) {
                    isSave = false;
                }
                if (isSave) {
                    Entry[] notes = null;
                    boolean duplicate = false;
                    String tempValue = valueField.getString();
                    String tempName = nameField.getString();
                    notes = new NoteStore().loadAllNotes();
                    if (notes != null) {
                        for (int i = 0; i < notes.length; i++) {
                            // A duplicate needs both the exact value and the exact name to match.
                            // Saving an entry opened for editing with both fields unchanged
                            // matches its own stored record, so it shows the duplicate message.
                            if (notes[i].getAddress().equals(tempValue) && notes[i].getLabel().equals(tempName)) {
                                duplicate = true;
                                break;
                            }
                        }
                    }

                    if (!duplicate) {
                        Entry newEntry = new Entry();
                        newEntry.setLabel(nameField.getString());
                        newEntry.setAddress(valueField.getString());
                        this.entry = newEntry;
                        // Delete and save run in one try block. An exception is printed and
                        // navigation home still follows, so a failed save shows no message on
                        // screen.
                        try {
                            NoteStore ns = new NoteStore();
                            Entry[] recs = ns.loadAllNotes();
                            if (recs != null) {
                                for (int i = 0; i < recs.length; i++) {
                                    if (recs[i].getRecordId() == selectedId) {
                                        ns.deleteById(recs[i].getRecordId());
                                    }
                                }
                            }
                            ns.save(entry, true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        navigate(this, Resources.get().homeTarget);
                    } else {
                        getAlert().setString(localize(Resources.get().duplicateMessage));
                        showAlert(getAlert());
                    }
                } else {
                    getAlert().setString(localize(Resources.get().emptyMessage));
                    showAlert(getAlert());
                }
            }
        }
    }

    public void resetEntry() {
        this.entry = new Entry();
    }

    public void loadEntry(Object selectedkey) {
        NoteStore store = new NoteStore();
        Entry found;
        String key = selectedkey.toString();
        StoredRecord[] entries = store.loadAll();
        if (entries == null) {
            found = null;
        } else {
            found = new Entry();
            for (int i = 0; i < entries.length; i++) {
                Entry candidate = (Entry) entries[i];
                // Every record is scanned and the last one whose address equals the key wins. If
                // records exist but none match, found stays a new empty Entry.
                if (candidate.getAddress().equals(key)) {
                    found = candidate;
                }
            }
        }

        this.entry = found;
        this.nameField.setString(entry.getLabel());
        this.valueField.setString(entry.getAddress());
        this.selectedId = entry.getRecordId();
    }

    /**
     * Builds one alert lazily, with no timeout, and reuses it. Callers replace its text before
     * each showing.
     */
    private Alert getAlert() {
        if (alert == null) {
            alert = new Alert(Resources.get().errorTitle);
            alert.setTimeout(Alert.FOREVER);
        }
        return alert;
    }
}
