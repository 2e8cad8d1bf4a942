/*
 * Edits or registers a card record made of a name and a 16-character number. loadRecord must run
 * first: it picks the record named by the session's chequeSeries, or starts a new one, and fills
 * both fields. On save, commandAction validates the entries and then takes one of two paths. For
 * an unsaved record, it checks that no enabled record already has the same number or name, then
 * hands the data to the session. For a stored record, it checks the name against the other records
 * and saves through CardStore.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

/**
 * Form used to capture and register a new card (number + name).
 */
public final class RegistrationForm extends BaseForm 
{
     
    /*
     * Commands
     */
    private Command backCommand;
    private Command saveCommand;
    
    /**
     * UI field where card number is entered.
     */
    private TextField numberField;

    /**
     * UI field where card name is entered.
     */
    private TextField nameField;

    /**
     * Form item holding the name field.
     */
    private Item nameItem;
   
    /**
     * Record which is being registered or edited.
     */
    private Record record = null;
    
    /** Shared alert for error messages. */
    private Alert errorAlert;


    /**
     * Constructor for RegistrationForm.
     *
     * @param display
     *            display control class object reference.
     */
    public RegistrationForm(final AppDisplay display) 
    {
        super(display, "");

        // The name field is added first and receives the initial focus; the number field follows
        // it.
        nameItem = this.appendItem(getNameField());
        if (numberField == null) 
        {
            // A PHONENUMBER field of at most 16 characters; saving requires exactly 16 after
            // trimming.
            numberField = new TextField(localize(Resources.getInstance().labelNumber), null, 16, TextField.PHONENUMBER);
        }
        this.appendItem(numberField);

        display.setFocus(nameItem);
        if (backCommand == null) 
        {
            backCommand = new Command(localize(Resources.getInstance().cmdBack), Command.CANCEL, 0);
        }
        this.addCommand(backCommand);

        if (saveCommand == null) 
        {
            saveCommand = new Command(localize(Resources.getInstance().cmdConfirm), Command.ITEM, 0);
        }
        this.addCommand(saveCommand);
    }

    /**
     * Standard MIDP command handler for the form.
     *
     * @param command The command action to handle.
     * @param source Reference of object causing the event.
     */
    public final void commandAction(final Command command, final Displayable source) 
    {
        if (source == this) 
        {
            if (command == backCommand) 
            {
                navigate(this, Resources.getInstance().screenBack);
            } 
            else if (command == saveCommand) 
            {
                try 
                {
                    // Each check throws an Exception carrying a localized message, which the catch
                    // below shows in the shared error alert, so only the first failed check is
                    // reported.
                    if (nameField.getString().trim().equals("")) 
                    {
                        throw new Exception(localize(Resources.getInstance().errNameEmpty));
                    }
                    if (numberField.getString().trim().equals("")) 
                    {
                        throw new Exception(localize(Resources.getInstance().errNumberEmpty));
                    }
                    // Length is measured after trimming, so 15 digits plus a trailing space still
                    // fail and 16 digits pass.
                    if (numberField.getString().trim().length() != 16) 
                    {
                        throw new Exception(localize(Resources.getInstance().errNumberLength));
                    }
                    // A record id of -1 marks a record not yet in the store. record is set by
                    // loadRecord, which must have run before a save; otherwise the getRecordId
                    // call in the next branch throws, and the catch below handles it.
                    if ((record != null && record.getRecordId() == -1)) 
                    {
                        if (!isDuplicateNumber()) 
                        {
                            // Type 105 tells loadRecord to open the next form with the new-record
                            // title and an empty key.
                            getSession().type = 105;
                            // For a new card, nothing is written to the store here; the values
                            // only go into the session before the form moves to the home screen.
                            populateRecord();
                            navigate(this, Resources.getInstance().screenHome);
                        } 
                        else 
                        {
                            String msg = localize(Resources.getInstance().msgDuplicate);
                            getErrorAlert().setString(msg);
                            showAlert(getErrorAlert());
                        }
                    } 
                    else if (!isDuplicateName()) 
                    {
                        // A stored record keeps its number, because loadRecord made that field
                        // uneditable. Only the name changes, and the record is enabled again
                        // before it is saved.
                        record.setTitle(nameField.getString());
                        record.setEnabled(true);
                        try 
                        {
                            CardStore store = new CardStore();
                            // A failed save is only printed, and the form still navigates to the
                            // saved screen.
                            store.save(record, true);
                        } 
                        catch (Exception excpt) 
                        {
                            excpt.printStackTrace();
                        }
                        navigate(this, Resources.getInstance().screenSaved);
                    } 
                    else 
                    {
                        String msg = localize(Resources.getInstance().msgDuplicate);
                        getErrorAlert().setString(msg);
                        showAlert(getErrorAlert());
                    }
                } 
                catch (Exception e) 
                {
                    String errMsg = e.getMessage();
                    getErrorAlert().setString(errMsg);
                    showAlert(getErrorAlert());
                }
            }
        } 
        else if (source == null) 
        {
            // With no source displayable, the same two commands are handled without any of the
            // checks above: back goes to the cancel screen, and save hands the entries on as a new
            // record.
            if (command == backCommand) 
            {
                navigate(this, Resources.getInstance().screenCancel);
            } 
            else if (command == saveCommand) 
            {
                getSession().type = 105;
                populateRecord();
                navigate(this, Resources.getInstance().screenHome);
            }
        }
    }

