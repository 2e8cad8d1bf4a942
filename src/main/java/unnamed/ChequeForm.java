package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

/**
 * Form class responsible for capturing cheque series and serial inputs.
 * It also captures amount for specific service modes such as cheque pay.
 */
public final class ChequeForm extends BaseForm 
{
    /**
     * Confirm command.
     */
    private Command okCommand;

    /**
     * Back command.
     */
    private Command backCommand;

    /**
     * Input for cheque series.
     */
    private TextField seriesField;

    /**
     * Input for cheque serial.
     */
    private TextField serialField;

    /**
     * Amount field used in cheque payment service.
     */
    private TextField amountField;

    /**
     * Shared alert instance for validation error messages.
     */
    private Alert errorAlert;

     /**
     * Flag determining whether amount entry must be shown.
     */
    private boolean showAmount = false;

    /**
     * Constructor for ChequeForm.
     *
     * @param ui ui object reference which show this form.
     */
    public ChequeForm(final AppDisplay ui) 
    {
        super(ui, "");
        if (seriesField == null) 
        {
            seriesField = new TextField(localize(Resources.getInstance().labelSeries), null, 32,
                    TextField.NUMERIC);
        }
        // The returned item is kept so that focus can be placed on the series field.
        Item seriesFieldItem = this.appendItem(seriesField);
        if (serialField == null) 
        {
           serialField = new TextField(localize(Resources.getInstance().labelSerial), null, 32,
                    TextField.NUMERIC);
        }
        this.appendItem(serialField);

        ui.setFocus(seriesFieldItem);

        if (okCommand == null) 
        {
            okCommand = new Command(localize(Resources.getInstance().cmdConfirm), Command.OK, 0);
        }
        this.addCommand(okCommand);

        if (backCommand == null) 
        {
            backCommand = new Command(localize(Resources.getInstance().cmdBack), Command.CANCEL, 0);
        }
        this.addCommand(backCommand);
    }

    /**
     * Setup amount field for specific types of service.
     */
    public final void initAmountField() 
    {
        // Only mode 96, the first option in OptionListScreen, adds an amount. Calling this again
        // after the field exists appends it a second time.
        if (getSession().type == 96) 
        {
            if (amountField == null) 
            {    
            	amountField = new TextField(localize(Resources.getInstance().labelAmount), null, 32,
                        TextField.NUMERIC);
            }

            appendItem(amountField);
            showAmount = true;
        }
    }

    /**
     * Process lcdui actions
     *
     * @param cmd Command action.
     * @param abs Displayable reference that owns the command.
     */
    public final void commandAction(final Command cmd, final Displayable abs) 
    {
        if (abs == this) 
        {
            if (cmd == okCommand) 
            {
                // Both values are trimmed before they are added to the session; the amount is
                // trimmed too.
                String serial = serialField.getString().trim();
                String series = seriesField.getString().trim();

                if (!validateInputs()) 
                {
                    // validateInputs has already put the message text into the alert.
                    showAlert(getErrorAlert());
                    return;
                }
                String amount = null;
                if (showAmount) 
                {
                    amount = amountField.getString().trim();
                    // throws NumberFormatException on a non-numeric amount
                    if (amount.equals("") == false) 
                    {
                        Long.parseLong(amount);
                    }
                    // validateInputs has already refused an empty amount.
                    amount = String.valueOf(Long.parseLong(amount));
                }
                // The serial is added before the series, the reverse of the order on screen.
                getSession().appendField(serial);
                getSession().appendField(series);
                if (amount != null) 
                {
                    getSession().appendField(amount);
                }
                navigate(this, Resources.getInstance().screenDone);
            } 
            else 
            {
                navigate(this, Resources.getInstance().screenBack);
            }
        }
    }

    /**
     * Validate  input data.
     *
     * @return true if inputs from series, serial and a shown amount
     * are valid, false otherwise
     */
    private boolean validateInputs() 
    {
        boolean valid = true;
        try 
        {
            // Serial is checked before series, so with both empty only the serial message appears.
            if (serialField.getString().trim().equals("")) 
            {
                throw new Exception(localize("ChequeSerialIsEmpty"));
            }
            if (seriesField.getString().trim().equals("")) 
            {
                throw new Exception(localize("ChequeSeriesIsEmpty"));
            }
            if (showAmount && amountField.getString().trim().equals("")) 
            {
                throw new Exception(localize("transferAmountIsEmpty"));
            }
        } 
        catch (Exception ex) 
        {
            getErrorAlert().setString(ex.getMessage());
            valid = false;
        }
        return valid;
    }

    /**
     * Return shared error message Alert instance
     * @return shared error message alert
     */
    private Alert getErrorAlert() 
    {
        if (errorAlert == null) 
        {
            // Created once; validateInputs sets its text on every failure.
            errorAlert = new Alert(localize(Resources.getInstance().titleAlert));
            errorAlert.setTimeout(Alert.FOREVER);
        }
        return errorAlert;
    }
 
}
