/*
 * Lets the user choose which stored payment number is active, seeding defaults on first use. The
 * constructor builds a country prefix from the customer info. If PaymentNumberStore is empty, it
 * saves one or two prefixed numbers, chosen by service mode, operator and line type. OK re-saves
 * every number with only the chosen one marked "true". Update sets indicator 4 and request type
 * 107 before navigating. getSelectedNumber returns the chosen text, falling back to a default
 * picked by the same rules.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

public final class PaymentNumbersForm extends BaseForm
{
	private String countryPrefix;
	private ChoiceGroup numbersGroup;
	private Command backCommand;
	private Command okCommand;
	private Command updateCommand;

	public PaymentNumbersForm(Navigator navigator)
	{
		super(navigator, "");
		setTitle(localize("paymentnumberstitle"));
		CustomerInfo customerinfo = (CustomerInfo)(new CustomerFetcher()).load();
		// The prefix is prepended to every default number below and is empty unless the country
		// type is "0".
		countryPrefix = customerinfo.getCountryType().equals("0") ? "98" : "";
		// Seed the default payment numbers when none are stored yet
		try
		{
			PaymentNumberStore paymentnumberstore = new PaymentNumberStore();
			// Seeding runs only while the store is empty, so a filled store is left untouched.
			if (paymentnumberstore.count() == 0)
			{
				PaymentNumber paymentnumber = new PaymentNumber();
				PaymentNumber paymentnumber1 = new PaymentNumber();
				// Shared service mode saves the same number twice, with the second entry marked
				// selected.
				if (Settings.getInstance().serviceMode.equals(Settings.getInstance().sharedServiceMode))
				{
					paymentnumber1.setSelected("false");
					paymentnumber1.setNumber((new StringBuffer()).append(countryPrefix).append("30004963").toString());
					paymentnumberstore.save(paymentnumber1, false);
					paymentnumber.setSelected("true");
					paymentnumber.setNumber((new StringBuffer()).append(countryPrefix).append("30004963").toString());
					paymentnumberstore.save(paymentnumber, false);
				} else
				if (Session.getOperator().equals(Settings.getInstance().operatorFirst))
				{
					if (Settings.getInstance().lineType.equals(Settings.getInstance().singleLineType))
					{
						paymentnumber.setSelected("true");
						paymentnumber.setNumber((new StringBuffer()).append(countryPrefix).append("20002503").toString());
						paymentnumberstore.save(paymentnumber, false);
					} else
					if (Settings.getInstance().lineType.equals(Settings.getInstance().dualLineType))
					{
						paymentnumber.setSelected("false");
						paymentnumber.setNumber((new StringBuffer()).append(countryPrefix).append("20002503").toString());
						paymentnumberstore.save(paymentnumber, false);
						paymentnumber1.setSelected("true");
						paymentnumber1.setNumber((new StringBuffer()).append(countryPrefix).append("20002502").toString());
						paymentnumberstore.save(paymentnumber1, false);
					}
				} else
				if (Session.getOperator().equals(Settings.getInstance().operatorSecond) || Session.getOperator().equals(Settings.getInstance().operatorThird))
					if (Settings.getInstance().lineType.equals(Settings.getInstance().singleLineType))
					{
						paymentnumber.setSelected("true");
						paymentnumber.setNumber((new StringBuffer()).append(countryPrefix).append("30007856").toString());
						paymentnumberstore.save(paymentnumber, false);
					} else
					if (Settings.getInstance().lineType.equals(Settings.getInstance().dualLineType))
					{
						paymentnumber.setSelected("false");
						paymentnumber.setNumber((new StringBuffer()).append(countryPrefix).append("30007856").toString());
						paymentnumberstore.save(paymentnumber, false);
						paymentnumber1.setSelected("true");
						paymentnumber1.setNumber((new StringBuffer()).append(countryPrefix).append("30007682").toString());
						paymentnumberstore.save(paymentnumber1, false);
					}
			}
		}
		catch (Exception exception)
		{
			// A seeding failure is only printed; the constructor still builds the list and
			// commands.
			exception.printStackTrace();
		}
		getNumbersGroup();
		if (backCommand == null)
			backCommand = new Command(localize("cmdBack"), Command.CANCEL, 0);
		addCommand(backCommand);
		if (okCommand == null)
			okCommand = new Command(localize("comdOk"), Command.OK, 0);
		addCommand(okCommand);
		if (updateCommand == null)
			updateCommand = new Command(localize("cmdupdatephones"), Command.SCREEN, 0);
		addCommand(updateCommand);
		setCommandListener(this);
	}

	/**
	 * Commands are matched by identity alone; the displayable is not checked.
	 */
	public final void commandAction(Command command, Displayable displayable)
	{
		if (command == backCommand)
		{
			navigate(this, Strings.getInstance().backAction);
			return;
		}
		if (command == okCommand)
		{
			// With an empty group the selected index is -1, and getString then throws.
			String s = getNumbersGroup().getString(getNumbersGroup().getSelectedIndex());
			PaymentNumberStore paymentnumberstore = new PaymentNumberStore();
			PaymentNumber[] apaymentnumber = paymentnumberstore.getAll();
			// Every stored entry whose number equals the chosen text is marked "true", so both
			// seeded duplicates in shared mode end up selected.
			for (int i = 0; i < apaymentnumber.length; i++)
			{
				apaymentnumber[i].setSelected("false");
				if (apaymentnumber[i].getNumber().equals(s))
					apaymentnumber[i].setSelected("true");
				paymentnumberstore.save(apaymentnumber[i], true);
			}

			navigate(this, Strings.getInstance().okAction);
			return;
		}
		if (command == updateCommand)
		{
			// Indicator 4 with request type 107 tells the next screen to update the phone list.
			getSession().cardIndicator = 4;
			getSession().type = 107;
			navigate(this, Strings.getInstance().updatePhonesAction);
		}
	}

	private ChoiceGroup getNumbersGroup()
	{
		if (numbersGroup == null)
		{
			numbersGroup = new ChoiceGroup(localize("paymentnumbersselect"), Choice.EXCLUSIVE);
			loadNumbers();
		}
		return numbersGroup;
	}

	private void loadNumbers()
	{
		// Builds a fresh group, skips blank numbers, and appends the group to the form even when
		// it is empty.
		numbersGroup = new ChoiceGroup(localize("paymentnumbersselect"), Choice.EXCLUSIVE);
		try
		{
			PaymentNumberStore paymentnumberstore = new PaymentNumberStore();
			if (paymentnumberstore.count() > 0)
			{
				PaymentNumber apaymentnumber[] = paymentnumberstore.getAll();
				for (int i = 0; i < apaymentnumber.length; i++)
					if (!apaymentnumber[i].getNumber().trim().equals(""))
					{
						numbersGroup.append(apaymentnumber[i].getNumber(), null);
						if (apaymentnumber[i].getSelected().equals("true"))
							numbersGroup.setSelectedIndex(numbersGroup.size() - 1, true);
					}

			}
			appendItem(numbersGroup);
		}
		catch (Exception exception)
		{
			// Any failure while loading shows a fixed "Error" message.
			setMessage("Error");
			showMessage();
		}
	}

	public final String getSelectedNumber()
	{
		String s;
		// The default follows the same mode and operator order as the seeding; any operator other
		// than the first gets the second operator's number.
		if (Settings.getInstance().serviceMode.equals(Settings.getInstance().sharedServiceMode))
			s = (new StringBuffer()).append(countryPrefix).append("30004963").toString();
		else
		if (Session.getOperator().equals(Settings.getInstance().operatorFirst))
			s = (new StringBuffer()).append(countryPrefix).append("20002503").toString();
		else
			s = (new StringBuffer()).append(countryPrefix).append("30007856").toString();
		try
		{
			s = numbersGroup.getString(numbersGroup.getSelectedIndex());
		}
		catch (Exception exception) { }
		return s;
	}
}
