/*
 * Edits how the app reaches its server: the send type, SMS or GPRS, and the server address. Both
 * constructors build the same screen from the current Settings, and the two-argument one also
 * turns on register mode. On OK the choices are written to Settings and saved together with the
 * stored key, user name, app id and numbers. In register mode OK then goes to the SMS or GPRS
 * registration screen matching the choice, and otherwise to the saved screen. Cancel leads back to
 * registration or home.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

public final class ServerSettingsForm extends BaseForm implements CommandListener {

	private Command okCommand;
	/**
	 * Set only by the two-argument constructor; it decides where OK and Cancel navigate.
	 */
	private boolean registerMode = false;
	private Command cancelCommand;
	private TextField ipField;
	private ChoiceGroup sendTypeGroup;

	private Command getOkCommand() {
		if (okCommand == null) {
			okCommand = new Command(localize("cmdOk"), Command.OK, 0);
		}
		return okCommand;
	}

	private Command getCancelCommand() {
		if (cancelCommand == null) {
			cancelCommand = new Command(localize("cmdCancel"), Command.CANCEL,
					0);
		}
		return cancelCommand;
	}

	private TextField getIpField() {
		if (ipField == null) {
			ipField = new TextField("IP", "localhost", 20, TextField.ANY);
		}
		return ipField;
	}

	private ChoiceGroup getSendTypeGroup() {
		if (sendTypeGroup == null) {
			sendTypeGroup = new ChoiceGroup(localize("changesendtype_sendtype"), Choice.EXCLUSIVE);
		}

		// These appends sit outside the null check, so they run on every call; each constructor
		// calls this once, which makes index 0 SMS and index 1 GPRS.
		sendTypeGroup.append("SMS", null);
		sendTypeGroup.append("GPRS", null);


		// If the stored send type matches neither value, no selection is made here and the group
		// keeps its default one.
		if(Settings.getInstance().sendType.equals(Settings.getInstance().sendTypeSms))
			sendTypeGroup.setSelectedIndex(0, true);
		else if(Settings.getInstance().sendType.equals(Settings.getInstance().sendTypeGprs))
			sendTypeGroup.setSelectedIndex(1, true);

		return sendTypeGroup;
	}

	public ServerSettingsForm(final AppDisplay display, final boolean regMode) {
		super(display, "");
		this.registerMode = true;

		this.setTitle(localize(Resources.getInstance().serverSettingsTitle));

		this.addCommand(getOkCommand());
		this.addCommand(getCancelCommand());

		this.append(getSendTypeGroup());
		this.append(getIpField());
		// Replaces the "localhost" default with the stored address.
		this.ipField.setString(Settings.getInstance().ipAddress);

		this.setCommandListener(this);
	}

	public ServerSettingsForm(final AppDisplay display) {
		super(display, "");

		this.setTitle(localize(Resources.getInstance().serverSettingsTitle));

		this.addCommand(getOkCommand());
		this.addCommand(getCancelCommand());

		this.append(getSendTypeGroup());
		this.append(getIpField());
		this.ipField.setString(Settings.getInstance().ipAddress);

		this.setCommandListener(this);
	}

	public final void commandAction(final Command command, final Displayable d) {

		// The getters return the cached commands, so equals matches the ones added in the
		// constructor; the displayable argument is not checked.
		if (command.equals(this.getOkCommand())) {

			// Any index other than 0 or 1 leaves the send type in Settings unchanged.
			switch(this.sendTypeGroup.getSelectedIndex())
			{
				case 0:
					Settings.getInstance().sendType = Settings.getInstance().sendTypeSms;
					break;
				case 1:
					Settings.getInstance().sendType = Settings.getInstance().sendTypeGprs;
					break;
			}

			Settings.getInstance().ipAddress = this.ipField.getString();

			ServerSettingsStore serverSettingsStore = new ServerSettingsStore();
			// The key, user name, app id and both numbers are kept from the stored settings. Only
			// the send type and address are replaced.
			ServerSettings stored = (ServerSettings) serverSettingsStore.load();

			// Passes the send type just set on Settings, so the saved record and Settings agree.
			serverSettingsStore.saveSettings(stored.getKey(),stored.getUserName(),stored.getAppId(),stored.getSendNumber(),stored.getReceiveNumber(),Settings.getInstance().sendType,this.ipField.getString());

			// In register mode the next screen follows the send type: index 0 leads to SMS
			// registration and index 1 to GPRS registration.
			if (registerMode && sendTypeGroup.getSelectedIndex() == 0) {
				navigate(this, Resources.getInstance().smsRegisterScreen);
			}
			else if (registerMode && sendTypeGroup.getSelectedIndex() == 1) {
				navigate(this, Resources.getInstance().gprsRegisterScreen);
			} else if (!registerMode) {
				navigate(this, Resources.getInstance().savedScreen);
			}
		} else if (command.equals(this.getCancelCommand())) {
			if (registerMode) {
				navigate(this, Resources.getInstance().registerBackScreen);
			} else {
				navigate(this, Resources.getInstance().homeScreen);
			}
		}
	}
}
