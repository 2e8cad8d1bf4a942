/*
 * Lists every stored card by title, followed by a final row for adding a new card. Choosing that
 * row clears chequeSeries and starts the new-card flow. Choosing a card loads it from CardStore,
 * copies its user value into the session as the card number, and navigates by card kind. Delete
 * asks for confirmation through MessageScreen, and show(Command) handles the answer by deleting
 * the card by its title and rebuilding the list.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public final class CardListForm extends BaseList
	implements CommandShowable
{
	private Command selectCommand;
	private Command backCommand;
	private Command deleteCommand;
	private Command yesCommand;
	private Command noCommand;
	private Navigator navigator;

	public CardListForm(Navigator navigator)
	{
		super(navigator, "", Choice.IMPLICIT);
		setTitle(localize(Strings.getInstance().cardListTitle));
		if (backCommand == null)
			backCommand = new Command(localize(Strings.getInstance().backLabel), Command.BACK, 0);
		addCommand(backCommand);
		addCommand(getSelectCommand());
		setSelectCommand(getSelectCommand());
		if (deleteCommand == null)
			deleteCommand = new Command(localize(Strings.getInstance().deleteCardLabel), Command.SCREEN, 0);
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
				// The new-card row is matched by its localized text, so a card titled the same
				// would take this branch.
				if (getSelectedText().equals(localize(Strings.getInstance().newCardItem)))
				{
					getSession().chequeSeries = "";
					navigate(this, Strings.getInstance().newCardAction);
					return;
				}
				Record card = getSelectedCard();
				// Cards of the default kind go to defaultCardAction; every other kind goes to the
				// password screen.
				if (card.getKind() != Settings.getInstance().defaultCardKind)
				{
					applySelectedCard();
					navigate(this, Strings.getInstance().passwordAction);
				} else
				{
					applySelectedCard();
					navigate(this, Strings.getInstance().defaultCardAction);
				}
			} else
			if (command == deleteCommand)
				MessageScreen.showDialog(localize(Strings.getInstance().confirmTitle), localize(Strings.getInstance().deleteQuestion), getYesCommand(), getNoCommand(), navigator, this);
			// Commands from other displayables, and unmatched commands, fall through with no
			// effect.
			return;
		} else
		{
			return;
		}
	}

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

	public final void show(Command command)
	{
		if (command == getYesCommand())
		{
			String s = getSelectedText();
			CardStore cardstore = new CardStore();
			// Deletion uses the selected row's text, which is the card title shown by reload.
			cardstore.deleteByKey(s);
			reload();
			redisplay();
		} else
		if (command == getNoCommand())
			redisplay();
	}

	/**
	 * Loads the selected card a second time through getSelectedCard and takes its user field as
	 * the session card number.
	 */
	private void applySelectedCard()
	{
		TransactionRecord session = getSession();
		session.cardNumber = getSelectedCard().getUser();
		session.cardIndicator = Settings.getInstance().cardAccountType;
	}

	/**
	 * Loads the card keyed by the selected row's title. Password and url are overwritten on the
	 * returned object only; nothing here saves it back.
	 */
	private Record getSelectedCard()
	{
		String s = getString(getSelectedIndex());
		CardStore cardstore = new CardStore();
		Record cardrecord = (Record)cardstore.loadByKey(s);
		cardrecord.setPassword("0");
		cardrecord.setUrl("999");
		return cardrecord;
	}

	public final void reload()
	{
		deleteAll();
		CardStore cardstore = new CardStore();
		Record acardrecord[] = cardstore.getAllRecords();
		Image image = null;
		try
		{
			if (acardrecord != null)
			{
				int i = 0;
				while (i < acardrecord.length) 
				{
					image = getIcon(21);
					// Each card row shows its title with icon 21.
					append(acardrecord[i].getTitle(), image);
					i++;
				}
			}
			// The new-card row is always added last.
			addRow(Strings.getInstance().newCardItem, 25);
			updateNavigation();
		}
		catch (Exception exception)
		{
			// If an exception is thrown partway, the list keeps the rows already added and the
			// new-card row is not added.
			System.out.println((new StringBuffer()).append("\nerror in lisiting payments cards\t").append(exception.toString()).toString());
		}
	}

	private Command getSelectCommand()
	{
		if (selectCommand == null)
			selectCommand = new Command(localize(Strings.getInstance().selectLabel), Command.OK, 0);
		return selectCommand;
	}
}
