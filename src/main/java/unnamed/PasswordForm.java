/*
 * Asks for a numeric password twice. Once both entries match and reach the configured minimum
 * length, it stores the password's encoded hash in a new server settings record. It then checks
 * the stored credentials and navigates to the saved target or the failure target, clearing both
 * fields either way. Back goes to passwordOkTarget.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

/* Password form */
public final class PasswordForm extends BaseForm {

    private Command backCommand;
    private Command nextCommand;
    private TextField passwordField;
    private TextField retypeField;

    public PasswordForm(AppDisplay display) {
        super(display, "");
        AppResources.localeId = getWidth();
        setTitle(localize("enterpass"));
        if (passwordField == null) {
            passwordField = new TextField(localize("enterpassword"), null, 16,
                    TextField.NUMERIC | TextField.PASSWORD | TextField.SENSITIVE | TextField.NON_PREDICTIVE);
            passwordField.setLayout(Item.LAYOUT_DEFAULT);
        }
        Item item = appendItem(passwordField);

        if (retypeField == null) {
            retypeField = new TextField(localize("retypepassword"), null, 16,
                    TextField.NUMERIC | TextField.PASSWORD | TextField.SENSITIVE | TextField.NON_PREDICTIVE);
            passwordField.setLayout(Item.LAYOUT_DEFAULT);
        }
        appendItem(retypeField);

        display.setFocus(item);
        backCommand = createBackCommand();
        nextCommand = createOkCommand();
        addCommand(nextCommand);
        addCommand(backCommand);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == backCommand) {
                navigate(displayable, Resources.get().passwordOkTarget);
            } else if (command == nextCommand) {
                boolean valid = true;
                // Mismatch is checked before length, so a short pair that also differs reports
                // only the mismatch. For example, with a minimum of 4, "12" and "13" show the
                // retype message.
                if (!passwordField.getString().equals(retypeField.getString())) {
                    valid = false;
                    showError(localize("retypepasswrong"));
                } else{
                    if(passwordField.getString().length()< Settings.get().minPasswordLength){
                        valid = false;
                        showError(localize("passminlengthwrong"));
                    }
                }
                if (valid) {
                    String password = passwordField.getString();
                    ServerSettingsStore store = new ServerSettingsStore();
                    // Only a hash of the password bytes, passed through AmountFormatter.encode, is
                    // written, alongside fixed defaults for the other settings values.
                    store.saveSettings(getLanguage(), AmountFormatter.encode(AmountFormatter.hash(password.getBytes())),Settings.get().defaultAppId, "0", "n",Settings.get().defaultSendNumber, "localhost");
                    {
                        CredentialStore credentialStore = new CredentialStore();
                        // Runs after the save. The session's cardIndicator and type are set before
                        // navigating.
                        boolean passwordCorrect = credentialStore.checkPassword();
                        if (passwordCorrect) {
                            getSession().cardIndicator = 4;
                            getSession().type = 100;
                            navigate(displayable, Resources.get().passwordSavedTarget);
                            // Fields are cleared after navigation in both branches, so the form
                            // shows empty inputs if it is displayed again.
                            passwordField.setString("");
                            retypeField.setString("");
                        } else {
                            navigate(displayable, Resources.get().passwordFailTarget);
                            passwordField.setString("");
                            retypeField.setString("");
                        }
                    }
                } else {
                    // Reached only when a check failed and its error has been shown.
                    rejectInput();
                }
            }
        }
    }
}
