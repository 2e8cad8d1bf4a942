/*
 * Offers the stored cards as an exclusive choice and sends a request for the chosen one. OK sets
 * the session request type to 111, sets fieldData to the chosen title followed by the separator,
 * and navigates with sendRequestAction. refresh rebuilds the choices from CardStore.
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

public final class CardSelectForm extends BaseForm
{
	private ChoiceGroup cardChoice = new ChoiceGroup("", ChoiceGroup.EXCLUSIVE);
	private Command backCommand;
	private Command okCommand;

	public CardSelectForm(Navigator navigator)
	{
		super(navigator, "");
		setTitle(localize("paymentcard"));
		backCommand = createBackCommand();
		okCommand = createOkCommand();
		addCommand(okCommand);
		addCommand(backCommand);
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
			if (command == okCommand)
			{
				getSession().type = 111;
				// For example, with the title "Card A" and the separator ";", fieldData becomes
				// "Card A;".
				getSession().fieldData = (new StringBuffer()).append(cardChoice.getString(cardChoice.getSelectedIndex())).append(Settings.getInstance().separator).toString();
				navigate(this, Strings.getInstance().sendRequestAction);
				return;
			}
		}
	}

	public final void refresh()
	{
		CardStore store = new CardStore();
		Record cards[] = store.getAllRecords();
		cardChoice.deleteAll();
		// With no stored cards, the choice group is not appended to the form.
		if (cards != null)
		{
			for (int i = 0; i < cards.length; i++)
				cardChoice.append(cards[i].getTitle(), null);
			appendItem(cardChoice);
		}
	}
}