    /**
     * Transfering data from gui to record
     */
    private void populateRecord() 
    {
        // Builds a record from the entries, with the number converted to ASCII digits and a fixed
        // URL of 999 and password of 0. It then copies the number, title and URL into the session;
        // nothing is saved to the store.
        TransactionRecord session = getSession();
        Record newRecord = new Record();
        newRecord.setUser(toAsciiDigits(numberField.getString()));
        newRecord.setTitle(nameField.getString());

        newRecord.setUrl("999");
        newRecord.setPassword("0");
        session.cardNumber = newRecord.getUser();
        session.chequeSeries = newRecord.getTitle();
        session.chequeSerial = newRecord.getUrl();
        session.chequeSeries = newRecord.getTitle();
    }

    /**
     * load a record from db using the registered name
     */
    public final void loadRecord() 
    {
        // An empty key stands for a new record: type 105 or an empty chequeSeries keeps it;
        // otherwise chequeSeries is both the key and the title.
        String key = "";
        // This throws a NullPointerException if chequeSeries is null while the type is not 105.
        if (getSession().type == 105 
                || getSession().chequeSeries.equals("")) 
        {
            setTitle(localize(Resources.getInstance().titleNew));
        } 
        else 
        {
            key = getSession().chequeSeries;
            setTitle(key);
        }
        try 
        {
            CardStore store = new CardStore();
            record = (Record) store.loadByKey(key);
        } 
        catch (Exception excpt) 
        {
            excpt.printStackTrace();
        }
        // From here on, record is non-null, so the fields below always have a record to read from.
        if (record == null) 
        {
            record = new Record();
        }
        try 
        {
            // Stored records get an uneditable number field, so their number cannot be changed
            // while editing.
            if (record.getRecordId() != -1) 
            {
                numberField.setConstraints(TextField.UNEDITABLE);
            }
        } 
        catch (Exception e) 
        {
            e.getMessage();
        }
        numberField.setString(record.getUser());
        nameField.setString(record.getTitle());
    }

