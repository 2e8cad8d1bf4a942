package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * Payment entry and verification form. The OK command sends request code 112 with account and
 * amount.
 */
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
		append(verifyField);
		if (cancelCommand == null)
			cancelCommand = new Command(localize("cmdCancel"), 3, 0);
		addCommand(cancelCommand);
		if (okCommand == null)
			okCommand = new Command(localize("cmdOk"), 4, 0);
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
				getSession().fieldData = (new StringBuffer()).append("").append(accountField.getString().indexOf(" ") == -1 ? accountField.getString() : StringUtil.replace(accountField.getString(), " ", "")).append(Settings.getInstance().separator).append(amountField.getString()).append(Settings.getInstance().separator).toString();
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
	 * s is the account id and s1 the amount. Editing rules are lifted to 0 (ANY) just to set the
	 * text, then set back to 131072 (UNEDITABLE).
	 */
	public final void showPaymentVerify(String s, String s1, PaymentCallback paymentcallback)
	{
		deleteAll();
		getAmountField().setString(s1.trim());
		getAccountField().setConstraints(0);
		getAccountField().setString(s);
		getAccountField().setConstraints(131072);
		appendItem(getAmountField());
		if (getSession().isCard())
			paymentcallback.addItem(localize("paymentid"), s, 0);
		else
			paymentcallback.addItem(localize("paymentaccountid"), s, 0);
		verifyItem = new VerifyItem(localize("paymentverify"), "", paymentcallback, 0, 0, getWidth(), getTextHeight(), true);
		verifyItem.initialize();
		// The verify item goes to index 0 so it sits above the amount field.
		insert(0, verifyItem);
	}

	private TextField getAccountField()
	{
		if (accountField == null)
			accountField = new TextField(localize(""), null, 32, 131072);
		return accountField;
	}

	private TextField getAmountField()
	{
		if (amountField == null)
			amountField = new TextField(localize("paymentamount2"), null, 32, 2);
		return amountField;
	}
}
