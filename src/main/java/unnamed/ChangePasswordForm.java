/*
 * Lets the user replace the stored password after proving the current one. The constructor builds
 * three numeric password fields of up to 16 characters, an OK and a Back command, and registers
 * the form as its own listener. On OK, commandAction runs three checks in order: the old password
 * against the stored settings, then that the retyped entry matches, then the minimum length. Only
 * if all three pass does it store a hex digest of the new password and show a confirmation alert,
 * whose listener moves on to the done screen.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

/**
 * Form to change the application password.
 */

public final class ChangePasswordForm extends BaseForm 
{
    /**
     * Standard MIDP Command instance
     */
    private Command backCommand;
    private Command okCommand;


    private TextField oldPassField;
    private TextField newPassField;
    private TextField reNewPassField;


    /**
     * Created on the first successful change and reused after that. Because a listener is set on
     * it, that listener decides where the user goes next, not the alert's default dismissal.
     */
    private Alert confirmAlert;

    /**
     * Constructor
     *
     * @param dsp AppDisplay instance
     */
    public ChangePasswordForm(final AppDisplay dsp) 
    {
        super(dsp, "");
     
        Item oldPassItem  = this.appendItem(getOldPassField());
        
        if(newPassField==null){
            newPassField = new TextField(localize("chgNewPass"), null, 16, TextField.NUMERIC | TextField.PASSWORD);
            newPassField.setString("");
        }
        this.appendItem(newPassField);

        if(reNewPassField==null){
            reNewPassField = new TextField(localize("chgReNewPass"), null, 16, TextField.NUMERIC | TextField.PASSWORD);
            reNewPassField.setString("");
        }
        this.appendItem(reNewPassField);

        super.setTitle(localize("setting"));

        dsp.setFocus(oldPassItem);

        if (okCommand == null) 
        {
            okCommand = new Command(localize("cmdOk"), Command.OK, 0);
        }
        this.addCommand(okCommand);

        if (backCommand == null) 
        {
            backCommand = new Command(localize("cmdBack"), Command.BACK, 0);
        }
        this.addCommand(backCommand);

        this.setCommandListener(this);
    }
    
    /**
     * Creates the old-password field on first use; commandAction also reads the field through this
     * getter.
     */
    private TextField getOldPassField(){
        if(oldPassField==null){
            oldPassField = new TextField(localize("chgOldPass"), null, 16, TextField.NUMERIC | TextField.PASSWORD);
        }
        return oldPassField;
    }
    

    /**
     * Command handler.
     *
     * @param cmd Command instance
     * @param src Displayable instance
     * @see Command
     * @see Displayable
     */
    public final void commandAction(final Command cmd, final Displayable src) 
    {
        if (src == this) 
        {
            if (cmd == backCommand) 
            {
                navigate(this, Resources.getInstance().screenBack);
            } 
            else if (cmd == okCommand) 
            {
                String oldPass = getOldPassField().getString();
                boolean oldPassCorrect = (new ServerSettingsStore()).verifyPassword(oldPass);
                boolean canProcced = true;
                
                if (oldPassCorrect) 
                {
                    
                    // The retyped value is compared before the length check, so a new password of
                    // 1234 with a retype of 1235 reports only the mismatch.
                    if(newPassField.getString().equals(reNewPassField.getString())){
                        // Length is counted in characters of the entered string; with
                        // minPasswordLength 4, an entry of 123 is refused and 1234 passes.
                        if(newPassField.getString().length() >= Settings.getInstance().minPasswordLength)
                        {
                            // length is acceptable
                        } 
                        else 
                        {
                            canProcced = false;
                            showError(localize("passminlengthwrong"));
                        }
                         
                    }
                    else
                    {
                        canProcced = false;
                        showError(localize("retypepasswrong"));
                    }
                    
                } 
                else 
                {
                    canProcced = false;
                    showError(localize("oldpasswordincorrect"));
                }
                
                if(canProcced){
                    // The whole settings object is loaded so that only the user-name value changes
                    // before it is saved back.
                    ServerSettings settings
                            = new ServerSettingsStore().load();
                    String newPass = newPassField.getString();
                    
                    
                    // Only the hex form of the digest of the new password's bytes is kept; the
                    // plain entry is not what gets passed to the store.
                    newPass = AmountFormatter.toHex(AmountFormatter.digest(newPass.getBytes()));
                    settings.setUserName(newPass);
                    new ServerSettingsStore().save(settings, true);
                    if(confirmAlert==null){
                        confirmAlert =
                                new Alert(localize("alert"), localize("applychanges"), 
                                          null, null);
                        // A FOREVER timeout keeps the alert up until the user issues a command,
                        // which then reaches AlertOkListener.
                        confirmAlert.setTimeout(Alert.FOREVER);
                        confirmAlert.setCommandListener(new AlertOkListener(this,this ));
                    }
                    showAlert(confirmAlert);
                    // Returning here skips rejectInput, which runs only when one of the checks
                    // above failed.
                    return ;
                }
                rejectInput();
            }
        }
    }

    /**
     * Loads the stored settings.
     */
    public final void reloadSettings() 
    {
        new ServerSettingsStore().load();
    }
    
}
