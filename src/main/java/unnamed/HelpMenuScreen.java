/*
 * Implicit LCDUI list of help topics whose rows depend on the session's account type. The
 * constructor fills the rows and registers this screen as its own command listener, so choosing a
 * row fires commandAction with the select command. commandAction matches the selected row's text
 * against localized topic names. It then joins that topic's localized help lines with
 * buildHelpText and shows them through MessageScreen.showDialog, passing this screen, a
 * CommandShowable, along. Back navigates with the msgBack message.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

public final class HelpMenuScreen extends BaseList implements CommandShowable {

    private Command selectCommand;
    private Command backCommand;
    private AppDisplay display;
    private Alert helpAlert;

    public HelpMenuScreen(final AppDisplay display) {
        super(display, "", Choice.IMPLICIT);
        setTitle(localize(Resources.getInstance().helpTitle));
        this.display = display;

        if (backCommand == null) {
            backCommand = new Command(localize(Resources.getInstance().labelBack), Command.CANCEL, 0);
        }
        // The back command is a CANCEL-type command; commandAction tells it apart from
        // selectCommand by reference.
        addCommand(backCommand);
        addCommand(getSelectCommand());
        
        
        // Rows depend on Session.getAccountType(): typeMaskan gets four card topics,
        // typeKeshavarzi or typeKeshavarziAlt gets account and card topics in pairs, and any other
        // type leaves the list empty.
        if(Session.getAccountType().equals(Settings.getInstance().typeMaskan)){
            addRow(Resources.getInstance().itemCardBalance, 1);
            addRow(Resources.getInstance().itemCardTransfer, 4);
            addRow(Resources.getInstance().itemCardBill, 5);
            addRow(Resources.getInstance().itemCardPayment, 21);
        }else if(Session.getAccountType().equals(Settings.getInstance().typeKeshavarzi)
                ||Session.getAccountType().equals(Settings.getInstance().typeKeshavarziAlt)){
            // Each account row is followed by its card counterpart with the same second argument,
            // so for example both balance rows pass 1 and both transfer rows pass 4.
            addRow(Resources.getInstance().itemAccountBalance, 1);
            addRow(Resources.getInstance().itemCardBalance, 1);
            
            addRow(Resources.getInstance().itemAccountTransfer, 4);
            addRow(Resources.getInstance().itemCardTransfer, 4);
            
            addRow(Resources.getInstance().itemAccountBill, 5);
            addRow(Resources.getInstance().itemCardBill, 5);
            

            
        }

        updateNavigation();

        // Registering this screen as listener routes both commands and list selections to
        // commandAction below.
        setCommandListener(this);
        // Making the OK command the list's select command means activating a row in this IMPLICIT
        // list fires it instead of the default List.SELECT_COMMAND; getSelectCommand returns the
        // cached instance, so it is the same object commandAction compares against.
        setSelectCommand(getSelectCommand());

    }

    /**
     * Creates the OK command on first use and caches it; every caller must get this one instance
     * because commandAction recognises the command by reference equality.
     */
    private Command getSelectCommand() {
        if (selectCommand == null) {
            selectCommand = new Command(localize(Resources.getInstance().labelSelect), Command.OK, 0);
        }

        return selectCommand;

    }
    /**
     * Ignores events from any other displayable. A topic is picked by comparing the selected row's
     * label with localize of each topic key, so a row only opens help if its label is exactly that
     * localized text; an unmatched label does nothing.
     */
    public final void commandAction(final Command command, final Displayable displayable) {
        if (displayable == this) {
            if (command == selectCommand) {
                if (helpAlert == null) {
                    helpAlert = new Alert("alert");
                    helpAlert.setTimeout(Alert.FOREVER);
                }
                
                // getString returns the displayed label of the highlighted row; the topic checks
                // below compare this text, not the row's index.
                String selectedValue = getString(getSelectedIndex());
                if (selectedValue != null) {
                    if (selectedValue.equals(localize("balanceAccount"))) {
                        helpAlert.setString("");
                        helpAlert.setTitle(localize("balanceAccount"));
                        // The keys are localized and joined in array order, so their order here is
                        // the line order the user reads.
                        String messageText = buildHelpText(new String[]{
                            "balanceAccounthelp", 
                            "accountHelp",            
                            "selectbalancehelp",     
                            "passAccounthelp",           
                            "confirmhelp"});
                        helpAlert.setString(messageText);
                        // The dialog gets the topic title, the joined text and the cached select
                        // command; the fourth argument is null and this screen is passed last.
                        MessageScreen.showDialog(
                            localize("balanceAccount"), messageText, getSelectCommand(), 
                            null, display, this);
                    } else if (selectedValue.equals(localize("balanceCard"))) {
                        helpAlert.setString("");
                        helpAlert.setTitle(localize("balanceCard"));
                        String messageText = buildHelpText(new String[]{
                            "balancehelp", 
                            "cardhelp",            
                            "selectbalancehelp",     
                            "pinhelp",           
                            "confirmhelp"});
                        helpAlert.setString(messageText);
                        MessageScreen.showDialog(
                            localize("balanceCard"), messageText, getSelectCommand(), 
                            null, display, this);
                    } else if (selectedValue.equals(localize("transferFundFromAccount"))) {
                        helpAlert.setString("");
                        helpAlert.setTitle(localize("transferFundFromAccount"));
                        String messageText = buildHelpText(new String[]{
                            "transferAccounthelp",
                            "accountHelp",            
                            "selectfundhelp",     
                            "destaccounthelp",           
                            "amounthelp",           
                            "passAccounthelp",
                            "confirmhelp"});
                        helpAlert.setString(messageText);
                        MessageScreen.showDialog(
                            localize("transferFundFromAccount"), messageText, getSelectCommand(), 
                            null, display, this);
                    } else if (selectedValue.equals(localize("transferFundFromCard"))) {
                        helpAlert.setString("");
                        helpAlert.setTitle(localize("transferFundFromCard"));
                        String messageText = buildHelpText(new String[]{
                            "transferhelp", 
                            "cardhelp",            
                            "selectfundhelp",     
                            "destcardhelp",           
                            "amounthelp",            
                            "pinhelp",                
                            "confirmhelp"});
                        helpAlert.setString(messageText);
                        MessageScreen.showDialog(
                            localize("transferFundFromCard"), messageText, getSelectCommand(), 
                            null, display, this);
                    } else if (selectedValue.equals(localize("billFromAccount"))) {
                        helpAlert.setString("");
                        helpAlert.setTitle(localize("billFromAccount"));
                        String messageText = buildHelpText(new String[]{
                            "billAccounthelp",             
                            "accountHelp",            
                            "selectpaybillhelp",     
                            "billhelp",           
                            "payhelp",            
                            "passAccounthelp",                
                            "confirmhelp"});
                        helpAlert.setString(messageText);
                        MessageScreen.showDialog(
                            localize("billFromAccount"), messageText, getSelectCommand(), 
                            null, display, this);
                    } else if (selectedValue.equals(localize("billFromCard"))) {
                        helpAlert.setString("");
                        helpAlert.setTitle(localize("billFromCard"));
                        String messageText = buildHelpText(new String[]{
                            "billcardhelp", 
                            "cardhelp",            
                            "selectpaybillhelp",     
                            "billhelp",           
                            "payhelp",            
                            "pinhelp",                
                            "confirmhelp"});
                        helpAlert.setString(messageText);
                        MessageScreen.showDialog(
                            localize("billFromCard"), messageText, getSelectCommand(), 
                            null, display, this);
                    }else if (selectedValue.equals(localize("setting"))) {
                        helpAlert.setString("");
                        helpAlert.setTitle(localize("setting"));
                        // The settings topic uses six keys and the card-payment topic below uses
                        // eleven; both follow the same pattern as the topics above.
                        String messageText = buildHelpText(new String[]{
                            "selectsettinghelp", 
                            "selectusersettinghelp",            
                            "selectmycardshelp",     
                            "selectpaymentnumbershelp",           
                            "selectlogshelp",   
                            "acceptsettinghelp"});
                        helpAlert.setString(messageText);
                        MessageScreen.showDialog(
                            localize("setting"), messageText, getSelectCommand(), 
                            null, display, this);
                    }else if (selectedValue.equals(localize("paymentcard"))) {
                        helpAlert.setString("");
                        helpAlert.setTitle(localize("paymentcard"));
                        String messageText = buildHelpText(new String[]{
                            "cardpaymenthelp",     
                            "selectnewcardpaymenthelp",            
                            "entercardpaymentnumberhelp",     
                            "savecardpaymenthelp",           
                            "validatecardpaymenthelp",   
                            "waitforcardpaymentresponcehelp",  
                            "changecardpaymentpricehelp",  
                            "entersecondpassword4cardpaymenthelp",  
                            "confirmpaymentcardinfohelp", 
                            "successmessagecardpaymenthelp",  
                            "activateservicecardpaymenthelp"});
                        helpAlert.setString(messageText);
                        MessageScreen.showDialog(
                            localize("paymentcard"), messageText, getSelectCommand(), 
                            null, display, this);
                    }
                }

            } else if (command == backCommand) {
                // Back passes msgBack to the inherited navigate; the select and back commands are
                // the only two handled.
                navigate(this, Resources.getInstance().msgBack);
            }

        } //if screen
    } //commandAction

    /**
     * The Command argument is ignored: whatever triggers show, the same help list is put back on
     * screen through the shared AppDisplay.
     */
    public void show(Command command) {
        display.show(this);
    }
    
    /**
     * Builds the dialog body by prefixing every localized key with a \n\r break, so the result
     * starts with a break; for example keys {"a", "b"} give "\n\r" + localize("a") + "\n\r" +
     * localize("b"), and an empty array gives an empty string.
     */
    private String buildHelpText(String[] helpKeys){
        String messageText = "";
        for(int i=0; i < helpKeys.length; i++){
            messageText = messageText + "\n\r"; 
            messageText = messageText + localize(helpKeys[i]); 
        }
        return messageText;
    }
    
}
