/*
 * Lets the user add a new account or rename a stored one, using a description field and a
 * phone-style number field. refresh picks the record from the session's destinationOwner, or makes
 * a new record, and fills both fields. commandAction then works on that account field. On accept,
 * both fields must be non-blank and must not clash with an enabled stored account. A stored record
 * is renamed and saved at once. A new one goes through a confirm alert whose OK only copies the
 * values into the session and moves to the account confirmation screen.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * The account edit form.
 */
public final class AccountEditForm extends BaseForm {
    public AccountEditForm(Navigator navigator) {
        super(navigator, "");
        setTitle(localize(Strings.getInstance().accountFormTitle));
        appendItem(getDescriptionField());
        // Focus starts on the description field, the first item on the form.
        navigator.setFocus(this.descriptionField);
        if (this.accountNumberField == null) {
            // The number is entered as a phone-style string of at most 32 characters.
            this.accountNumberField = new TextField(localize(Strings.getInstance().accountNumberLabel), null, 32, TextField.PHONENUMBER);
        }
        appendItem(this.accountNumberField);
        addCommand(getCancelCommand());
        addCommand(getAcceptCommand());
    }

    /**
     * Serves both the form and its confirm alert. The alert registers this form as its listener
     * and carries the same OK and Back command objects, so the displayable decides which branch
     * runs.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == this.cancelCommand) {
                navigate(this, Strings.getInstance().mainScreen);
            } else if (command == this.acceptCommand) {
                // Blank means empty after trimming, so a description of three spaces counts as
                // missing and the empty-fields error appears.
                boolean valid =
                        !this.descriptionField.getString().trim().equals("") &&
                        !this.accountNumberField.getString().trim().equals("");

                if (valid) {
                    // A record id of -1 marks an account not yet stored, so this branch adds one;
                    // a stored account goes to the rename branch.
                    if (this.account != null && this.account.getRecordId() == -1) {
                        boolean exists = false;
                        // The number is compared in the same normalized form that the confirm step
                        // later writes as the login.
                        String plainInput = normalizeDigits(this.accountNumberField.getString());
                        String description = getDescriptionField().getString();
                        AccountRecordStore acc = new AccountRecordStore();
                        AccountRecord accounts[] = acc.getAllRecords();
                        if (accounts != null) {
                            // Number and description are checked in two separate loops. A match
                            // with any enabled account in either loop rejects the entry, and
                            // disabled accounts never count.
                            for (int k = 0; k < accounts.length; k++) {
                                if (accounts[k].getLogin().equals(plainInput) && accounts[k].isEnabled()) {
                                    exists = true;
                                    break;
                                }

                            }

                            for (int k = 0; k < accounts.length; k++) {
                                // The description is compared exactly as typed, without trimming,
                                // so 'Home ' and 'Home' do not clash.
                                if (accounts[k].getName().equals(description) && accounts[k].isEnabled()) {
                                    exists = true;
                                    break;
                                }

                            }

                        }
                        if (!exists) {
                            // Nothing is stored yet; the user must confirm on the alert first.
                            showAlert(getConfirmAlert());
                        } else {
                            getErrorAlert().setString(localize(Strings.getInstance().duplicateAccountMessage));
                            showAlert(getErrorAlert());
                        }
                    } else {
                        // An existing record keeps its number, so only the description is checked
                        // for clashes with the other active accounts.
                        boolean exists = false;
                        String description = getDescriptionField().getString();
                        AccountRecordStore acc = new AccountRecordStore();
                        AccountRecord accounts[] = acc.getAllRecords();
                        if (accounts != null) {
                            for (int k = 0; k < accounts.length; k++) {
                                // Skipping the account's own record id lets a rename keep its
                                // current description without a duplicate error.
                                if (accounts[k].getName().equals(description) && accounts[k].isEnabled()
                                        && accounts[k].getRecordId() != this.account.getRecordId()) {
                                    exists = true;
                                    break;
                                }

                            }

                        }
                        if (!exists) {
                            this.account.setName(this.descriptionField.getString());
                            // Save errors are only printed; the saved screen is shown either way.
                            try {
                                acc = new AccountRecordStore();
                                acc.save(account, true);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            navigate(this, Strings.getInstance().accountSavedScreen);
                        } else {
                            getErrorAlert().setString(localize(Strings.getInstance().duplicateAccountMessage));
                            showAlert(getErrorAlert());
                        }
                    }
                } else {
                    getErrorAlert().setString(localize(Strings.getInstance().emptyFieldsMessage));
                    showAlert(getErrorAlert());
                }
            }
        } else if (displayable == this.confirmAlert) {
            if (command == this.cancelCommand) {
                navigate(this, Strings.getInstance().confirmCancelScreen);
            } else if (command == this.acceptCommand) {
                // Type 105 is the value refresh checks to show the new-account title and use an
                // empty lookup key.
                getSession().type = 105;
                TransactionRecord session = getSession();
                // The values pass through a new AccountRecord only to be copied into the session;
                // no record is saved at this step.
                AccountRecord record = new AccountRecord();
                record.setLogin(normalizeDigits(this.accountNumberField.getString()));
                record.setName(this.descriptionField.getString());
                session.accountNumber = record.getLogin();
                session.destinationOwner = record.getName();
                navigate(this, Strings.getInstance().accountConfirmScreen);
            }
        }
    }

    /**
     * The lookup key stays empty when the session type is 105 or destinationOwner is empty, and
     * the new-account title is shown. Otherwise the owner name is both key and title. For example,
     * type 0 with destinationOwner 'Home' loads the record keyed 'Home' and titles the form
     * 'Home'.
     */
    public final void refresh() {
        String key = "";
        if (getSession().type == 105 || getSession().destinationOwner.equals("")) {
            setTitle(localize(Strings.getInstance().newAccountTitle));
        } else {
            key = getSession().destinationOwner;
            setTitle(key);
        }
        try {
            AccountRecordStore accstore = new AccountRecordStore();
            // If loading throws, account keeps the value it already held; if it returns null, a
            // new record is made below.
            account = (AccountRecord) accstore.loadByKey(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (account == null) {
            account = new AccountRecord();
        }
        try {
            // The number of an already stored account cannot be changed.
            if (account.getRecordId() != -1) {
                accountNumberField.setConstraints(TextField.UNEDITABLE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Both fields are overwritten from the record, so anything typed before this refresh is
        // replaced.
        accountNumberField.setString(account.getLogin());
        descriptionField.setString(account.getName());
    }


    /**
     * Built on first use and reused. Its OK and Back are the form's own commands, handled by this
     * form's commandAction.
     */
    private Alert getConfirmAlert() {
        if (this.confirmAlert == null) {
            try {
                this.confirmAlert = new Alert(localize(Strings.getInstance().alertTitle), localize(Strings.getInstance().addAccountConfirmMessage), null, AlertType.ALARM);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.confirmAlert.addCommand(getAcceptCommand());
            this.confirmAlert.addCommand(getCancelCommand());
            this.confirmAlert.setCommandListener(this);
            // The alert stays until a command is chosen.
            this.confirmAlert.setTimeout(Alert.FOREVER);
        }
        return this.confirmAlert;
    }

    /**
     * Built once with no message; every caller sets the text before showing it.
     */
    private Alert getErrorAlert() {
        if (this.errorAlert == null) {
            this.errorAlert = new Alert(Strings.getInstance().alertTitle);
            this.errorAlert.setTimeout(Alert.FOREVER);
        }
        return this.errorAlert;
    }

    /**
     * Created once so the form and the confirm alert share one instance, since commandAction
     * compares commands by identity.
     */
    private Command getAcceptCommand() {
        if (this.acceptCommand == null) {
            this.acceptCommand = new Command(localize(Strings.getInstance().okLabel), Command.OK, 0);
        }
        return this.acceptCommand;
    }

    /**
     * Shared the same way as the accept command; it is both the form's back action and the alert's
     * cancel.
     */
    private Command getCancelCommand() {
        if (this.cancelCommand == null) {
            this.cancelCommand = new Command(localize(Strings.getInstance().backLabel), Command.CANCEL, 0);
        }
        return this.cancelCommand;
    }

    private TextField getDescriptionField() {
        if (this.descriptionField == null) {
            this.descriptionField = new TextField(localize(Strings.getInstance().descriptionLabel), null, 32, TextField.ANY);
        }
        return this.descriptionField;
    }

    /**
     * Returns a copy of text in which the two Arabic-Indic digit ranges also handled on the PIN
     * form become ASCII '0' to '9', and every other character is kept. For example, chars 1633
     * then '2' give "12", and an empty string gives an empty string.
     */
    private static String normalizeDigits(String text) {
        String result = "";
        for (int i = 0; i < text.length(); i++) {
            switch (text.charAt(i)) {
                default:
                    result = new StringBuffer().append(result).append(text.charAt(i)).toString();
                    break;

                case 1632: 
                case 1776: 
                    result = new StringBuffer().append(result).append('0').toString();
                    break;

                case 1633: 
                case 1777: 
                    result = new StringBuffer().append(result).append('1').toString();
                    break;

                case 1634: 
                case 1778: 
                    result = new StringBuffer().append(result).append('2').toString();
                    break;

                case 1635: 
                case 1779: 
                    result = new StringBuffer().append(result).append('3').toString();
                    break;

                case 1636: 
                case 1780: 
                    result = new StringBuffer().append(result).append('4').toString();
                    break;

                case 1637: 
                case 1781: 
                    result = new StringBuffer().append(result).append('5').toString();
                    break;

                case 1638: 
                case 1782: 
                    result = new StringBuffer().append(result).append('6').toString();
                    break;

                case 1639: 
                case 1783: 
                    result = new StringBuffer().append(result).append('7').toString();
                    break;

                case 1640: 
                case 1784: 
                    result = new StringBuffer().append(result).append('8').toString();
                    break;

                case 1641: 
                case 1785: 
                    result = new StringBuffer().append(result).append('9').toString();
                    break;
            }
        }

        return result;
    }

    /**
     * The account being edited, set by refresh; stays null until the first refresh.
     */
    private AccountRecord account = null;
    private TextField descriptionField;
    private TextField accountNumberField;
    private Alert confirmAlert;
    private Command acceptCommand;
    private Command cancelCommand;
    private Alert errorAlert;
}
