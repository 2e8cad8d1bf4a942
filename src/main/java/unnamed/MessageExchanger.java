package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends a request token over the chosen transport. By SMS the reply comes later as an incoming
 * message, so null is returned; by GPRS the reply body is returned.
 */
public final class MessageExchanger {

    public final String exchange(String text, String phoneNumber, String address) throws IOException {
        if (Settings.getInstance().sendType.equals(Settings.getInstance().sendTypeSms)) {
            MessageConnection conn = (MessageConnection) Connector.open("sms://" + phoneNumber);
            try {
                TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
                msg.setPayloadText(text);
                conn.send(msg);
            } finally {
                conn.close();
            }
            return null;
        }
        // An empty address means the configured server address.
        if (address == null || address.equals(""))
            address = Settings.getInstance().ipAddress;
        HttpConnection conn = (HttpConnection) Connector.open("http://" + address + "/gprs");
        try {
            conn.setRequestMethod(HttpConnection.POST);
            conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            OutputStream out = conn.openOutputStream();
            out.write(text.getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpConnection.HTTP_OK)
                throw new IOException("HTTP " + conn.getResponseCode());
            InputStream in = conn.openInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) != -1)
                body.write(c);
            in.close();
            return new String(body.toByteArray(), "UTF-8").trim();
        } finally {
            conn.close();
        }
    }
}
