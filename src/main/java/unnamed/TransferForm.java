package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * Transfer form, opened by an account's transfer fund row. OK stores record type 102 with the
 * "destination S amount" data layout and moves on to the PIN entry.
 */
public final class TransferForm extends BaseForm {

    private TextField destinationField;
    private TextField amountField;
    private Command okCommand;
    private Command cancelCommand;

    public TransferForm(Navigator navigator) {
        super(navigator, "");

        this.setTitle(localize("transferfund"));
        navigator.setFocus(appendItem(getDestinationField()));
        appendItem(getAmountField());

        addCommand(getCancelCommand());
        addCommand(getOkCommand());
    }

    private Command getCancelCommand() {
        if (cancelCommand == null) {
            cancelCommand = new Command(localize("cmdCancel"), Command.CANCEL, 0);
        }
        return cancelCommand;
    }

    private Command getOkCommand() {
        if (okCommand == null) {
            okCommand = new Command(localize("cmdOk"), Command.OK, 0);
        }
        return okCommand;
    }

    public final void commandAction(Command c, Displayable d) {

        if (d == this) {
            if (c == cancelCommand) {
                navigate(this, Strings.getInstance().mainScreen);
            } else if (c == okCommand) {
                if (destinationField.getString().trim().equals("")) {
                    showError(localize("destinationaccountisempty"));
                } else if (amountField.getString().trim().equals("")) {
                    showError(localize("transferAmountIsEmpty"));
                } else {
                    // transaction type code
                    this.getSession().type = 102;
                    this.getSession().fieldData = destinationField.getString().trim()
                            + Settings.getInstance().separator + amountField.getString().trim();
                    navigate(this, Strings.getInstance().firstRoute);
                }
            }
        }
    }

    private TextField getDestinationField() {
        if (destinationField == null) {
            // PHONENUMBER, since account and card numbers are longer than a NUMERIC field holds.
            destinationField = new TextField(localize("destaccountnumber"), null, 32, TextField.PHONENUMBER);
        }
        return destinationField;
    }

    private TextField getAmountField() {
        if (amountField == null) {
            amountField = new TextField(localize("amount"), null, 32, TextField.NUMERIC);
        }
        return amountField;
    }
}
