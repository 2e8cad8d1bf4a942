/*
 * Shows a key-exchange progress screen, in normal or activation mode, with the same three text
 * lines. When the START command arrives on this form, it opens a dialog offering retry and exit
 * commands, with an activation or exchange message depending on the mode. show then sends retry to
 * the retry target and exit to the exit target.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/* Key exchange form */
public final class KeyExchangeForm extends BaseForm implements CommandShowable {

    private AppDisplay context;
    private Command retryCommand;
    private Command exitCommand;

    private boolean activationMode = false;

    public KeyExchangeForm(AppDisplay display, Display display2) {
        super(display, "");
        setTitle(localize("startKeyExchange"));
        setCommandListener(this);
        append(localize("sendingmessage"));
        append("");
        append(localize(Settings.get().defaultLabel));
        context = display;
    }

    /**
     * Selects activation mode, which changes only the title here and the dialog message later.
     */
    public KeyExchangeForm(AppDisplay display, Display display2, boolean isActivation) {
        super(display, "");
        activationMode = true;
        setTitle(localize("ActivationKeyExchangeStarted"));
        setCommandListener(this);
        append(localize("sendingmessage"));
        append("");
        append(localize(Settings.get().defaultLabel));
        context = display;
    }

    /**
     * Compares by identity with the lazily built commands, which are the same instances passed to
     * the dialog, so each getter must keep returning its cached command.
     */
    public void show(Command command) {
        if (command == getRetryCommand()) {
            navigate(this, Resources.get().retryTarget);
        } else if (command == getExitCommand()) {
            navigate(this, Resources.get().exitTarget);
        }
    }

    public void commandAction(Command command, Displayable displayable) {
        if (displayable == this && command == Commands.START) {
            if (activationMode) {
                MessageScreen.showDialog(localize(Resources.get().errorTitle),
                        localize(Resources.get().activationMessage),
                        getRetryCommand(), getExitCommand(), context, this);
            } else {
                MessageScreen.showDialog(localize(Resources.get().errorTitle),
                        localize(Resources.get().exchangeMessage),
                        getRetryCommand(), getExitCommand(), context, this);
            }
        }
    }

    /**
     * Built on first use and cached, so the dialog and show see one instance.
     */
    private Command getRetryCommand() {
        if (retryCommand == null) {
            retryCommand = new Command(localize("cmdRetry"), Command.ITEM, 0);
        }
        return retryCommand;
    }

    private Command getExitCommand() {
        if (exitCommand == null) {
            exitCommand = new Command(localize("cmdExit"), Command.EXIT, 0);
        }
        return exitCommand;
    }
}
