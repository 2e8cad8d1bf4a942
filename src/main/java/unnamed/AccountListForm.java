/*
 * Lists the names of enabled stored accounts, followed by an entry for a new account, and sends
 * the user to the new, edit, action or delete flow. refresh rebuilds the rows from the record
 * store. The handlers use the selected row's name as the store key and copy that record into the
 * shared session for the next screen. Deleting goes through a confirmation alert that reuses the
 * list's OK and Back commands, so commandAction tells the two apart by the displayable.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * The account list form.
 */
public final class AccountListForm extends BaseList {
    public AccountListForm(Navigator navigator) {
        // Selecting an entry fires the select command.
        super(navigator, "", Choice.IMPLICIT);
        setTitle(localize(Strings.getInstance().accountListTitle));
        addCommand(getBackCommand());
        addCommand(getOkCommand());
        if (this.newCommand == null) {
            this.newCommand = new Command(localize(Strings.getInstance().newAccountLabel), Command.SCREEN, 0);
        }
        addCommand(this.newCommand);
        if (this.editCommand == null) {
            this.editCommand = new Command(localize(Strings.getInstance().editAccountLabel), Command.ITEM, 0);
        }
        addCommand(this.editCommand);
        if (this.deleteCommand == null) {
            this.deleteCommand = new Command(localize(Strings.getInstance().deleteAccountLabel), Command.ITEM, 0);
        }
        addCommand(this.deleteCommand);
        // With OK as the select command, choosing a row runs the same branch as the OK command.
        setSelectCommand(this.getOkCommand());
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == this.backCommand) {
                navigate(this, Strings.getInstance().mainScreen);
            } else if (command == this.deleteCommand) {
                // The delete confirmation is built on first use and waits for the user's answer.
                if (this.deleteConfirmAlert == null) {
                    this.deleteConfirmAlert = new Alert(localize(Strings.getInstance().alertTitle), localize(Strings.getInstance().deleteConfirmMessage), null, AlertType.CONFIRMATION);
                    this.deleteConfirmAlert.addCommand(getOkCommand());
                    this.deleteConfirmAlert.addCommand(getBackCommand());
                    this.deleteConfirmAlert.setCommandListener(this);
                    this.deleteConfirmAlert.setTimeout(Alert.FOREVER);
                }
                showAlert(this.deleteConfirmAlert);
            } else if (command == this.newCommand) {
                getSession().destinationOwner = "";
                getSession().destinationOwner = "";
                getSession().formatVersion = 1;
                navigate(this, Strings.getInstance().newAccountScreen);
            } else if (command == this.editCommand) {
                getSession().type = 0;
                // The new-account row has no record, so editing it starts a new account as OK does.
                if (getSelectedText().equals(localize(Strings.getInstance().newAccountItemLabel)))
                    getSession().destinationOwner = "";
                else
                    saveSelectedToState();
                navigate(this, Strings.getInstance().editAccountScreen);
            } else if (command == this.okCommand) {
                // The new-account row has no stored record, so it is recognized by its label
                // before any lookup.
                if (getSelectedText().equals(localize(Strings.getInstance().newAccountItemLabel))) {
                    getSession().destinationOwner = "";
                    navigate(this, Strings.getInstance().newAccountScreen);
                } else {
                    AccountRecord accountrecord = getSelectedAccount();
                    // Accounts of the alternate kind open their own screen; all others also set
                    // paymentIdFlag and open the action screen.
                    if (accountrecord.getKind() != Settings.getInstance().alternateAccountType) {
                        saveSelectedToState();
                        getSession().paymentIdFlag = 12;
                        navigate(this, Strings.getInstance().accountActionScreen);
                    } else {
                        saveSelectedToState();
                        navigate(this, Strings.getInstance().alternateAccountScreen);
                    }
                }
            }
        } else if (displayable == this.deleteConfirmAlert) {
            if (command == this.backCommand) {
                redisplay();
            } else if (command == this.okCommand) {
                // The row text is the account name, used as the delete key; refresh then rebuilds
                // the rows so the deleted one disappears.
                String selectedLabel = getSelectedText();
                new AccountRecordStore().deleteByKey(selectedLabel);

                refresh();
                redisplay();
            }
        }
    }

    /**
     * Copies the selected record into the session for the next screen; cardIndicator is set to 12
     * whatever the record holds.
     */
    private void saveSelectedToState() {
        TransactionRecord session = getSession();
        AccountRecord accountrecord = getSelectedAccount();
        session.accountNumber = accountrecord.getLogin();
        session.destinationOwner = accountrecord.getName();
        session.formatVersion = accountrecord.getKind();
        session.cardIndicator = 12;
        session.payerName = accountrecord.getNotes();
    }

    private AccountRecord getSelectedAccount() {
        // Rows hold account names, and the name doubles as the store key.
        String key = getString(getSelectedIndex());
        return (AccountRecord) new AccountRecordStore().loadByKey(key);
    }

    /**
     * Rebuilds the list from enabled accounts only, with one icon for the default kind and another
     * for all other kinds, then adds the new-account row last. Any exception shows its message and
     * leaves the list fully empty, without even the new-account row.
     */
    public final void refresh() {
        try {
            deleteAll();
            AccountRecord[] accounts = new AccountRecordStore().getAllRecords();
            if (accounts != null) {
                for (int i = 0; i < accounts.length; i++) {
                    if (accounts[i].isEnabled()) {
                        Image image;
                        if (accounts[i].getKind() == Settings.getInstance().defaultAccountType) {
                            image = getIcon(21);
                        } else {
                            image = getIcon(122);
                        }
                        append(accounts[i].getName(), image);
                    }
                }
            }

            append(localize(Strings.getInstance().newAccountItemLabel), getIcon(25));
            // Index 0 is the first account, or the new-account row when no account is enabled.
            setSelectedIndex(0, true);
            updateNavigation();
        } catch (Exception e) {
            showError(e.getMessage());
            deleteAll();
        }
    }

    /**
     * Created once so the list and the delete alert share one instance, which commandAction
     * compares by identity.
     */
    private Command getBackCommand() {
        if (this.backCommand == null) {
            this.backCommand = new Command(localize(Strings.getInstance().backLabel), Command.BACK, 0);
        }
        return this.backCommand;
    }

    /**
     * Shared with the delete alert in the same way as the back command.
     */
    private Command getOkCommand() {
        if (this.okCommand == null) {
            this.okCommand = new Command(localize("comdOk"), Command.OK, 0);
        }
        return this.okCommand;
    }

    private Command newCommand;
    private Command editCommand;
    private Command deleteCommand;
    private Command backCommand;
    private Alert deleteConfirmAlert;
    private Command okCommand;
}
