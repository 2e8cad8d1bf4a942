package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;

/**
 * Simple informational screen used to present static or user-facing messages.
 */
public final class InfoScreen extends BaseForm 
{

    /**
     * Created once with infoText and never changed, so the screen always shows the same message.
     */
    private StringItem messageItem;
    /*
     * Commands
     */
    private Command okCommand;
    private Command backCommand;


    /**
     * Constructor for InfoScreen.
     *
     * @param display Display management object in which this screen should be rendered.
     */
    public InfoScreen(final AppDisplay display) 
    {
        super(display, "");
        // The title stays empty even after the base constructor runs.
        this.setTitle("");
        if (messageItem == null) 
        {
            messageItem = new StringItem("", localize(Resources.getInstance().infoText));
            messageItem.setFont(getFont());
            messageItem.setLayout(StringItem.LAYOUT_LEFT);
        }
        this.append(messageItem);

        if (backCommand == null) 
        {
            backCommand = new Command(localize(Resources.getInstance().cmdBack), Command.CANCEL, 0);
        }
        this.addCommand(backCommand);

        if (okCommand == null) 
        {
            okCommand = new Command(localize(Resources.getInstance().cmdConfirm), Command.OK, 0);
        }
        this.addCommand(okCommand);
    }

    /**
     * handler Screen commands.
     *
     * @param command Reference to the triggered screen command object.
     * @param source Destination of the screen event (reference to the Displayable object).
     */
    public final void commandAction(final Command command, final Displayable source) 
    {
        // Events from any other displayable are ignored.
        if (source == this) 
        {

            if (command == backCommand) 
            {
                navigate(this, Resources.getInstance().screenBack);
            } else 
            if (command == okCommand) 
            {
                navigate(this, Resources.getInstance().screenDone);
            }
        }
    }

}