    /**
     * @return true if an active record already has the entered number or name
     */
    private boolean isDuplicateNumber() 
    {
        // The entered number is compared after digit normalization, because stored numbers went
        // through toAsciiDigits in populateRecord; the name is compared as typed.
        String number = numberField.getString();
        String name = getNameField().getString();
        CardStore store = new CardStore();
        Record[] records = null;
        boolean found = false;
        number = RegistrationForm.toAsciiDigits(number);
        records = store.getAllRecords();
        // With no stored records, nothing can clash.
        if (records == null) 
        {
            return false;
        }
        // Only enabled records count, so the number of a disabled record can be registered again.
        for (int i = 0; i < records.length; i++) 
        {
            if (records[i].getUser().equals(number)) 
            {
                if (records[i].isEnabled()) 
                {
                    found = true;
                    break;
                }
            }
        }
        // The name loop runs even after a number match; a match in either loop makes the result
        // true.
        for (int i = 0; i < records.length; i++) 
        {

            if (records[i].getTitle().equals(name)) 
            {
                if (records[i].isEnabled()) 
                {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    /**
     * @return true if another active record has this name
     */
    private boolean isDuplicateName() 
    {
        String name = getNameField().getString();
        CardStore store = new CardStore();
        Record[] records = null;
        boolean found = false;
        records = store.getAllRecords();
        if (records == null) 
        {
            return false;
        }
        for (int i = 0; i < records.length; i++) 
        {

            // The record being edited is skipped by its id, so keeping its own name is not treated
            // as a duplicate.
            if (records[i].getTitle().equals(name) && records[i].getRecordId() != record.getRecordId()) 
            {
                if (records[i].isEnabled()) 
                {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

    /**
     * @return Alert object used to display error messages
     */
    private Alert getErrorAlert() 
    {
        // Created once with a FOREVER timeout so that each error stays up until dismissed; its
        // text is replaced before every showing.
        if (errorAlert == null) 
        {
            errorAlert = new Alert(localize(Resources.getInstance().titleAlert));
            errorAlert.setTimeout(Alert.FOREVER);
        }
        return errorAlert;
    }

    /**
     * @return reference to name field type TextField
     */
    private TextField getNameField() 
    {
        if (nameField == null) 
        {
            // Created lazily so the constructor and both duplicate checks share one field; it
            // accepts any text up to 16 characters.
            nameField = new TextField(localize(Resources.getInstance().labelName), null, 16, TextField.ANY);
        }
        return nameField;
    }

    /**
     * Converts Arabic/Persian digits in string to ASCII digits.
     *
     * @param number input string possibly containing localized digits
     * @return string with all digits converted to 0-9
     */
    private static String toAsciiDigits(final String number) 
    {
        // Builds the result one character at a time; for example, an input of U+06F1, U+0662 and
        // the letter a returns 12a.
        String asciiNumber = "";
        for (int i = 0; i < number.length(); i++) 
        {
            char c = number.charAt(i);
            switch (c) 
            {
                // Each case pairs an Extended Arabic-Indic digit (U+06F0 to U+06F9) with the
                // Arabic-Indic digit (U+0660 to U+0669) of the same value.
                case '\u06F0':
                case '\u0660':
                    asciiNumber += '0';
                    break;
                case '\u06F1':
                case '\u0661':
                    asciiNumber += '1';
                    break;
                case '\u06F2':
                case '\u0662':
                    asciiNumber += '2';
                    break;
                case '\u06F3':
                case '\u0663':
                    asciiNumber += '3';
                    break;
                case '\u06F4':
                case '\u0664':
                    asciiNumber += '4';
                    break;
                case '\u06F5':
                case '\u0665':
                    asciiNumber += '5';
                    break;
                case '\u06F6':
                case '\u0666':
                    asciiNumber += '6';
                    break;
                case '\u06F7':
                case '\u0667':
                    asciiNumber += '7';
                    break;
                case '\u06F8':
                case '\u0668':
                    asciiNumber += '8';
                    break;
                case '\u06F9':
                case '\u0669':
                    asciiNumber += '9';
                    break;
                // Every other character, including ASCII digits, is copied unchanged, so the
                // output has the same length as the input.
                default:
                    asciiNumber += number.charAt(i);
            }
        }
        return asciiNumber;
    }
}
