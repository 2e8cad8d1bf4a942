/*
 * Receives one SMS on a port and hands it to a MessageProcessor. connect opens the server
 * connection and registers the processor, and must come before start, whose thread blocks in run
 * for one message.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsReceiver implements Runnable{
    private MessageProcessor listener = null;
    private MessageConnection connection;
    
    public SmsReceiver(MessageProcessor listener) {
    	this.listener = listener;
    }
    
    public final void connect(String port) {
    	try {
    	connection = (MessageConnection) Connector.open("sms://:" + port);
    	 // register the listener for incoming messages
    	connection.setMessageListener(listener);
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    }
    
    public final void start() {
    	new Thread(this).start();
	}
	 
    public final void run() {
        Message message = null;
        String msgTxt = null;
        String add = null;
    	
    	try {			 
			message = connection.receive();

			if(message!=null) {
				add = message.getAddress();
				
				if (message instanceof TextMessage) {
				msgTxt = ((TextMessage) message).getPayloadText();
				}
			}
		} catch (Exception e) {
			System.out.println("IOException" +e.getMessage());
			e.printStackTrace();
		}
	
		// Reached even when receiving failed, so the processor can get null text and address; a
		// non-text message gives null text with its address.
		if(listener != null) {
			listener.processMsg(msgTxt, add);
		}
    }
}
