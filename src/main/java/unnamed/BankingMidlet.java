package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * The app's start: creates the navigator and shows the first screen.
 */
public final class BankingMidlet extends MIDlet {
    protected void startApp() {
        new AppDisplay(this).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
