/*
 * Form that collects a mobile number and, in withPin mode, also a seven-character PIN and a
 * ten-digit national code. buildForm creates the text fields, so it must run before OK is handled.
 * On OK every length and match check runs and reports its own error. Only if all pass are
 * ServerSettings updated, the session's cardIndicator, type and fieldData set, and navigation
 * triggered with a mode-specific message. Without withPin the number is stored as the settings
 * path with session type 9; with it the national code is stored as the token and type 100 is used.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class MobileActivationForm extends BaseForm  {
    private TextField mobileField = null;
    private TextField pinField = null;
    private TextField nationalCodeField = null;
    private Command backCommand;
    private Command okCommand;
    private AppDisplay display;
    /**
     * Fixed at construction; selects the form layout, the validation rules, the save path and the
     * back message.
     */
    private boolean withPin = false;
    public MobileActivationForm(final AppDisplay display, boolean withPin) {
        super(display, "");
        this.withPin = withPin;
        this.display = display;
        // Add Back Command
        backCommand = createBackCommand();

        // Add Ok Command
        okCommand = createOkCommand();

        addCommand(okCommand);
        addCommand(backCommand);

    }
    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == backCommand) {
                if(withPin){
                    navigate(this, Resources.getInstance().msgBackWithPin);
                }else{
                    navigate(this, Resources.getInstance().msgBack);
                }
                
            } else if (command == okCommand) {
                boolean validate = true;
                ServerSettingsStore store = new ServerSettingsStore();
                ServerSettings storedSettings = (ServerSettings) store.load();
                // The non-PIN branch below writes the entered number into the path, so in withPin
                // mode this holds that earlier number for the match check.
                String currentMobile = storedSettings.getPath();
                // The field allows at most 12 characters, so this demands a full-length entry,
                // such as 98 followed by ten digits.
                if (mobileField.getString().length() != 12) {
                    validate = false;
                    showError(localize("mobilelengthwrong"));
                }
                
                if(withPin){
                    // Checks do not stop at the first failure: several showError calls can run for
                    // one OK press, and validate ends false if any fails.
                    if (pinField.getString().length() != 7) {
                        validate = false;
                        showError(localize("pinlengthwrong"));
                    }
                    
                    if (nationalCodeField.getString().length() != 10) {
                        validate = false;
                        showError(localize("nationalCodelengthwrong"));
                    }
                    
                    
                    // The entry must equal the stored path exactly, character by character.
                    if(!currentMobile.equals(mobileField.getString())){
                        validate = false;
                        showError(localize("wrongmobileentry"));
                    }
                }
                
                if (validate) {
                    if(withPin){
                        //Set NationalCode as tocken for activation mode
                        ServerSettingsStore settings = new ServerSettingsStore();
                        ServerSettings currentSettings = (ServerSettings) settings.load();
                        // The national code is saved in place of the token before fieldData is
                        // built.
                        currentSettings.setToken(nationalCodeField.getString());
                        ServerSettingsStore settingsStore = new ServerSettingsStore();
                        settingsStore.save(currentSettings, true);
                        
                        // Both branches set cardIndicator to 4; only type and fieldData differ.
                        getSession().cardIndicator = 4;
                        getSession().type = 100;
                        // The fields are mobile, national code and PIN joined by the
                        // separator. For example, with "|" as the separator it is
                        // "989121234567|1234567890|1234567".
                        getSession().fieldData = mobileField.getString()
                                + Settings.getInstance().separator
                                + nationalCodeField.getString()
                                + Settings.getInstance().separator
                                + pinField.getString();
                        navigate(this, Resources.getInstance().msgPinSaved);
                    }else{
                        ServerSettingsStore settings = new ServerSettingsStore();
                        ServerSettings currentSettings = (ServerSettings) settings.load();
                        // The entered number becomes the stored path, which withPin mode later
                        // prefills and checks against.
                        currentSettings.setPath(mobileField.getString());
                        ServerSettingsStore settingsStore = new ServerSettingsStore();
                        settingsStore.save(currentSettings, true);
                        
                        getSession().cardIndicator = 4;
                        getSession().type = 9;
                        getSession().fieldData = mobileField.getString();
                        navigate(this, Resources.getInstance().msgMobileSaved);
                    }
                    // The field is cleared only after navigate returns; a failed validation keeps
                    // the entry for correction.
                    mobileField.setString("");
                    mobileField.setString("");
                } else {
                    rejectInput();
                }
            }
        }
    }

    /**
     * Rebuilds the form from scratch each time; fields are created only on the first build and
     * then reused, so their text persists between builds. Any exception is printed and swallowed,
     * which can leave the form partly built.
     */
    public final void buildForm() {
        try {
        deleteAll();

        if (mobileField == null) {
            StringItem label = new StringItem(null, localize("entermobilenumber"));
            appendItem(label);
            label.setLayout(StringItem.LAYOUT_CENTER);
            if(withPin){
                ServerSettingsStore settings = new ServerSettingsStore();
                ServerSettings currentSettings = (ServerSettings) settings.load();
                mobileField = new TextField(
                null,
                currentSettings.getPath(),
                12,
                TextField.PHONENUMBER | TextField.NON_PREDICTIVE);
                // setConstraints replaces PHONENUMBER|NON_PREDICTIVE with UNEDITABLE alone, so the
                // pre-filled number cannot be edited.
                mobileField.setConstraints(TextField.UNEDITABLE);
            }else{
                // The non-PIN field starts with 98 and allows 12 characters in total, the same
                // length commandAction requires.
                mobileField = new TextField(
                    null,
                    "98",
                    12,
                    TextField.PHONENUMBER | TextField.NON_PREDICTIVE);
            }
            
            mobileField.setLayout(Item.LAYOUT_SHRINK
                    | Item.LAYOUT_NEWLINE_AFTER);
        }
        appendItem(mobileField);

        if(withPin){
            if (pinField == null) {
                StringItem label = new StringItem(null, localize("enteractivationcode"));
                appendItem(label);
                label.setLayout(StringItem.LAYOUT_CENTER);
                // A masked PASSWORD field of at most 7 characters, the exact length required on
                // OK.
                pinField = new TextField(
                        null,
                        null,
                        7,
                        TextField.PASSWORD | TextField.NON_PREDICTIVE);
                pinField.setLayout(Item.LAYOUT_SHRINK
                        | Item.LAYOUT_NEWLINE_AFTER);
               
            }
            appendItem(pinField);

            if (nationalCodeField == null) {
                StringItem label = new StringItem(null, localize("enternationalcode"));
                appendItem(label);
                label.setLayout(StringItem.LAYOUT_CENTER);
                nationalCodeField = new TextField(
                        null,
                        null,
                        10,
                        TextField.NUMERIC);
            }
            appendItem(nationalCodeField);
        }
        
        
        
        // Focus starts on the mobile field in both modes.
        display.setFocus(mobileField);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
