/*
 * Shows the actions allowed for the record whose data sits in the session, and routes the chosen
 * one. loadOptions reads the semicolon-separated payerName entries, turns on one flag per known
 * two-character prefix and adds a row for each flag in a fixed order. commandAction then matches
 * the selected text against each option's localized label, sets the session's request type and
 * navigates to the screen keyed by that option. RecordListScreen fills payerName from the selected
 * record's notes before this list is used.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/**
 * List of the options available for the selected record.
 */
public final class OptionListScreen extends BaseList 
{
    
    private Command selectCommand;
    private Command backCommand;
    /**
     * A semicolon separates the entries in payerName.
     */
    private char separator = ';';

    /**
     * Constructor for OptionListScreen.
     *
     * @param display Reference to the AppDisplay instance responsible for menu handling.
     */
    public OptionListScreen(final AppDisplay display) 
    {
        super(display, "", Choice.IMPLICIT);
        if (backCommand == null) 
        {
            backCommand = new Command(localize(Resources.getInstance().cmdBack), Command.CANCEL, 0);
        }
        this.addCommand(backCommand);
        this.addCommand(getSelectCommand());

        // In an IMPLICIT list, choosing a row fires this select command, so selecting an entry
        // goes straight to the option handling in commandAction.
        this.setSelectCommand(getSelectCommand());
    }

    /**
     * Process lcdui events
     *
     * @param c The command action to be processed.
     * @param d Reference to the screen object where the action originated.
     */
    public final void commandAction(final Command c, final Displayable d) 
    {
        if (d == this) 
        {
            if (c == backCommand) 
	        {
                navigate(this, Resources.getInstance().screenBack);
            } else
            if (c == selectCommand) 
            {
                // The selected text is the row label; each branch below compares it with the
                // localized label of one option.
                String selected = getSelectedText();
                // The request's fields are cleared every time an item is selected.
                getSession().fieldData = "";
                // When nothing is selected, fieldData is still cleared, but no type is set and no
                // navigation happens.
                if (selected != null) 
	            {
                    // The fifth option is tested before the fourth; each branch sets its own request
                    // code.
                    if (selected.equals(localize(Resources.getInstance().optionConfirmAmount))) 
	                {
                        getSession().type = 96;
                        // The option's resource key also serves as the navigation target, so each
                        // option opens its own screen.
                        navigate(this, Resources.getInstance().optionConfirmAmount);
                    } 
                    else if (selected.equals(localize(Resources.getInstance().optionIssueRequest))) 
                    {
                        getSession().type = 95;
                        navigate(this, Resources.getInstance().optionIssueRequest);
                    } 
                    else if (selected.equals(localize(Resources.getInstance().optionIssueReport))) 
                    {
                        getSession().type = 93;
                        navigate(this, Resources.getInstance().optionIssueReport);
                    } 
                    else if (selected.equals(localize(Resources.getInstance().optionStatus))) 
                    {
                        getSession().type = 92;
                        navigate(this, Resources.getInstance().optionStatus);
                    } 
                    else if (selected.equals(localize(Resources.getInstance().optionBlock))) 
	                {
                        getSession().type = 94;
                        navigate(this, Resources.getInstance().optionBlock);
                    }
                }
            }
        }
    }

    /**
    * @return the command that confirms the selected option.
    */
    private Command getSelectCommand() 
    {
        if (selectCommand == null) 
        {
            selectCommand = new Command(localize(Resources.getInstance().cmdConfirm), Command.OK, 0);
        }
        return selectCommand;
    }

    /**
     * Rebuild the list from the options enabled in the session
     */
    public final void loadOptions() 
    {
        // Rows are rebuilt from scratch on every call, so repeated loads do not stack duplicate
        // rows.
        deleteAll();
        // Outside full mode, no rows are added.
        if (Settings.getInstance().optionsMode.equals(
                Settings.getInstance().fullMode)) 
        {

            String options = getSession().payerName;
            boolean addFifthOpt = false;
            boolean addFourthOpt = false;

            boolean addThirdOpt = false;
            boolean addSecondOpt = false;
            boolean addFirstOpt = false;
            // An empty payerName leaves all five flags off.
            if (!options.equals("")) 
            {
                String ar[] = Session.split(options, separator);
                String opt = "";

                for (int i = 0; i < ar.length; i++) 
                {
                    // Only the first two characters of each entry are compared, so every entry
                    // needs at least two characters. For example, with prefixTwo equal to xy, an
                    // entry xy123 turns on the second option.
                    opt = ar[i].substring(0, 2);
                    // Prefixes are checked in turn and the first match wins. Repeated entries just
                    // set the same flag again, so each option appears at most once.
                    if (opt.equals(Settings.getInstance().prefixOne)) 
                    {
                        addFirstOpt = true;
                    } 
                    else if (opt.equals(Settings.getInstance().prefixTwo)) 
                    {
                        addSecondOpt = true;
                    } 
                    else if (opt.equals(Settings.getInstance().prefixThree)) 
                    {
                        addThirdOpt = true;
                    } 
                    else if (opt.equals(Settings.getInstance().prefixFour)) 
                    {
                        addFourthOpt = true;
                    } 
                    else if (opt.equals(Settings.getInstance().prefixFive)) 
                    {
                        addFifthOpt = true;
                    }

                }
            }
            // Rows follow this fixed order whatever the order of entries in payerName; note that
            // the fourth flag adds the block option and the fifth adds the status option.
            if (addFirstOpt) 
            {
                this.addRow(Resources.getInstance().optionConfirmAmount, 
                        133);
            }
            if (addSecondOpt) 
            {
                this.addRow(Resources.getInstance().optionIssueRequest, 
                        134);
            }
            if (addThirdOpt) 
            {
                this.addRow(Resources.getInstance().optionIssueReport, 
                        18);
            }
            if (addFourthOpt) 
            {
                this.addRow(Resources.getInstance().optionBlock, 
                        23);
            }
            if (addFifthOpt) 
            {
                this.addRow(Resources.getInstance().optionStatus, 
                        139);
            }
        }

        // The first row is preselected so that an immediate select acts on it.
        setSelectedIndex(0, true);
        updateNavigation();
    }
}
