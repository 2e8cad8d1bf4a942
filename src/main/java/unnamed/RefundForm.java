/*
 * Collects a merchant id and an amount for a refund and passes them on through the session. OK
 * sets transaction type 109, writes the id and the amount, each followed by the configured
 * separator, into the session field data and moves to the submit screen. Cancel returns home with
 * nothing stored.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public final class RefundForm extends BaseForm {

    private TextField merchantIdField;
    private TextField amountField;
    private Command okCommand;
    private Command cancelCommand;

    public RefundForm(AppDisplay display) {
        super(display, "");

		this.setTitle(localize("purchase"));
		appendItem(getMerchantIdField());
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
                navigate(this, Resources.getInstance().homeScreen);
            } else if (c == okCommand) {
                // transaction type code
                this.getSession().type = 109;
                // Reset first so that text from an earlier transaction is not carried into the new
                // string.
                this.getSession().fieldData ="";
				this.getSession().fieldData +=merchantIdField.getString()+ Settings.getInstance().separator;
				this.getSession().fieldData +=amountField.getString()+ Settings.getInstance().separator;
                navigate(this, Resources.getInstance().submitScreen);
            }
        }
    }

    /**
     * Empties both fields; field data already written to the session is left as it is.
     */
    public void clearFields() {
        this.getAmountField().setString("");
        this.getMerchantIdField().setString("");
    }


    private TextField getMerchantIdField() {
        if (merchantIdField == null) {
			merchantIdField = new TextField(localize("merchantid"), null, 32, TextField.NUMERIC);
        }
        return merchantIdField;
    }

    private TextField getAmountField() {
        if (amountField == null) {
            // Unlike the merchant id label, the key for this label is read from Resources rather
            // than written as a fixed string.
            amountField = new TextField(localize(Resources.getInstance().amountLabel), null, 32, TextField.NUMERIC);
        }
        return amountField;
    }

}
