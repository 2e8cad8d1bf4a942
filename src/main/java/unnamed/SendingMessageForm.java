/*
 * Shows a sending notice built by showMessage, with OK to go on to the sent route and Back to
 * return. The form starts with only its title and commands. Each showMessage call appends a verify
 * item, an alert item and a trailing blank string without clearing earlier items.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;

public final class SendingMessageForm extends BaseForm {

	private Command okCommand;
	private Command backCommand;
	private VerifyItem messageItem = null;

	public SendingMessageForm(Navigator navigator) {
		super(navigator, "");
		setTitle(localize("sendingmessage"));
		if (okCommand == null) {
			okCommand = new Command(
					localize(Strings.getInstance().okLabel)
					, Command.OK
					, 0);
		}
		addCommand(okCommand);

		if (backCommand == null) {
			backCommand = new Command(
					localize(Strings.getInstance().backLabel)
					, Command.BACK
					, 0);
		}
		addCommand(backCommand);

	}

	public void commandAction(Command c, Displayable d) {
		if (d != this) {
			return;
		}

		if (c == backCommand) {
			navigate(this, Strings.getInstance().routeBack);
		} else if (c == okCommand) {

			// Removing OK before navigating stops the command from being offered again on this
			// form.
			removeCommand(okCommand);
			navigate(this, Strings.getInstance().routeSent);
		}

	}

	public void showMessage(String title, PaymentCallback callback, String message) {

		String alertTitle = localize("alert");
		messageItem = new VerifyItem(title,
				"",
				callback,
				0,
				0,
				getWidth(),
				getTextHeight(),
				true);
		messageItem.prepare();
		append(messageItem);

		InfoAlert infoAlert = new InfoAlert(alertTitle, message, 0, 0, getWidth(), getTextHeight(), true);
		infoAlert.setLayout(Item.LAYOUT_RIGHT);
		InfoAlert.fitToWidth();
		append(infoAlert);

		append(" ");

	}


}
