/*
 * Lets the user enter a number for a new card or bank account, confirm it, and store it. Save
 * rejects blank input, copies the text into the session as the card or account number, and opens a
 * yes/no dialog through MessageScreen. The answer is handled by show(Command): Yes stores a Record
 * in CardStore or an AccountRecord in AccountRecordStore, sets the session's cardIndicator and
 * navigates with okAction; No calls the no-argument show(). refresh sets the label caption from
 * whether the session is a card session.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public final class AccountNameForm extends BaseForm
	implements CommandShowable
{
	private TextField nameField;
	private Alert confirmAlert;
	private StringItem nameLabel;
	private Command yesCommand;
	private Command noCommand;
	private Command backCommand;
	private Command saveCommand;
	/**
	 * Kept so the constructor can set focus and the save step can hand it to
	 * MessageScreen.showDialog.
	 */
	private Navigator navigator;

	public AccountNameForm(Navigator navigator)
	{
		super(navigator, "");
		this.navigator = navigator;
		if (nameLabel == null)
			nameLabel = new StringItem(null, null);
		append(nameLabel);
		// The name field is appended and given focus, so typing goes straight into it.
		navigator.setFocus(appendItem(getNameField()));
		if (backCommand == null)
			backCommand = new Command(localize(Strings.getInstance().backLabel), Command.CANCEL, 0);
		addCommand(backCommand);
		if (saveCommand == null)
			saveCommand = new Command(localize(Strings.getInstance().selectLabel), Command.OK, 0);
		addCommand(saveCommand);
	}

	public final void show(Command command)
	{
		if (command == getYesCommand())
		{
			// The session type decides whether a card Record or an AccountRecord is stored. The
			// entered text (digits) is both its name and its number; secret fields start empty.
			// A card stays inactive (no duplicate for RegistrationForm) until the card the bank
			// confirms replaces it under the same name.
			if (getSession().isCard())
			{
				try
				{
					Record cardrecord = new Record();
					cardrecord.setTitle(getNameField().getString());
					cardrecord.setUser(getNameField().getString());
					cardrecord.setEnabled(false);
					CardStore cardstore = new CardStore();
					cardstore.save(cardrecord, true);
				}
				catch (Exception exception)
				{
					exception.printStackTrace();
				}
				// The indicator is set even when the save threw, because the catch above only
				// prints the trace.
				getSession().cardIndicator = Settings.getInstance().cardAccountType;
			} else
			{
				try
				{
					AccountRecord accountrecord = new AccountRecord();
					accountrecord.setName(getNameField().getString());
					accountrecord.setLogin(getNameField().getString());
					// The owner is kept as text in the notes; AccountPasswordListForm.reload lists
					// only records whose notes equal the current owner.
					accountrecord.setNotes(String.valueOf(Settings.getInstance().currentOwner));
					AccountRecordStore accountstore = new AccountRecordStore();
					accountstore.save(accountrecord, true);
				}
				catch (Exception exception1)
				{
					exception1.printStackTrace();
				}
				getSession().cardIndicator = Settings.getInstance().bankAccountType;
			}
			navigate(this, Strings.getInstance().okAction);
			return;
		}
		// Any other command does nothing here.
		if (command == getNoCommand())
			show();
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		try
		{
			if (displayable != this)
				return;
			if (command == backCommand)
			{
				navigate(this, Strings.getInstance().backAction);
				return;
			}
			if (command == saveCommand)
			{
				// Trimming makes whitespace-only input count as empty, so "   " shows the alert
				// and nothing is stored.
				if (nameField.getString().trim().equals(""))
				{
					String s = localize(Strings.getInstance().emptyNameText);
					getConfirmAlert().setString(s);
					showAlert(getConfirmAlert());
					return;
				} else
				{
					// The number goes into the session before confirmation, so answering No leaves
					// it set.
					if (getSession().isCard())
						getSession().cardNumber = nameField.getString();
					else
						getSession().accountNumber = nameField.getString();
					// This form is passed to the dialog, and the Yes or No command is routed back
					// to show(Command).
					if (getSession().isCard())
						MessageScreen.showDialog(localize(Strings.getInstance().confirmTitle), localize(Strings.getInstance().saveCardQuestion), getYesCommand(), getNoCommand(), navigator, this);
					else
						MessageScreen.showDialog(localize(Strings.getInstance().confirmTitle), localize(Strings.getInstance().saveAccountQuestion), getYesCommand(), getNoCommand(), navigator, this);
					return;
				}
			}
		}
		catch (Exception exception)
		{
			// A failure is only printed and the form stays as it is.
			exception.printStackTrace();
		}
	}

	public final void refresh()
	{
		if (getSession().isCard())
			nameLabel.setLabel(localize(Strings.getInstance().cardNameLabel));
		else
			nameLabel.setLabel(localize(Strings.getInstance().accountNameLabel));
	}

	private Alert getConfirmAlert()
	{
		if (confirmAlert == null)
		{
			confirmAlert = new Alert(localize(Strings.getInstance().confirmTitle));
			// The alert stays until the user dismisses it.
			confirmAlert.setTimeout(Alert.FOREVER);
		}
		return confirmAlert;
	}

	/**
	 * Created once and cached, so the identity checks in show(Command) match the instance given to
	 * the dialog.
	 */
	private Command getNoCommand()
	{
		if (noCommand == null)
			noCommand = new Command(localize("cmdNo"), Command.CANCEL, 0);
		return noCommand;
	}

	private Command getYesCommand()
	{
		if (yesCommand == null)
			yesCommand = new Command(localize("cmdYes"), Command.OK, 0);
		return yesCommand;
	}

	private TextField getNameField()
	{
		// Limited to 32 characters.
		if (nameField == null)
			nameField = new TextField("", null, 32, TextField.PHONENUMBER);
		return nameField;
	}
}
