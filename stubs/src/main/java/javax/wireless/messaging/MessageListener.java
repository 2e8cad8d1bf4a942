// Stand-in for the WMA (JSR 120) interface javax.wireless.messaging.MessageListener, which no
// registry serves.
package javax.wireless.messaging;

public interface MessageListener {
    void notifyIncomingMessage(MessageConnection conn);
}
