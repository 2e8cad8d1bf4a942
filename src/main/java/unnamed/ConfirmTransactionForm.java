package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;

public final class ConfirmTransactionForm extends BaseForm 
{
  /**
   * The Ok command used to confirm the operation.
   */
  private Command okCommand;
  
  /**
   * The Cancel commands used to cancel the transfer operation.
   */
  private Command cancelCommand;
  
  /**
   * The password field shown on this form.
   */
  private PasswordField passwordField;
  
  
  /**
   * Form to show a transfer confirmation screen to user and get confirmation.
   * 
   * @param navigator the navigator used to navigate between application screens.
   */
  public ConfirmTransactionForm(Navigator navigator)
  {
    super(navigator, "");
    
    // Always true here, since fields are still unset while the constructor runs.
    if (passwordField == null) {
      passwordField = new PasswordField(localize("enterpin"), "");
    }
    
    append(passwordField);
    
    if (cancelCommand == null) {
      cancelCommand = new Command(
          localize("cmdCancel"), 
          Command.CANCEL, 
          0);
    }
    addCommand(cancelCommand);
    
    if (okCommand == null) {
      okCommand = new Command(
          localize("cmdOk"), 
          Command.OK, 
          0);
    }
    addCommand(okCommand);
  }

  /* (non-Javadoc)
   * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
   */
  public void commandAction(Command c, Displayable d)
  {
    if (d != this) {
      return;
    }
    
    if (c == cancelCommand) {
      
      navigate(this, Strings.getInstance().routeCancelled);
      return;
    } 
    
    if (c == okCommand) {
      
      getSession().type = 102;
      
      navigate(this, Strings.getInstance().routeConfirmed);
      return;
    }
    
    // Any other command from this form is treated as a cancel.
    navigate(this, Strings.getInstance().routeCancelled);
    return;

  }

  public void onShow()
  {

  }


  public void showConfirmation(PaymentCallback callback)
  {
    // Clears earlier content, including the password field added in the constructor, so repeated
    // calls do not stack items.
    deleteAll();
    // Select the messages to be displayed.
    String amountLabel = "";
    String message;
    if (!getSession().isCard()) {
      // A null bankCode would throw here when the session is not a card transfer.
      if(getSession().bankCode.equals(Settings.getInstance().transferSatna.toString())){
    	  amountLabel = localize("transfersatna");
      }else if(getSession().bankCode.equals(Settings.getInstance().transferPaia.toString())){
    	  amountLabel = localize("transferpaia");
      }else{
    	  amountLabel = localize("transferfundtoaccount");
      }
    } else {
      amountLabel = localize("transferfundtocard");      
    }

    String title = localize("alert");
    message ="\n\r"+localize("accepttransaction");
    String bodyMessage = message+"\n\r"+localize("showreceiveresponse")+"\n\r";

    VerifyItem verifyItem = new VerifyItem(amountLabel,
        "",
        callback,
        0,
        0,
        getWidth(),
        getTextHeight(),
        true);

    verifyItem.prepare();

    append(verifyItem);

    InfoAlert infoAlert = new InfoAlert(title, bodyMessage, 0, 0, getWidth(), getTextHeight(), true);
    infoAlert.setLayout(Item.LAYOUT_RIGHT);
    InfoAlert.fitToWidth();
    append(infoAlert);
    append(" ");

  }
}
