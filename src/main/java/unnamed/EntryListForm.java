/*
 * Lists the labels of all stored notes in an implicit list, followed by one extra row for creating
 * a new entry. Selecting that row goes to the new-entry target and any other row goes to the edit
 * target. The delete command asks for confirmation in an alert that this form also listens to.
 * Confirming deletes the note keyed by the selected text, then rebuilds the list.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/* Entries list */
public final class EntryListForm extends BaseList {

    private Alert confirmAlert;
    private Command backCommand;
    private Command deleteCommand;
    private Command confirmDeleteCommand;

    public EntryListForm(AppDisplay display) {
        super(display, "", List.IMPLICIT);
        // Created here so that backCommand is set before commandAction compares against it. The
        // same instance is later added to the confirmation alert.
        addCommand(getBackCommand());
        if (deleteCommand == null) {
            deleteCommand = new Command(localize(Resources.get().deleteLabel), Command.ITEM, 0);
        }
        addCommand(deleteCommand);
        setCommandListener(this);
    }

    private Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command(localize(Resources.get().backLabel), Command.CANCEL, 0);
        }
        return backCommand;
    }

    public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == List.SELECT_COMMAND) {
                String label = getString(getSelectedIndex());
                if (label != null) {
                    // The new-entry row is recognised by its localized text, so a stored note
                    // whose label equals that text is also routed to the new-entry target.
                    if (label.equals(localize("faxnew"))) {
                        navigate(this, Resources.get().newEntryTarget);
                    } else {
                        navigate(this, Resources.get().editEntryTarget);
                    }
                }
            } else if (command == backCommand) {
                navigate(this, Resources.get().homeTarget);
            } else if (command == deleteCommand) {
                // The alert is built on the first delete and reused afterwards.
                if (confirmAlert == null) {
                    confirmAlert = new Alert(localize(Resources.get().errorTitle),
                            localize(Resources.get().deleteMessage), null, AlertType.CONFIRMATION);
                    confirmAlert.addCommand(confirmDeleteCommand == null ?
                            (confirmDeleteCommand = new Command(localize(Resources.get().okLabel),
                            Command.OK, 0)) : confirmDeleteCommand);
                    confirmAlert.addCommand(getBackCommand());
                    confirmAlert.setCommandListener(this);
                    confirmAlert.setTimeout(Alert.FOREVER);
                }
                showAlert(confirmAlert);
            }
        } else if (displayable == confirmAlert) {
            if (command == backCommand) {
                redisplay();
            } else if (command == confirmDeleteCommand) {
                String key = getSelectedText();
                new NoteStore().deleteByKey(key);
                reload();

                redisplay();
            }
        }
    }

    public void reload() {
        // Clears all rows first so repeated calls do not stack. The new-entry row is always
        // appended last.
        deleteAll();
        Entry[] entries = new NoteStore().loadAllNotes();
        if (entries != null) {
            for (int i = 0; i < entries.length; i++) {
                append(entries[i].getLabel(), null);
            }
        }
        addRow("faxnew", 25);
        setTitleAndIcon(Resources.get().entryListTitle, 122);
        updateNavigation();
    }

    public Entry getSelectedEntry() {
        String key = this.getSelectedText();
        return (Entry) new NoteStore().loadByKey(key);
    }
}
