/*
 * Collects a 13-digit serial and an action for a request. For the other-amount action it also
 * takes a price from a popup list or typed into an extra field. itemStateChanged adds and removes
 * the price list and the amount field as the choices change, keeping priceGroup and
 * otherPriceField in step with the screen. On OK the serial length, check digit and amount are
 * validated. A valid entry fills the session's type and field data and goes to the confirm target,
 * while an invalid one shows the error alert.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/* Rfid Entry Form */
public final class RfidEntryForm extends BaseForm implements ItemStateListener {

    private Alert alert;
    private Command backCommand;
    private Command nextCommand;
    private TextField otherPriceField = null;
    private ChoiceGroup priceGroup, actionGroup;
    /**
     * Field initializers run after super(display, "") returns and before the constructor body.
     * These labels also act as keys for finding and removing items on the form.
     */
    private String amountsInRialLabel = localize("amountsinrial");
    private String amountLabel = localize("amount");
    private TextField serialField;
    private StringItem actionTypeItem;
    private StringItem rfidSerialItem;

    public RfidEntryForm(AppDisplay display) {
        super(display, "");
        this.setItemStateListener(this);
        setTitle(localize(""));
        if (rfidSerialItem == null) {
            rfidSerialItem = new StringItem(localize("rfidserial"), null);

        }
        append(rfidSerialItem);
        // The serial box holds at most 13 characters, exactly the length the OK check requires.
        serialField = new TextField("", null, 13, TextField.PHONENUMBER);
        serialField.setLayout(Item.LAYOUT_LEFT);
        append(serialField);
        if (actionTypeItem == null) {
            actionTypeItem = new StringItem(localize("actiontype"), null);
        }

        append(actionTypeItem);
        append(getActionGroup());
        display.setFocus(getActionGroup());

        if (nextCommand == null) {
            nextCommand = new Command(localize(Resources.get().okLabel), Command.OK, 0);
        }
        addCommand(nextCommand);
        if (backCommand == null) {
            backCommand = new Command(localize(Resources.get().backLabel), Command.CANCEL, 0);
        }
        addCommand(backCommand);

    }

    /**
     * Built once. Its two labels must match the localized action labels that commandAction and
     * itemStateChanged compare against.
     */
    private ChoiceGroup getActionGroup() {
        if (actionGroup == null) {
            actionGroup = new ChoiceGroup("", ChoiceGroup.POPUP);
            actionGroup.append(localize(Resources.get().rfidFixedLabel), null);
            actionGroup.append(localize(Resources.get().rfidOtherLabel), null);
            actionGroup.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            actionGroup.setFont(0, AppResources.getDefaultFont());
            actionGroup.setFont(1, AppResources.getDefaultFont());
        }
        return actionGroup;
    }

    /**
     * Each entry but the last is a comma-grouped amount, and the last opens the typed-amount
     * field. priceGroup is reset to null when the fixed action is chosen, so the next call builds
     * a fresh list with the first price selected.
     */
    private ChoiceGroup getPriceGroup() {
        if (priceGroup == null) {
            priceGroup = new ChoiceGroup(amountsInRialLabel, Choice.POPUP);
            priceGroup.append("30,000", null);
            priceGroup.append("60,000", null);
            priceGroup.append("90,000", null);
            priceGroup.append("120,000", null);
            priceGroup.append("240,000", null);
            priceGroup.append("300,000", null);
            priceGroup.append(localize("otherRFIDPrices"), null);
            priceGroup.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            for (int i = 0; i < priceGroup.size(); i++) {
                priceGroup.setFont(i, AppResources.getDefaultFont());
            }
        }
        return priceGroup;
    }

