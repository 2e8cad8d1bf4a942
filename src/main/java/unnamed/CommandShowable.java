/*
 * Declares a single callback, show, which takes an LCDUI Command.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public interface CommandShowable {
    public void show(Command command);
}
