/*
 * Shows a fixed confirmation question with a back and an OK command. Back navigates to the home
 * target and OK to the confirm target, both through the base form's navigate.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;

public final class ConfirmForm extends BaseForm {

    private Command backCommand;
    private Command confirmCommand;
    private StringItem messageItem;

    public ConfirmForm(AppDisplay display) {
        super(display, "");
        this.setTitle("");
        if (this.messageItem == null) {
            this.messageItem = new StringItem("", this.localize("sure"));
            this.messageItem.setFont(AppResources.getDefaultFont());
        }
        this.append(this.messageItem);
        if (this.backCommand == null) {
            this.backCommand = new Command(this.localize(Resources.get().backLabel), Command.CANCEL, 0);
        }
        this.addCommand(this.backCommand);
        if (this.confirmCommand == null) {
            this.confirmCommand = new Command(this.localize(Resources.get().okLabel), Command.OK, 0);
        }
        this.addCommand(this.confirmCommand);
    }

    /**
     * Reacts only to commands fired on this form. The two commands are told apart by identity, so
     * they must be the instances built in the constructor.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == backCommand) {
                navigate(this, Resources.get().homeTarget);
            } else if (command == confirmCommand) {
                navigate(this, Resources.get().confirmTarget);
            }
        }
    }
}