    public void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == backCommand) {
                navigate(this, Resources.get().homeTarget);

            } else if (command == nextCommand) {
                boolean valid = true;
                String rfidSerial;
                // Checks run in order and stop at the first failure: length, then check digit,
                // then the amount rules.
                if (serialField.getString().length() != 13) {
                    valid = false;
                    getAlert().setString(localize("RFID_Error_13digits"));
                } else if (!correctCheckdigit()) {
                    valid = false;
                    getAlert().setString(localize("SerialWrongCheckDigit"));
                } else {
                    String amount;
                    // A non-null otherPriceField means the "other" amount box is showing, so its
                    // text wins over the price list; an empty box or a lone minus is read as 0 and
                    // then fails the minimum check.
                    if (otherPriceField != null) {
                        amount = otherPriceField.getString();
                        if (amount.equals("") || amount.equals("-")) {
                            amount = "0";
                        }
                    } else {
                        amount = getPriceGroup().getString(getPriceGroup().getSelectedIndex());
                        // Strips the single comma. For "30,000" the comma is at index 2, giving
                        // "30" + "000" = "30000".
                        int index = amount.indexOf(",");
                        amount = amount.substring(0, index) + amount.substring(index + 1);
                    }
                    // The amount must be at least 30000 and a multiple of 10000. "25000" fails the
                    // minimum, "35000" fails the multiple rule, and "40000" passes.
                    if (Long.parseLong(amount) < 30000) {
                        valid = false;
                        getAlert().setString(localize("RFID_Error_OtherAmount30000"));
                    } else if (Long.parseLong(amount) % 10000 != 0) {
                        valid = false;
                        getAlert().setString(localize("RFID_Error_OtherAmount10000"));
                    }
                }
                if (valid) {
                    String action = getActionGroup().getString(getActionGroup().getSelectedIndex());

                    rfidSerial = serialField.getString();
                    // The request type depends on which action label is selected, 125 for fixed
                    // and 124 for other; the fixed action sends the serial alone, the "other"
                    // action an amount and the serial.
                    if (action.equals(localize(Resources.get().rfidFixedLabel))) {
                        getSession().type = 125;
                        getSession().fieldData = "";
                        getSession().appendField(rfidSerial);
                    } else if (action.equals(localize(Resources.get().rfidOtherLabel))) {
                        getSession().type = 124;
                        getSession().fieldData = "";
                        String amount = getPriceGroup().getString(getPriceGroup().getSelectedIndex());
                        if (amount.equals(localize("otherRFIDPrices"))) {
                            // Uses the same typed text that has just passed validation.
                            amount = otherPriceField.getString();
                            getSession().appendField(amount);
                        } else {
                            int index = amount.indexOf(",");
                            amount = amount.substring(0, index) + amount.substring(index + 1);
                            getSession().appendField(amount);
                        }
                        getSession().appendField(rfidSerial);
                        getSession().outputData = "";
                    }
                    navigate(this, Resources.get().confirmTarget);
                } else {
                    showAlert(getAlert());
                    // Dropping the alert after showing it makes the next failure build a new one.
                    alert = null;
                }
            } else {
                getAlert();
            }
        }
    }

    // Mod-10 check over the first 12 digits (prefixed with "000") against the 13th digit
    private boolean correctCheckdigit() {
        int checkdigit = 0;
        String digits = serialField.getString();
        // Example: a serial starting "000000000001" gives digits "000000000000001". Only index 14
        // contributes: 1 doubled is 2, so sum is 2 and check is 10 - 2 = 8, so the serial must end
        // in 8.
        digits = "000" + digits.substring(0, digits.length() - 1);
        int sum = 0;
        // Even indexes are doubled and their digit sums added, each followed by the next index
        // added plain. The prefix makes the doubled positions the odd indexes of the original 12.
        for (int i = 0; i < digits.length(); i++) {
            if ((i + 1) % 2 == 0) {
                continue;
            }
            // Each character is parsed as a decimal digit, and any other character makes
            // Integer.valueOf throw NumberFormatException.
            int doubled = Integer.valueOf(String.valueOf(digits.charAt(i))).intValue() << 1;
            String doubledText = String.valueOf(doubled);
            for (int j = 0; j < doubledText.length(); j++) {
                sum += Integer.valueOf(String.valueOf(doubledText.charAt(j))).intValue();
            }
            if (i + 1 < digits.length()) {
                sum += Integer.valueOf(String.valueOf(digits.charAt(i + 1))).intValue();
            }

        }
        // This is the next multiple of ten above sum, minus sum, so check lies from 1 to 10. A sum
        // of 23 gives 30 - 23 = 7.
        int check = ((sum / 10) + 1) * 10;
        check -= sum;
        // a result of 10 stands for check digit 0
        if (check / 10 == 0) {
            checkdigit = check;
        }
        int lastDigit = Integer.valueOf(String.valueOf(serialField.getString().charAt(serialField.getString().length() - 1))).intValue();
        return lastDigit == checkdigit;
    }

    /**
     * Deletes items whose label text equals label. It is used with amountsInRialLabel and
     * amountLabel to take the price list or the amount field off the form.
     */
    private void removeItemsByLabel(String label) {
        for (int i = 0; i < this.size(); i++) {
            Item item = this.get(i);
            if (item.getLabel().equals(label)) {
                this.delete(i);
            }
        }
    }

    private boolean containsLabel(String label) {
        for (int i = 0; i < this.size(); i++) {
            Item item = this.get(i);
            if (item.getLabel().equals(label)) {
                return true;
            }
        }
        return false;
    }

    public void itemStateChanged(Item item) {
        // Read before the type checks, so it reflects the current action even when another item
        // changed.
        String action = getActionGroup().getString(getActionGroup().getSelectedIndex());
        // Switching to the fixed action removes the price list, then falls through to remove the
        // amount field as well, leaving neither on screen.
        if ((item instanceof ChoiceGroup) && item.equals(getActionGroup()) && action.equals(localize(Resources.get().rfidFixedLabel))) {
            removeItemsByLabel(amountsInRialLabel);
            priceGroup = null;
        } else if ((item instanceof ChoiceGroup) && item.equals(getActionGroup()) && action.equals(localize(Resources.get().rfidOtherLabel))) {
            if (!containsLabel(amountsInRialLabel)) {
                append(getPriceGroup());
            }
            return;
        } else if ((item instanceof ChoiceGroup) && item.equals(getPriceGroup())) {
            String amount = getPriceGroup().getString(getPriceGroup().getSelectedIndex());
            if (amount.equals(localize("otherRFIDPrices"))) {
                if (!containsLabel(amountLabel)) {

                    otherPriceField = new TextField("", null, 13, TextField.NUMERIC);
                    otherPriceField.setLayout(Item.LAYOUT_LEFT);
                    otherPriceField.setLabel(amountLabel);
                    append(otherPriceField);
                }
                return;
            }
        } else {
            // Changes to other items, such as the serial field, alter nothing.
            return;
        }
        removeItemsByLabel(amountLabel);
        otherPriceField = null;
    }

    /**
     * Lazily built alert with no timeout; its text is set just before it is shown.
     */
    private Alert getAlert() {
        if (alert == null) {
            alert = new Alert(localize(Resources.get().errorTitle));
            alert.setTimeout(Alert.FOREVER);
        }
        return alert;
    }
}
