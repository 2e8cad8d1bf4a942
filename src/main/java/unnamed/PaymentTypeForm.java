/*
 * Lets the user choose between paying by card and paying by account, and records the choice as a
 * card indicator in the shared session: 8 for card, 12 for account. The indicator is written as
 * soon as the selection changes and again on OK, which then navigates to the matching route. Back
 * leaves without touching it.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;

public final class PaymentTypeForm extends BaseForm
        implements ItemStateListener {

    private final StringItem infoItem;

    private Command okCommand;
    private Command backCommand;
    private ChoiceGroup paymentTypeChoice;

    /**
     * Builds the two-entry choice once, with card at index 0 selected by default. This index order
     * drives both switches below.
     */
    private ChoiceGroup getPaymentTypeChoice() {
        if (paymentTypeChoice == null) {
            paymentTypeChoice = new ChoiceGroup("", Choice.EXCLUSIVE);
            paymentTypeChoice.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);

            paymentTypeChoice.append(
                    localize("paymentcard")
                    , null);

            paymentTypeChoice.append(localize("paymentaccount"),null);

            paymentTypeChoice.setSelectedIndex(0, true);
        }

        return paymentTypeChoice;
    }

    public PaymentTypeForm(Navigator navigator) {
        super(navigator, "");

        infoItem = new StringItem("", localize(Settings.getInstance().placeholderText));

        append(infoItem);
        append(getPaymentTypeChoice());


        if (okCommand == null) {
            okCommand = new Command(
                    localize("cmdOk")
                    , Command.OK
                    , 0);
        }
        addCommand(okCommand);

        if (backCommand == null) {
            backCommand = new Command(
                    localize("cmdBack")
                    , Command.BACK
                    , 0);
        }
        addCommand(backCommand);

        setItemStateListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (d != this) {
            return;
        }

        if (c == backCommand) {

            navigate(this, Strings.getInstance().backRoute);

        } else if (c == okCommand) {
            // Writing the indicator again here covers an OK pressed on the default card entry when
            // the selection was never changed.
            switch (getPaymentTypeChoice().getSelectedIndex()) {
                case 0:
                    getSession().cardIndicator = 8;
                    navigate(this, Settings.getInstance().routeCard);
                    return;
                case 1:
                    getSession().cardIndicator = 12;
                    navigate(this, Settings.getInstance().routeAccount);
                    return;
            }
        }
    }

    public void itemStateChanged(Item item) {
        if ((item instanceof ChoiceGroup)) {

            // Any other index, such as -1, leaves the session unchanged.
            switch (getPaymentTypeChoice().getSelectedIndex()) {
                case 0:
                    getSession().cardIndicator = 8;
                    return;
                case 1:
                    getSession().cardIndicator = 12;
                    return;
            }
            return;

        }

    }
}
