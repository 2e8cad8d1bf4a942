/*
 * Collects a bill code and a payment code; when they pass validation, stores them in the session
 * and moves to the bill confirmation screen. FeeCalculator.calculate must return a result. Unless
 * the card-rules variant, a high enough version and cardIndicator 8 all apply, the bill code must
 * also be numeric and StringUtil.matchesCodes must accept the pair. refresh clears both fields.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

public final class BillPaymentForm extends BaseForm {
    public BillPaymentForm(Navigator navigator) {
        super(navigator, "");
        setTitle(this.localize("bill"));
        Item item = this.appendItem(getBillCodeField());
        this.appendItem(getPaymentCodeField());
        // Focus starts on the bill code field.
        navigator.setFocus(item);
        this.addCommand(this.getCancelCommand());
        if (this.okCommand == null) {
            this.okCommand = new Command(this.localize("cmdOk"), Command.OK, 0);
        }
        this.addCommand(this.okCommand);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == this) {
            if (command == this.cancelCommand) {
                navigate(this, Strings.getInstance().mainScreen);
            } else if (command == this.okCommand) {
                this.showError(this.localize("paymentcodeerror"));
                String paymentCode = this.paymentCodeField.getString();
                String billCode = this.billCodeField.getString();
                boolean valid = false;
                // A non-null result is the first condition for accepting the input; the language
                // and the session's cardIndicator are passed in as well.
                FeeCalculator feeCalculator = FeeCalculator.calculate(this.paymentCodeField.getString(), this.billCodeField.getString(), this.getLanguage(), this.getSession().cardIndicator);
                if (feeCalculator != null) {
                    valid = true;
                }
                // The extra numeric and matching checks run unless all three hold: the variant is
                // the card-rules one, the version reaches the minimum, and cardIndicator is 8.
                // When all three hold, the calculator result alone decides.
                if (!Session.getVariant().equals(Settings.getInstance().cardRulesVariant) || Session.getVersion() < Settings.getInstance().minCardRulesVersion || this.getSession().cardIndicator != 8) {
                    if (valid) {
                        if (!StringUtil.isNumeric(billCode)) {
                            valid = false;
                            this.showError(this.localize("billcodeerror"));
                        } else {
                            valid = StringUtil.matchesCodes(paymentCode, billCode);
                            if (!valid) {
                                this.showError(this.localize("paymentcodeerror"));
                            }
                        }
                    }
                } else if (!valid) {
                    this.showError(this.localize("billcodeerror"));
                }
                if (valid) {
                    // fieldData holds each code followed by the separator, bill code first; for
                    // example, bill '123' and payment '45' with separator '#' give '123#45#'.
                    this.getSession().fieldData = (new StringBuffer()).append(this.billCodeField.getString()).append(Settings.getInstance().fieldSeparator).append(this.paymentCodeField.getString()).append(Settings.getInstance().fieldSeparator).toString();
                    navigate(this, Strings.getInstance().billConfirmScreen);
                } else {
                    // Failed input keeps the user on this form through rejectInput.
                    this.rejectInput();
                }
            }
        }
        // The error alert is built on the first command received; its cancel comes back to this
        // listener and returns to the main screen.
        if (this.errorAlert == null) {
            this.errorAlert = new Alert(this.localize("alert"), this.localize("paymentcodeerror"), null, null);
            this.errorAlert.addCommand(this.getCancelCommand());
            this.errorAlert.setCommandListener(this);
            this.errorAlert.setTimeout(Alert.FOREVER);
        }
        if (displayable == this.errorAlert && command == this.cancelCommand) {
            navigate(this, Strings.getInstance().mainScreen);
        }
    }

    public final void refresh() {
        this.getBillCodeField().setString("");
        this.getPaymentCodeField().setString("");
    }

    private Command getCancelCommand() {
        if (this.cancelCommand == null) {
            this.cancelCommand = new Command(this.localize("cmdCancel"), Command.CANCEL, 0);
        }
        return this.cancelCommand;
    }

    private TextField getBillCodeField() {
        if (this.billCodeField == null) {
            // Limited to 32 characters.
            this.billCodeField = new TextField(this.localize("billcode"), null, 32, TextField.PHONENUMBER);
        }
        return this.billCodeField;
    }

    private TextField getPaymentCodeField() {
        if (this.paymentCodeField == null) {
            this.paymentCodeField = new TextField(this.localize("paymentcode"), null, 32, TextField.PHONENUMBER);
        }
        return this.paymentCodeField;
    }

    private Command okCommand;
    private Command cancelCommand;
    private TextField billCodeField;
    private TextField paymentCodeField;
    private Alert errorAlert;
}
