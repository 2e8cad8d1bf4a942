package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Form to enter a count and choose a leaves count.
 */
public final class CountSettingsForm extends BaseForm
        implements ItemStateListener 
{
    /** Field where the count is entered */
    private TextField countInputField;

    private Command okCommand;
    private Command backCommand;

    /**
     * ChoiceGroup holding the leaves count options.
     */
    private ChoiceGroup countChoice;
    private StringItem leavesCountLabel;
    private StringItem infoItem;

    /**
     * Constructor for CountSettingsForm.
     *
     * @param ui Reference to the AppDisplay instance responsible for menu handling.
     */
    public CountSettingsForm(final AppDisplay ui) 
    {
        super(ui, "");
        // An empty key is localized, so the title is whatever localize returns for it.
        setTitle(localize(""));
        if (infoItem == null) 
        {
            infoItem = new StringItem(null, localize(Resources.getInstance().labelCount));
        }
        append(infoItem);
        append(getCountInputField());
        if (leavesCountLabel == null) 
        {
            leavesCountLabel = new StringItem(null, localize("leavescount"));
        }
        append(leavesCountLabel);
        append(getCountChoice());
        ui.setFocus(getCountInputField());
        if (okCommand == null) 
        {
            okCommand = new Command(localize(Resources.getInstance().cmdConfirm), Command.OK, 0);
        }
        addCommand(okCommand);
        if (backCommand == null) 
        {
            backCommand = new Command(localize(Resources.getInstance().cmdBack), Command.CANCEL, 0);
        }
        addCommand(backCommand);
        populateChoices();
    }

    /**
     * @return reference to the leaves count choice
     */
    private ChoiceGroup getCountChoice() 
    {
        if (countChoice == null) 
        {
            countChoice = new ChoiceGroup("", Choice.POPUP);
        }
        return countChoice;
    }

    /**
     * @return reference to the count input field
     */
    private TextField getCountInputField() 
    {
        if (countInputField == null) 
        {
            // Up to 32 digits. An empty entry is allowed and is added to the session as an empty
            // field.
            countInputField = new TextField(null, null, 32,
                    TextField.NUMERIC);
        }
        return countInputField;
    }

    /**
     * Populate UI
     */
    private void populateChoices() 
    {
        getCountChoice().deleteAll();
        // The order of these entries must match the index mapping in commandAction: 0 is 10, 1 is
        // 25, 2 is 50.
        getCountChoice().append(localize("10counts"), null);
        getCountChoice().append(localize("25counts"), null);
        getCountChoice().append(localize("50counts"), null);
        getCountChoice().setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
        for (int i = 0; i < getCountChoice().size(); i++) 
        {
            // The font can be set only after the entries exist, which is why this follows the
            // appends.
            getCountChoice().setFont(i, getFont());
        }
    }

    /**
     * Process command events
     *
     * @param c Command reference object.
     * @param d Reference to the Displayable object where the command occurred.
     */
    public final void commandAction(final Command c, final Displayable d) 
    {
        if (d == this) 
        {
            if (c == okCommand) 
            {
                // "10" is the default if no entry is selected, for example when getSelectedIndex
                // returns -1.
                String selectedCount = "10";
                if (getCountChoice().getSelectedIndex() == 0) 
                {
                    selectedCount = "10";
                } 
                else if (getCountChoice().getSelectedIndex() == 1) 
                {
                    selectedCount = "25";
                } 
                else if (getCountChoice().getSelectedIndex() == 2) 
                {
                    selectedCount = "50";
                }
                String count = countInputField.getString().trim();
                // The count field is added before the leaves value, so whoever reads the session
                // relies on this order.
                getSession().appendField(count);
                getSession().appendField(selectedCount);
                navigate(this, Resources.getInstance().screenDone);
            } 
            else 
            {
                // Any command other than OK, not only Back, leads to the Back screen.
                navigate(this, Resources.getInstance().screenBack);
            }
        }
    }

    /**
     * Process item state changes in the form
     *
     * @param item Reference to the Item object that changed state.
     */
    public final void itemStateChanged(final Item item) 
    {
    }
}
