package unnamed;

import javax.wireless.messaging.MessageListener;

/**
 * Listener both for incoming messages and for replies handed back after an exchange.
 */
public interface MessageProcessor extends MessageListener {
    void processMsg(String gram, String address);

    /** The request could not be sent, so no reply will come for it. */
    void sendFailed();
}
