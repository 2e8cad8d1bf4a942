/*
 * Form with a single numeric field for a ten-digit national code. buildForm creates the field, so
 * it must run before OK is handled. On OK a length other than 10 shows an error and rejects the
 * input; otherwise the session is set to cardIndicator 4 and type 100, the code is placed into
 * fieldData, and navigation proceeds with msgSaved.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class NationalCodeForm extends BaseForm  {
    private TextField nationalCodeField = null;
    private Command backCommand;
    private Command okCommand;
    private AppDisplay display;

    public NationalCodeForm(final AppDisplay display) {
        super(display, "");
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
                navigate(this, Resources.getInstance().msgBack);

            } else if (command == okCommand) {
                boolean validate = true;

                if (nationalCodeField.getString().length() != 10) {
                    validate = false;
                    showError(localize("nationalCodelengthwrong"));
                }
                
                
                if (validate) {

                    getSession().cardIndicator = 4;
                    getSession().type = 100;
                    // The code sits between two separators with empty slots on either side, the
                    // same three-slot layout MobileActivationForm builds for type 100; with
                    // separator "|" and code 1234567890 this gives "|1234567890|".
                    getSession().fieldData = ""
                            + Settings.getInstance().separator
                            + nationalCodeField.getString()
                            + Settings.getInstance().separator;
                    navigate(this, Resources.getInstance().msgSaved);
                    // Cleared after navigate, so a later rebuild starts empty.
                    nationalCodeField.setString("");
                } else {
                    rejectInput();
                }
            }
        }
    }

    /**
     * The field persists across rebuilds; exceptions are printed and swallowed.
     */
    public final void buildForm() {
        try {
        deleteAll();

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
                
        display.setFocus(nationalCodeField);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
