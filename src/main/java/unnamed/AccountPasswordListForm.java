/*
 * Lists the current owner's stored bank accounts, followed by a final row for adding a new
 * account. Choosing that row clears destinationOwner and starts the new-account flow. Choosing an
 * account loads it by its name, puts its login in the session and opens the password screen.
 * Delete asks for confirmation through MessageScreen, and show(Command) handles the answer by
 * deleting the record by its name and reloading the list.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public final class AccountPasswordListForm extends BaseList
	implements CommandShowable
{
	private Command selectCommand;
	private Command backCommand;
	private Command deleteCommand;
	private Command yesCommand;
	private Command noCommand;
	private Navigator navigator;

	public AccountPasswordListForm(Navigator navigator)
	{
		// List type 3 is Choice.IMPLICIT, so activating a row fires the select command.
		super(navigator, "", 3);
		setTitle(localize(Strings.getInstance().accountListTitle));
		if (backCommand == null)
			backCommand = new Command(localize(Strings.getInstance().backLabel), 2, 0);
		addCommand(backCommand);
		addCommand(getSelectCommand());
		setSelectCommand(getSelectCommand());
		if (deleteCommand == null)
			deleteCommand = new Command(localize(Strings.getInstance().deleteAccountLabel), 1, 0);
		addCommand(deleteCommand);
		this.navigator = navigator;
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		if (displayable == this)
		{
			if (command == backCommand)
			{
				navigate(this, Strings.getInstance().backAction);
				return;
			}
			if (command == selectCommand)
			{
				// The new-account row is recognised by its localized text, so an account with that
				// same name would also take this branch.
				if (getSelectedText().equals(localize(Strings.getInstance().newAccountItem)))
				{
					getSession().destinationOwner = "";
					navigate(this, Strings.getInstance().newAccountAction);
				} else
				{
					String s = getString(getSelectedIndex());
					AccountRecordStore accountstore = new AccountRecordStore();
					// The row text is the account name appended in reload, so it is used as the
					// store key.
					AccountRecord accountrecord = (AccountRecord)accountstore.loadByKey(s);
					getSession().fieldData = "";
					getSession().accountNumber = accountrecord.getLogin();
					getSession().cardIndicator = Settings.getInstance().bankAccountType;
					// Indicator 12 makes the password form show the account-specific captions.
					getSession().cardIndicator = 12;
					navigate(this, Strings.getInstance().passwordAction);
				}
			} else
			if (command == deleteCommand)
				MessageScreen.showDialog(localize(Strings.getInstance().confirmTitle), localize(Strings.getInstance().deleteQuestion), getYesCommand(), getNoCommand(), navigator, this);
		}
	}

	private Command getNoCommand()
	{
		if (noCommand == null)
			noCommand = new Command(localize("cmdNo"), 3, 0);
		return noCommand;
	}

	/**
	 * Cached so the identity check in show(Command) matches the command passed to the dialog.
	 */
	private Command getYesCommand()
	{
		if (yesCommand == null)
			yesCommand = new Command(localize("cmdYes"), 4, 0);
		return yesCommand;
	}

	public final void show(Command command)
	{
		if (command == getYesCommand())
		{
			String s = getSelectedText();
			AccountRecordStore accountstore = new AccountRecordStore();
			// The record is deleted by the selected row's text, which is the account name.
			accountstore.deleteByKey(s);
			// The list is rebuilt before redisplay so the deleted row disappears.
			reload();
			redisplay();
		} else
		if (command == getNoCommand())
			redisplay();
	}

	public final void reload()
	{
		// Clearing first keeps repeated reloads from duplicating rows.
		deleteAll();
		AccountRecordStore accountstore = new AccountRecordStore();
		AccountRecord aaccountrecord[] = accountstore.getAllRecords();
		Image image = null;
		if (aaccountrecord != null)
		{
			int i = 0;
			while (i < aaccountrecord.length) 
			{
				// Only accounts of the current owner are listed; the owner is kept in notes
				if (aaccountrecord[i].getNotes().equals(String.valueOf(Settings.getInstance().currentOwner)))
				{
					image = getIcon(21);
					append(aaccountrecord[i].getName(), image);
				}
				i++;
			}
		}
		// The new-account row is added even when there are no accounts, so the list is never
		// empty.
		addRow(Strings.getInstance().newAccountItem, 25);
		updateNavigation();
	}

	private Command getSelectCommand()
	{
		if (selectCommand == null)
			selectCommand = new Command(localize(Strings.getInstance().selectLabel), 4, 0);
		return selectCommand;
	}
}
