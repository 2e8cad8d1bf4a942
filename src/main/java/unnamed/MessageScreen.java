/*
 * Shows a titled message with an OK command and an optional cancel command, and hands every
 * command press back to the caller's listener instead of navigating itself. Instances are created
 * only through showDialog, which builds one and shows it in a single step.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;

public final class MessageScreen extends BaseForm implements CommandListener
{
  private String body;
  private String title;

  private CommandShowable resultListener;

  private MessageScreen(final String title,
                            final String body,
                            final Command okCommand,
                            final Command cancelCommand,
                            final Navigator navigator,
                            final CommandShowable resultListener)
  {
    super(navigator, title);
    this.body = body;
    this.title = title;
    this.resultListener = resultListener;

    InfoAlert alert = new InfoAlert(this.title, this.body, -10, -10, getWidth(), getTextHeight(), true);
    alert.setLayout(Item.LAYOUT_TOP | Item.LAYOUT_NEWLINE_AFTER);
    InfoAlert.fitToWidth();
    append(alert);

    // Add the commands
    addCommand(okCommand);
    // A null cancel command gives a dialog with a single command.
    if (cancelCommand != null) {
      addCommand(cancelCommand);
    }
    setCommandListener(this);
  }

  /* (non-Javadoc)
   * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
   */
  public void commandAction(Command c, Displayable d)
  {
    // The listener receives the pressed command and decides what happens next, including leaving
    // this screen.
    resultListener.show(c);
  }

  /**
   * A static helper method to create and display the MessageScreen
   */
  public static void showDialog(String title,
                                String text,
                                Command okCommand,
                                Command cancelCommand,
                                final Navigator navigator,
                                final CommandShowable listener)
  {
    new MessageScreen(title, text, okCommand, cancelCommand, navigator, listener).show();
    return;
  }


}
