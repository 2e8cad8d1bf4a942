/*
 * Collects a merchant id and an amount for a purchase and hands them to the submit screen through
 * the session. OK stores transaction type 110 and a field string holding the id and the amount,
 * each followed by the configured separator, then moves on to submission; Cancel goes home.
 * showPurchase rebuilds the form to verify a purchase, with a locked merchant id, a preset amount
 * and an alert listing the merchant code and location taken from its array argument.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public final class PurchaseForm extends BaseForm {

    private TextField merchantIdField;
    private TextField amountField;
    private EditField headerForm;
    private Command okCommand;
    private Command cancelCommand;

    public PurchaseForm(AppDisplay display) {
        super(display, "");

		this.setTitle(localize("purchase"));

        append(getHeaderForm());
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
                this.getSession().type = 110;
                this.getSession().fieldData ="";
				// For id "12" and amount "500" with separator S this yields "12S500S"; either
				// value may be empty, since the fields are not checked.
				this.getSession().fieldData +=merchantIdField.getString()+ Settings.getInstance().separator;
				this.getSession().fieldData +=amountField.getString()+ Settings.getInstance().separator;
                navigate(this, Resources.getInstance().submitScreen);
            }
        }
    }

    public void clearFields() {
        this.getAmountField().setString("");
        this.getMerchantIdField().setString("");
    }

	/**
	 * loc must hold at least two elements, the merchant code at index 0 and the location at index
	 * 1, or an array index exception is thrown.
	 */
	public void showPurchase(String id,String amount, String[] loc) {
		// Removes every item from the form; only the two fields and the alert are appended again
		// below.
		this.deleteAll();
		Hashtable values = new Hashtable(2);
		values.put(localize("merchantcode"), loc[0]);
		values.put(localize("merchantlocation"), loc[1]);
		this.getHeaderForm().setValues(values);
        
        // A numeric field rejects a string with non-digits, so the constraint is widened to ANY
        // before the id is set and then replaced with UNEDITABLE so the user can't change it.
        getMerchantIdField().setConstraints(TextField.ANY);
        getMerchantIdField().setString(id);
        getMerchantIdField().setConstraints(TextField.UNEDITABLE);
        
        // The amount field stays numeric, so the trimmed amount must be digits only; " 250 "
        // becomes "250".
        getAmountField().setString(amount.trim());
		this.appendItem(getMerchantIdField());
		this.appendItem(getAmountField());

        String text = localize("merchantcode") + " : \n\r "
                + loc[0] + " \n\r ";
        text += localize("merchantlocation") + " : \n\r "
                + loc[1];
        InfoAlert alert= new InfoAlert(localize("alert"),text,0,0,getWidth(),getTextHeight(),true);
		this.append(alert);
    }

    private TextField getMerchantIdField() {
        if (merchantIdField == null) {
			merchantIdField = new TextField(localize("merchantid"), null, 32, TextField.NUMERIC);
        }
        return merchantIdField;
    }

    private TextField getAmountField() {
        if (amountField == null) {
            amountField = new TextField(localize("amount"), null, 32, TextField.NUMERIC);
        }
        return amountField;
    }

    private EditField getHeaderForm() {
        if (this.headerForm == null) {
            headerForm = new EditField(localize("purchaseverify"), "");
        }
        return headerForm;
    }
}
