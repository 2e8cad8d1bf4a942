package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Commands that the navigator fires at a screen itself.
 */
public final class Commands {
    /** Tells a waiting screen that its request failed, so it offers retry or exit. */
    public static final Command START = new Command("", Command.SCREEN, 0);
}
