/*
 * Command listener for the password-change confirmation alert: any command on it sends the form
 * given as the second constructor argument on to its screenDone target.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class AlertOkListener implements CommandListener 
{
    private final ChangePasswordForm owner;

    AlertOkListener(ChangePasswordForm ownerForm, ChangePasswordForm resultListener) 
    {
        this.owner = resultListener;
    }

    public final void commandAction(Command command, Displayable displayable) 
    {
        owner.navigate(owner, Resources.getInstance().screenDone);
    }
}
