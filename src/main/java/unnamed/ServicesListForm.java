package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class ServicesListForm extends BaseList {

	private Command backCommand;

	/**
   * Creates a new menu.
   *
   * @param navigator this form's navigator.
   */
	public ServicesListForm(Navigator navigator) {
		super(navigator, "", Choice.IMPLICIT);

		setTitle(localize(Strings.getInstance().servicesTitle));

		addRow(Strings.getInstance().serviceOne, 6);
		addRow(Strings.getInstance().serviceTwo, 6);
		// Several rows share a number, so it cannot tell rows apart; dispatch relies on the label.
		addRow(Strings.getInstance().serviceThree, 126);
		addRow(Strings.getInstance().serviceFour, 19);
		if (Session.getAccountType().equals(Settings.getInstance().typePrimary)) {
			addRow(Strings.getInstance().serviceFive, 126);
			addRow(Strings.getInstance().serviceSix, 22);
			addRow(Strings.getInstance().serviceSeven, 22);
			addRow(Strings.getInstance().serviceEight, 126);
		}
		if (Session.getAccountType().equals(Settings.getInstance().typePrimary)) {
			addRow(Strings.getInstance().serviceNine, 18);
		}

		if (backCommand == null) {
			backCommand = new Command(
					localize("cmdBack")
					, Command.BACK
					, 0);
		}
		addCommand(backCommand);
		this.setCommandListener(this);
		this.refresh();
	}

	/* (non-Javadoc)
     * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
     */
	public void commandAction(Command c, Displayable d) {
		if (d != this) {
			return;
		}
		// Implicit lists deliver row selection as List.SELECT_COMMAND, unlike AccountInfoForm,
		// which installs its own select command.
		if (c == List.SELECT_COMMAND) {

			String label = getString(getSelectedIndex());

			if (label == null) {
				return;
			}

			if (label.equals(localize(Strings.getInstance().serviceTwo))) {

				navigate(this, Strings.getInstance().routeServiceTwo);

			} else if (label.equals(localize("banknumbers"))) {
				navigate(this, Strings.getInstance().routeBankNumbers);
			} else if (label.equals(localize(Strings.getInstance().serviceSix))) {
				navigate(this, Strings.getInstance().routeServiceSix);
			} else if (label.equals(localize(Strings.getInstance().serviceSeven))) {
				navigate(this, Strings.getInstance().routeServiceSeven);
			} else if (label.equals(localize(Strings.getInstance().serviceEight))) {
				navigate(this, Strings.getInstance().routeServiceEight);
			} else if (label.equals(localize(Strings.getInstance().serviceFour))) {
				navigate(this, Strings.getInstance().routeServiceFour);
			} else if (label.equals(localize(Strings.getInstance().serviceThree))) {
				navigate(this, Strings.getInstance().routeServiceThree);
			} else if (label.equals(localize(Strings.getInstance().serviceFive))) {
				navigate(this, Strings.getInstance().routeServiceFive);
			} else if (label.equals(localize(Strings.getInstance().serviceNine))) {
				// Sets the request type and fields before navigating; the order of the two fields
				// is kept as given.
				getSession().cardIndicator = 4;
				getSession().type = 123;
				getSession().fieldData = "";
				getSession().appendField(Settings.getInstance().defaultValue);
				getSession().appendField("1");
				navigate(this, Strings.getInstance().routeDone);
			}

		} else if (c == backCommand) {

			navigate(this, Strings.getInstance().backRoute);

		}

	}



}
