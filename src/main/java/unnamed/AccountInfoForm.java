package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/**
 * Form to show an Account Info Page to user and get confirmation.
 */
public final class AccountInfoForm extends BaseList {

    /**
     * The navigator used to navigate between application screens.
     */
    private Navigator navigator;

    /**
     * The Ok command used to confirm the operation.
     */
    private Command okCommand;

    /**
     * The Back command used to leave this screen.
     */
    private Command backCommand;

    /**
     * Gets the command used to Continue the operation.
     */
    private Command getOkCommand() {
        if (okCommand == null) {
            okCommand = new Command(
                    localize(Strings.getInstance().okLabel),
                    Command.OK,
                    0);
        }

        return okCommand;
    }

    /**
     * Gets the command used to go back.
     */
    private Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command(
                    localize(Strings.getInstance().backLabel),
                    Command.BACK,
                    0);
        }

        return backCommand;
    }

    /**
     * Creates a new Account Info Form.
     *
     * @param navigator this form's navigator.
     */
    public AccountInfoForm(Navigator navigator) {
        // The title is passed empty here and set right after, since the localized title needs the
        // instance's localize method.
        super(navigator, "", Choice.IMPLICIT);

        setTitle(localize(Strings.getInstance().accountInfoTitle));

        this.navigator = navigator;

        addCommand(getOkCommand());
        addCommand(getBackCommand());
        setSelectCommand(getOkCommand());
        setCommandListener(this);

        // Rows are matched back by their localized text in commandAction, so a label change must
        // keep both sides in step.
        addRow(Strings.getInstance().firstAction, 26);
        // The second action is offered only to the primary account type; other types see a single
        // row.
        if (Session.getAccountType().equals(Settings.getInstance().typePrimary)) {
            addRow(Strings.getInstance().secondAction, 30);
        }

        setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
        refresh();
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
     */
    public void commandAction(Command c, Displayable d) {
        if (d == this) {
            // The Ok command is also the select command, so picking a row and pressing Ok both
            // arrive here.
            if (c == getOkCommand()) {
                // If the selected text matches neither action, nothing happens and the form stays
                // shown.
                if (getSelectedText().equals(this.localize(Strings.getInstance().firstAction))) {
                    navigator.navigate(this, Strings.getInstance().firstRoute);
                } else if (getSelectedText().equals(this.localize(Strings.getInstance().secondAction))) {
                    navigator.navigate(this, Strings.getInstance().secondRoute);
                }
            } else if (c == getBackCommand()) {
                navigator.navigate(this, Strings.getInstance().backRoute);
            }
        }

    }


}
