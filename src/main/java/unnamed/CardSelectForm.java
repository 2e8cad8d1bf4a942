package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/**
 * Sends request code 111 with the chosen card name followed by the separator.
 */
public final class CardSelectForm extends BaseForm
{
	public final void commandAction(Command command, Displayable displayable)
	{
		if (displayable == this)
		{
			if (command == null)
			{
				navigate(this, Strings.getInstance().backAction);
				return;
			}
			if (command == null)
			{
				getSession().requestCode = 111;
				getSession().requestData = (new StringBuffer()).append("").append(((ChoiceGroup) (null)).getString(((ChoiceGroup) (null)).getSelectedIndex())).append(Settings.getInstance().separator).toString();
				navigate(this, Strings.getInstance().sendRequestAction);
				return;
			}
		}
	}

	/**
	 * Lists every stored card by name; a null result adds no list.
	 */
	public final void refresh()
	{
		CardStore cardstore = new CardStore();
		CardRecord acardrecord[] = cardstore.getAll();
		((ChoiceGroup) (null)).deleteAll();
		if (acardrecord != null)
		{
			for (int i = 0; i < acardrecord.length; i++)
				((ChoiceGroup) (null)).append(acardrecord[i].getName(), null);
			appendItem((ChoiceGroup) (null));
		}
	}
}
