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
                // Both fields must hold something besides whitespace; if either is blank the
                // empty-message alert is shown.
                if (nameField.getString().trim().equals("")) {
                    isSave = false;
                }
                if (valueField.getString().trim().equals("")) {
                    isSave = false;
                }
                if (isSave) {
                    Entry[] e1 = null;
                    boolean isdic = false;
                    String tempValue = valueField.getString();
                    String tempName = nameField.getString();
                    e1 = new NoteStore().loadAllNotes();
                    if (e1 != null) {
                        for (int i = 0; i < e1.length; i++) {
                            // An entry counts as a duplicate only when both name and value match
                            // an existing note. That includes the record being edited, so saving
                            // an edit with no changes reports a duplicate.
                            if (e1[i].getAddress().equals(tempValue) && e1[i].getLabel().equals(tempName)) {
                                isdic = true;
                                break;
                            }
                        }
                    }

                    if (!isdic) {
                        Entry e = new Entry();
                        e.setLabel(nameField.getString());
                        e.setAddress(valueField.getString());
                        this.entry = e;
                        // Edit is done as delete plus insert: the record with selectedId is
                        // removed, then the new entry is saved. Storage errors are only printed,
                        // and the form goes home either way.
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
                        String msg = localize(Resources.get().duplicateMessage);
                        getAlert().setString(msg);
                        showAlert(getAlert());
                    }
                } else {
                    String msg = localize(Resources.get().emptyMessage);
                    getAlert().setString(msg);
                    showAlert(getAlert());
                }
            }
        }
    }

    public void resetEntry() {
        this.entry = new Entry();
    }

    public void loadEntry(Object selectedkey) {
        NoteStore n1 = new NoteStore();
        Entry e;
        String key = selectedkey.toString();
        StoredRecord[] entries = n1.loadAll();
        if (entries == null) {
            e = null;
        } else {
            e = new Entry();
            for (int i = 0; i < entries.length; i++) {
                Entry ee = (Entry) entries[i];
                // The last record whose value equals the key wins. If no record matches, an empty
                // Entry is used; if the store returns null, the next line throws.
                if (ee.getAddress().equals(key)) {
                    e = ee;
                }
            }
        }

        this.entry = e;
        this.nameField.setString(entry.getLabel());
        this.valueField.setString(entry.getAddress());
        this.selectedId = entry.getRecordId();
    }

    private Alert getAlert() {
        if (alert == null) {
            alert = new Alert(Resources.get().errorTitle);
            alert.setTimeout(-2);
        }
        return alert;
    }
}
