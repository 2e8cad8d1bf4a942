/*
 * Takes a payment account and amount, builds a request from them, and can switch the form into a
 * verification view. OK sets request type 112 and sets fieldData to the account without spaces,
 * separator, amount, separator, then navigates with sendRequestAction. refresh clears both fields.
 * showPaymentVerify replaces the form's items with the amount field, passes the account id to the
 * callback, and inserts a VerifyItem at the top.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public final class PaymentForm extends BaseForm
{
	private PasswordField verifyField;
	private TextField accountField;
	private TextField amountField;
	private Command cancelCommand;
	private Command okCommand;
	private VerifyItem verifyItem;

	public PaymentForm(Navigator navigator)
	{
		super(navigator, "");
		verifyItem = null;
		setTitle(localize("payment"));
		if (verifyField == null)
			verifyField = new PasswordField(localize("enterpin"), "");
		// The PIN field is the only item the constructor adds.
		append(verifyField);
		if (cancelCommand == null)
			cancelCommand = new Command(localize("cmdCancel"), Command.CANCEL, 0);
		addCommand(cancelCommand);
		if (okCommand == null)
			okCommand = new Command(localize("cmdOk"), Command.OK, 0);
		addCommand(okCommand);
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		if (displayable == this)
		{
			if (command == cancelCommand)
			{
				navigate(this, Strings.getInstance().backAction);
				return;
			}
			if (command == okCommand)
			{
				getSession().type = 112;
				// Spaces are stripped from the account number before sending
				getSession().fieldData = (new StringBuffer()).append(accountField.getString().indexOf(" ") == -1 ? accountField.getString() : StringUtil.replace(accountField.getString(), " ", "")).append(Settings.getInstance().separator).append(amountField.getString()).append(Settings.getInstance().separator).toString();
				navigate(this, Strings.getInstance().sendRequestAction);
				return;
			}
		}
	}

	public final void refresh()
	{
		getAmountField().setString("");
		getAccountField().setString("");
	}

	/**
	 * Editing rules are lifted to ANY just to set the account id, then set back to UNEDITABLE.
	 */
	public final void showPaymentVerify(String accountId, String amount, PaymentCallback callback)
	{
		// Removes every item, including the PIN field, before building the verification view.
		deleteAll();
		getAmountField().setString(amount.trim());
		getAccountField().setConstraints(TextField.ANY);
		getAccountField().setString(accountId);
		getAccountField().setConstraints(TextField.UNEDITABLE);
		appendItem(getAmountField());
		// The caption given to the callback depends on whether the session is a card session.
		if (getSession().isCard())
			callback.addItem(localize("paymentid"), accountId, 0);
		else
			callback.addItem(localize("paymentaccountid"), accountId, 0);
		// The verification item is sized to the form width and the text height.
		verifyItem = new VerifyItem(localize("paymentverify"), "", callback, 0, 0, getWidth(), getTextHeight(), true);
		verifyItem.initialize();
		// Inserting at index 0 places the verification item above the amount field.
		insert(0, verifyItem);
	}

	private TextField getAccountField()
	{
		if (accountField == null)
			accountField = new TextField(localize(""), null, 32, TextField.UNEDITABLE);
		return accountField;
	}

	private TextField getAmountField()
	{
		if (amountField == null)
			amountField = new TextField(localize("paymentamount2"), null, 32, TextField.NUMERIC);
		return amountField;
	}
}
