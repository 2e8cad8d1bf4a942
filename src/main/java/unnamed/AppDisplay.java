package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * The navigator under the name the settings and registration screens take it by.
 */
public final class AppDisplay extends Navigator {
    public AppDisplay(MIDlet midlet) {
        super(midlet);
    }
}
