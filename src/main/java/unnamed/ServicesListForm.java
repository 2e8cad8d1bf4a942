/*
 * Lists the service screens and routes the selected row to its destination by comparing the row
 * text with localized labels. Four rows appear for every account, and primary accounts get five
 * more, ending with the version check. The version check is the only row that prepares a request
 * in the session before navigating; the others just navigate, and Back returns along the back
 * route.
 */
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

		addRow(Strings.getInstance().serviceBankNumbers, 6);
		addRow(Strings.getInstance().serviceUserSettings, 6);
		addRow(Strings.getInstance().serviceLanguage, 126);
		addRow(Strings.getInstance().serviceChangePassword, 19);
		// Both blocks test the same account type, so the version-check row is added after the four
		// primary-only rows above.
		if (Session.getAccountType().equals(Settings.getInstance().typePrimary)) {
			addRow(Strings.getInstance().serviceSendType, 126);
			addRow(Strings.getInstance().serviceFaxes, 22);
			addRow(Strings.getInstance().serviceOperator, 22);
			addRow(Strings.getInstance().serviceFontSize, 126);
		}
		if (Session.getAccountType().equals(Settings.getInstance().typePrimary)) {
			addRow(Strings.getInstance().serviceCheckVersion, 18);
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
		// A row pick is handled when it arrives as List.SELECT_COMMAND, the default select command
		// of an implicit list. Other commands fall through to the back check.
		if (c == List.SELECT_COMMAND) {

			// A null label ends the handler without navigating.
			String label = getString(getSelectedIndex());

			if (label == null) {
				return;
			}

			if (label.equals(localize(Strings.getInstance().serviceUserSettings))) {

				navigate(this, Strings.getInstance().routeUserSettings);

			} else if (label.equals(localize("banknumbers"))) {
				navigate(this, Strings.getInstance().routeBankNumbers);
			} else if (label.equals(localize(Strings.getInstance().serviceFaxes))) {
				navigate(this, Strings.getInstance().routeFaxes);
			} else if (label.equals(localize(Strings.getInstance().serviceOperator))) {
				navigate(this, Strings.getInstance().routeOperator);
			} else if (label.equals(localize(Strings.getInstance().serviceFontSize))) {
				navigate(this, Strings.getInstance().routeFontSize);
			} else if (label.equals(localize(Strings.getInstance().serviceChangePassword))) {
				navigate(this, Strings.getInstance().routeChangePassword);
			} else if (label.equals(localize(Strings.getInstance().serviceLanguage))) {
				navigate(this, Strings.getInstance().routeLanguage);
			} else if (label.equals(localize(Strings.getInstance().serviceSendType))) {
				navigate(this, Strings.getInstance().routeSendType);
			} else if (label.equals(localize(Strings.getInstance().serviceCheckVersion))) {
				// Sets the request type and fields before navigating; the order of the two fields
				// is kept as given.
				getSession().cardIndicator = 4;
				getSession().type = 123;
				// Clearing fieldData first means appendField starts from an empty field string
				// rather than adding to values left by an earlier request.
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
