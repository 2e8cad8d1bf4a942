/*
 * Collects a new numeric password twice and requests the change. OK checks that the two entries
 * match and then the minimum length. A valid entry sets request type 120, sets fieldData to the
 * password plus the separator, and navigates with changePasswordAction; otherwise the message is
 * shown. refresh rebuilds the form and picks account-specific or general captions from the
 * session's cardIndicator.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class NewPasswordForm extends BaseForm
{
	private Command cancelCommand;
	private Command okCommand;
	private TextField newPasswordField;
	private TextField retypePasswordField;
	private StringItem messageItem;
	private StringItem retypeLabel;
	private Navigator navigator;

	public NewPasswordForm(Navigator navigator)
	{
		super(navigator, "");
		setTitle(localize(Strings.getInstance().changePasswordTitle));
		cancelCommand = createBackCommand();
		this.navigator = navigator;
		okCommand = createOkCommand();
		addCommand(okCommand);
		addCommand(cancelCommand);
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
				boolean valid = true;
				// The match check runs first, so a mismatch is reported even when the password is
				// also too short.
				if (!getRetypePasswordField().getString().equals(getNewPasswordField().getString()))
				{
					valid = false;
					setMessage(localize("retypepasswrong"));
				} else if (getNewPasswordField().getString().length() < Settings.getInstance().minPasswordLength)
				{
					valid = false;
					setMessage(localize("passminlengthwrong"));
				}
				if (valid)
				{
					getSession().type = 120;
					// With password "1234" and separator ";", fieldData becomes "1234;".
					getSession().fieldData = (new StringBuffer()).append(getNewPasswordField().getString()).append(Settings.getInstance().separator).toString();
					navigate(this, Strings.getInstance().changePasswordAction);
					return;
				} else
				{
					showMessage();
					return;
				}
			}
		}
	}

	public final void refresh()
	{
		// The text fields are cached, so entered text remains after the items are rebuilt.
		deleteAll();
		Item item = appendItem(getNewPasswordField());
		// This caption sits under the new-password field, and retypeLabel sits under the retype
		// field.
		messageItem = addStringItem();
		appendItem(getRetypePasswordField());
		retypeLabel = addStringItem();
		// Focus starts on the new-password field.
		navigator.setFocus(item);
		// Card indicator 12 is the value AccountPasswordListForm sets before an account password entry; it gets
		// account-specific captions and title.
		if (getSession().cardIndicator == 12)
		{
			messageItem.setText(localize("chgAccNewPass"));
			setTitle(localize(Strings.getInstance().accountPasswordTitle));
			retypeLabel.setText(localize("chgAccReNewPass"));
		} else
		{
			messageItem.setText(localize(Strings.getInstance().newPasswordText));
			setTitle(localize(Strings.getInstance().newPasswordText));
		}
	}

	private TextField getRetypePasswordField()
	{
		if (retypePasswordField == null)
		{
			// Input is limited to 6 masked digits.
			retypePasswordField = new TextField(localize("chgAccReNewPass"), null, 6, TextField.PASSWORD | TextField.NUMERIC);
			retypePasswordField.setLayout(Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER);
		}
		return retypePasswordField;
	}

	private TextField getNewPasswordField()
	{
		if (newPasswordField == null)
		{
			newPasswordField = new TextField(localize("chgAccNewPass"), null, 6, TextField.PASSWORD | TextField.NUMERIC);
			newPasswordField.setLayout(Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER);
		}
		return newPasswordField;
	}
}
