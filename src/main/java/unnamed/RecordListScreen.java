/*
 * Lists the stored records and dispatches the user's actions on them. refreshList loads the
 * records from CardStore, shows only the enabled ones by title with an icon chosen by kind, and
 * ends with a row for a new record. commandAction handles back, add, set-default, delete and OK.
 * For delete, it asks for confirmation through MessageScreen, which calls show with this screen's
 * OK or Back command as the answer. Before moving on, fillRecordFromSelection copies the selected
 * record's data into the session for the next screens.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/**
 * Screen which shows records list and enables user to
 * set a record as default, to remove a record and to
 * use selected record in transaction
 */
public final class RecordListScreen extends BaseList
    implements CommandShowable 
{


    private Command backCommand;
    private Command okCommand;
    private Command addRecordCommand;
    private Command defaultCommand;
    private Command deleteCommand;

    /**
     * Kept so it can be passed to MessageScreen.showDialog together with this screen.
     */
    private AppDisplay parentUi;

    /**
     * Constructor for RecordListScreen.
     * @param display display reference
     */
    public RecordListScreen(final AppDisplay display) 
    {
    	super(display, "", Choice.IMPLICIT);
        
        this.setTitle(localize(Resources.getInstance().titleList));
        parentUi = display;
        this.addCommand(getBackCommand());

        if (addRecordCommand == null) 
        {
            addRecordCommand = new Command(localize(Resources.getInstance().cmdAdd), Command.SCREEN, 0);
        }
        this.addCommand(addRecordCommand);
        this.addCommand(getOkCommand());

        if (defaultCommand == null) 
        {
            defaultCommand = new Command(localize(Resources.getInstance().cmdSetDefault), Command.SCREEN, 0);
        }
        this.addCommand(defaultCommand);

        if (deleteCommand == null) 
        {
            deleteCommand = new Command(localize(Resources.getInstance().cmdDelete), Command.SCREEN, 0);
        }
        this.addCommand(deleteCommand);

        // OK is also the IMPLICIT select command, so choosing a row behaves like pressing OK.
        this.setSelectCommand(getOkCommand());
    }

    /**
     * Handles the answer of the delete confirmation dialog.
     * @param command Command
     * @see unnamed.CommandShowable#show(javax.microedition.lcdui.Command)
     */
    public final void show(final Command command) 
    {
        // The dialog reuses this screen's OK command as its confirm answer. The record whose key
        // equals the selected row's text is deleted, and the list is rebuilt before the screen is
        // shown again.
        if (command == getOkCommand()) 
        {
            String key = getSelectedText();
            CardStore store = new CardStore();
            store.deleteByKey(key);
            refreshList();
            redisplay();
            return;
        } 
        
        // Back from the dialog returns to the list without changing anything.
        if (command == getBackCommand()) 
        {
            redisplay();
        }
    }

    /**
     * Standard MIDP command handler.
     * @param command Command
     * @param displayable Displayable
     * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
     */
    public final void commandAction(final Command command, final Displayable displayable) 
    {
        try 
        {
            if (displayable != this) 
            {
                return;
            }
            if (command == backCommand) 
            {
                navigate(this, Resources.getInstance().screenBack);
            } 
            else if (command == deleteCommand) 
            {
                String title = localize(Resources.getInstance().titleAlert);
                String message = localize(Resources.getInstance().messageConfirmDelete);
                // Nothing is deleted here; deletion happens in show once the dialog answers with
                // the OK command.
                MessageScreen.showDialog(title, message, getOkCommand(), getBackCommand(), parentUi, this);
            } 
            else if (command == addRecordCommand) 
            {
                // An empty chequeSeries makes RegistrationForm.loadRecord title the form for a new
                // record and look up an empty key.
                this.getSession().chequeSeries = "";
                navigate(this, Resources.getInstance().screenAdd);
            } 
            else if (command == defaultCommand) 
            {
                // Type 0 stops RegistrationForm from treating the next load as a new record.
                this.getSession().type = 0;
                fillRecordFromSelection();
                navigate(this, Resources.getInstance().screenDefault);
            } 
            else if (command == okCommand) 
            {
                // The last row added by refreshList carries the new-record label, so selecting it
                // is recognized by its text rather than by a stored record.
                if (getSelectedText().equals(localize(Resources.getInstance().titleNew))) 
                {
                    this.getSession().chequeSeries = "";
                    String title = localize(Resources.getInstance().titleAlert);
                    String message = localize(Resources.getInstance().messageConfirmDelete);
                    MessageScreen.showDialog(title, message, getOkCommand(), getBackCommand(), parentUi, this);
                    navigate(this, Resources.getInstance().screenAdd);
                } 
                else 
                {
                    Record selectedRecord = getSelectedRecord();
                    // Records of any type other than kindSecondary go to the blocked screen with
                    // payment id flag 8.
                    if (selectedRecord.getKind() != Settings.getInstance().kindSecondary) 
                    {
                        fillRecordFromSelection();
                        this.getSession().paymentIdFlag = 8;
                        navigate(this, Resources.getInstance().screenBlocked);
                        return;
                    }
                    fillRecordFromSelection();
                    navigate(this, Resources.getInstance().screenConfirmed);
                }
            }
        } 
        catch (Exception e) 
        {
            // Any exception raised while handling a command, including one from the store, is
            // reported through showError instead of propagating.
            showError(e.getMessage());
        }
    }

    /**
     * Fill session data with info from the selected smart card
     */
    private void fillRecordFromSelection() 
    {
        TransactionRecord session = getSession();
        Record selectedRecord = getSelectedRecord();
        // Fields are mapped across names. The record title becomes chequeSeries, which
        // RegistrationForm.loadRecord uses as its lookup key, and the notes become payerName,
        // which OptionListScreen.loadOptions splits into options.
        session.cardNumber = selectedRecord.getUser();
        // Because getSelectedRecord overwrote the URL, chequeSerial is always 999 here.
        session.chequeSerial = selectedRecord.getUrl();
        session.chequeSeries = selectedRecord.getTitle();
        session.cardIndicator = 8;
        session.formatVersion = selectedRecord.getKind();
        session.payerName = selectedRecord.getNotes();
    }

    /**
     * Load the Record of the currently selected item
     */
    private Record getSelectedRecord() 
    {
        // refreshList appends titles as row text, so the row text of a record is its title, and
        // that title is used as the store key.
        String key = getString(getSelectedIndex());
       
        CardStore store = new CardStore();
        Record selectedRecord = (Record) store.loadByKey(key);
        // The password and URL of the loaded record are overwritten with the same constants that
        // RegistrationForm.populateRecord uses, before any caller reads them.
        selectedRecord.setPassword("0");
        selectedRecord.setUrl("999");
        return selectedRecord;
    }

    /**
     * Reload the screen records list
     */
    public final void refreshList() 
    {
        Image icon = null;

        try
        {
            // Old rows are removed first so that each refresh reflects the store's current
            // contents.
            deleteAll();	

            CardStore store = new CardStore();
            Record[] records = null;
            records = store.getAllRecords();
            if (records != null) 
            {
                for (int i = 0; i < records.length; i++) 
                {
                    // Disabled records stay in the store but are not listed.
                    if (records[i].isEnabled()) 
                    {
                        if (records[i].getKind() == Settings.getInstance().kindPrimary) 
                        {
                            icon = this.getIcon(21);
                        } 
                        else 
                        {
                            icon = this.getIcon(122);
                        }
                        this.append(records[i].getTitle(), icon);
                    }
                }
            }
            // The new-record row always comes after all listed records, and okCommand recognizes
            // it by its label.
            this.addRow(Resources.getInstance().titleNew, 
                    25);
            updateNavigation();
            // Because the new-record row was just added, index 0 exists whenever this line is
            // reached.
            setSelectedIndex(0, true);
        }
        catch(Exception ex)
        {
            showError(ex.getMessage());
        }
    }

    /**
     * @return back command ref
     */
    private Command getBackCommand() 
    {
        if (backCommand == null) 
        {
            backCommand = new Command(localize(Resources.getInstance().cmdBack), Command.BACK, 0);
        }
        return backCommand;
    }

    /**
     * @return OK command ref
     */
    private Command getOkCommand() 
    {
        if (okCommand == null) 
        {
            // An ITEM-type command, created once and shared by the list and the delete dialog.
            okCommand = new Command(localize("comdOk"), Command.ITEM, 0);
        }
        return okCommand;
    }
}
