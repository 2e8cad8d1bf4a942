/*
 * Asks for a PIN and checks its length against the limits for the active variant and for card or
 * account mode. On success it turns Arabic-Indic digits into ASCII, stores the result in the
 * session's mobileNumber and moves on. refresh rebuilds the form with the PIN field and focuses
 * it. The field and its prompt are created together on first use, and the field is cleared after a
 * successful submit.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * The pin entry form.
 */
public final class PinEntryForm extends BaseForm {
    public PinEntryForm(Navigator navigator) {
        super(navigator, "");
        // The navigator is kept so refresh can move focus to the PIN field.
        this.screen = navigator;
        this.backCommand = createBackCommand();
        this.okCommand = createOkCommand();
        addCommand(this.okCommand);
        addCommand(this.backCommand);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == this.backCommand) {
                navigate(this, Strings.getInstance().mainScreen);
            } else if (command == this.okCommand) {
                boolean valid = true;
                // Length checks stop at the first match. A PIN longer than pinMaxLength fails.
                // Under the pin-rules variant, a card PIN needs secondPinMinLength characters and
                // an account PIN needs 6; otherwise pinMinLength applies. For example, under the
                // pin-rules variant a 5-digit account PIN fails with the account length message.
                if (this.pinField.getString().length() > Settings.getInstance().pinMaxLength) {
                    valid = false;
                    // The over-length message differs for card and account sessions.
                    if (this.getSession().isCard()) {
                        this.showError(this.localize("passmaxlengthwrong"));
                    } else {
                        this.showError(this.localize("accountpassmaxlengthwrong"));
                    }
                } else if (Session.getVariant().equals(Settings.getInstance().pinRulesVariant)) {
                    if (this.getSession().isCard()) {
                        // Card PINs use the configurable second minimum, while account PINs use a
                        // fixed minimum of 6.
                        if (this.pinField.getString().length() < Settings.getInstance().secondPinMinLength) {
                            valid = false;
                            this.showError(this.localize("pass2thminlength5charwrong"));
                        }
                    } else if (this.pinField.getString().length() < 6) {
                        valid = false;
                        this.showError(this.localize("accountpassmaxlengthwrong"));
                    }
                } else if (this.pinField.getString().length() < Settings.getInstance().pinMinLength) {
                    valid = false;
                    this.showError(this.localize("passminlengthwrong"));
                }
                if (valid) {
                    // For session type 103 under the card-rules variant, a high enough version and
                    // cardIndicator 8, OK is removed from the form before moving on.
                    if (this.getSession().type == 103) {
                        if (Session.getVersion() >= Settings.getInstance().minCardRulesVersion && Settings.getInstance().activeVariant.equals(Settings.getInstance().cardRulesVariant) && this.getSession().cardIndicator == 8) {
                            this.removeCommand(this.okCommand);
                        }
                    }
                    TransactionRecord session = this.getSession();
                    String pin = this.getPinField().getString();
                    // Arabic-Indic and extended Arabic-Indic digits are turned into ASCII digits
                    String digits = "";
                    // A character outside both digit ranges is copied as is, so '12a' stays '12a'.
                    for (int i = 0; i < pin.length(); i++) {
                        switch (pin.charAt(i)) {
                            default:
                                digits = new StringBuffer().append(digits).append(pin.charAt(i)).toString();
                                break;

                            case 1632: 
                            case 1776: 
                                digits = new StringBuffer().append(digits).append('0').toString();
                                break;

                            case 1633: 
                            case 1777: 
                                digits = new StringBuffer().append(digits).append('1').toString();
                                break;

                            case 1634: 
                            case 1778: 
                                digits = new StringBuffer().append(digits).append('2').toString();
                                break;

                            case 1635: 
                            case 1779: 
                                digits = new StringBuffer().append(digits).append('3').toString();
                                break;

                            case 1636: 
                            case 1780: 
                                digits = new StringBuffer().append(digits).append('4').toString();
                                break;

                            case 1637: 
                            case 1781: 
                                digits = new StringBuffer().append(digits).append('5').toString();
                                break;

                            case 1638: 
                            case 1782: 
                                digits = new StringBuffer().append(digits).append('6').toString();
                                break;

                            case 1639: 
                            case 1783: 
                                digits = new StringBuffer().append(digits).append('7').toString();
                                break;

                            case 1640: 
                            case 1784: 
                                digits = new StringBuffer().append(digits).append('8').toString();
                                break;

                            case 1641: 
                            case 1785: 
                                digits = new StringBuffer().append(digits).append('9').toString();
                                break;
                        }
                    }
                    // The converted PIN goes into mobileNumber; the field is emptied after
                    // navigation so the next visit starts blank.
                    session.mobileNumber = digits;
                    navigate(this, Strings.getInstance().pinEnteredScreen);
                    this.pinField.setString("");
                    System.out.println("\n111");
                } else {
                    // The failed check has already shown its error; rejectInput keeps the user
                    // here.
                    this.rejectInput();
                }
            }
        }
    }

    /**
     * Both limit branches rebuild the form the same way; the limit only matters in that the lookup
     * can throw, which is printed, and the form is rebuilt all the same.
     */
    public final void refresh() {
        try {
            CustomerFetcher fetcher = new CustomerFetcher();
            long maxAmount = fetcher.getLimit();
            long currAmount = getSession().getAmountValue();
            if (currAmount > maxAmount) {
                deleteAll();
                appendItem(getPinField());
            } else {
                deleteAll();
                appendItem(getPinField());
            }
            // Focus goes to the PIN field after rebuilding, in both this path and the error path.
            this.screen.setFocus(this.getPinField());

        } catch (Exception ex) {
            ex.printStackTrace();
            deleteAll();
            appendItem(getPinField());
            this.screen.setFocus(this.getPinField());
        }
    }

    /**
     * Built once. The prompt text follows card mode at that first call, and the prompt is appended
     * straight onto the form, ahead of the field that the caller appends.
     */
    private TextField getPinField() {
        if (this.pinField == null) {
            StringItem prompt;
            if (this.getSession().isCard()) {
                prompt = new StringItem(null, this.localize("enterpin"));
            } else {
                prompt = new StringItem(null, this.localize("enterAccountpin"));
            }
            this.appendItem(prompt);
            prompt.setLayout(Item.LAYOUT_CENTER);
            // Digits only, masked, at most 12 characters.
            this.pinField = new TextField(null, null, 12, TextField.NUMERIC | TextField.PASSWORD | TextField.SENSITIVE | TextField.NON_PREDICTIVE);
            // The field sits on its own line, under the centered prompt.
            this.pinField.setLayout(Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER);
        }
        return this.pinField;
    }

    private TextField pinField;
    private Command backCommand;
    private Command okCommand;
    private Navigator screen;
}
