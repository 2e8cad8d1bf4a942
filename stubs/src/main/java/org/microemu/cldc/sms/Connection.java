// Stand-in for a WMA "sms://" connection provider, which MicroEmulator 2.0.4 does not ship:
// MicroEmulator's Connector loads org.microemu.cldc.<scheme>.Connection for a URL "<scheme>://...".
// Instead of a phone network, a client connection "sms://<number>" sends the text by HTTP POST to
// the bank stand-in at http://<system property bank.address, default localhost:8585>/sms (header
// X-Sms-To: <number>, body = text, UTF-8); a non-empty reply body is delivered as an incoming
// TextMessage (address = <number>) to the open server connections "sms://:<port>" in this JVM.
// A reply that finds no open server connection is kept and handed to the next one opened.
package org.microemu.cldc.sms;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection {

    private static final List<SmsConnection> SERVERS = new CopyOnWriteArrayList<>();
    private static final LinkedBlockingQueue<Message> BACKLOG = new LinkedBlockingQueue<>();

    @Override
    public javax.microedition.io.Connection open(String name) throws IOException {
        if (!name.startsWith("sms://")) {
            throw new IllegalArgumentException("not an sms URL: " + name);
        }
        String rest = name.substring("sms://".length());
        SmsConnection conn = new SmsConnection();
        if (rest.startsWith(":")) {
            conn.server = true;
            SERVERS.add(conn);
            Message m;
            while ((m = BACKLOG.poll()) != null) {
                conn.deliver(m);
            }
        } else {
            int colon = rest.indexOf(':');
            conn.number = colon < 0 ? rest : rest.substring(0, colon);
        }
        return conn;
    }

    static void deliverToServers(Message m) {
        if (SERVERS.isEmpty()) {
            BACKLOG.add(m);
            return;
        }
        for (SmsConnection s : SERVERS) {
            s.deliver(m);
        }
    }

    static String post(String number, String text) throws IOException {
        String address = System.getProperty("bank.address", "localhost:8585");
        HttpURLConnection http = (HttpURLConnection) new URL("http://" + address + "/sms").openConnection();
        try {
            http.setConnectTimeout(10000);
            http.setReadTimeout(60000);
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("X-Sms-To", number);
            http.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            OutputStream out = http.getOutputStream();
            out.write(text.getBytes("UTF-8"));
            out.close();
            if (http.getResponseCode() != 200) {
                throw new IOException("SMS gateway answered " + http.getResponseCode());
            }
            InputStream in = http.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            in.close();
            return new String(body.toByteArray(), "UTF-8");
        } finally {
            http.disconnect();
        }
    }

    static final class SmsConnection implements MessageConnection {
        boolean server;
        String number = "";
        private volatile boolean closed;
        private volatile MessageListener listener;
        private final LinkedBlockingQueue<Message> queue = new LinkedBlockingQueue<>();

        void deliver(final Message m) {
            queue.add(m);
            final MessageListener l = listener;
            if (l != null) {
                new Thread(() -> l.notifyIncomingMessage(this)).start();
            }
        }

        @Override
        public Message newMessage(String type) {
            return newMessage(type, server ? null : "sms://" + number);
        }

        @Override
        public Message newMessage(String type, String address) {
            if (!TEXT_MESSAGE.equals(type)) {
                throw new IllegalArgumentException("only text messages are supported: " + type);
            }
            SmsTextMessage m = new SmsTextMessage();
            m.setAddress(address);
            return m;
        }

        @Override
        public void send(Message msg) throws IOException {
            if (closed) {
                throw new IOException("connection closed");
            }
            if (!(msg instanceof TextMessage)) {
                throw new IllegalArgumentException("only text messages are supported");
            }
            String to = msg.getAddress() != null ? msg.getAddress() : number;
            if (to.startsWith("sms://")) {
                to = to.substring("sms://".length());
            }
            int colon = to.indexOf(':');
            if (colon >= 0) {
                to = to.substring(0, colon);
            }
            String text = ((TextMessage) msg).getPayloadText();
            String reply = post(to, text == null ? "" : text);
            if (reply != null && reply.trim().length() > 0) {
                SmsTextMessage in = new SmsTextMessage();
                in.setAddress(to);
                in.setPayloadText(reply.trim());
                deliverToServers(in);
            }
        }

        @Override
        public Message receive() throws IOException {
            try {
                while (!closed) {
                    Message m = queue.poll(200, TimeUnit.MILLISECONDS);
                    if (m != null) {
                        return m;
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("interrupted");
            }
            throw new IOException("connection closed");
        }

        @Override
        public void setMessageListener(MessageListener l) throws IOException {
            if (closed) {
                throw new IOException("connection closed");
            }
            listener = l;
            if (l != null && !queue.isEmpty()) {
                new Thread(() -> l.notifyIncomingMessage(this)).start();
            }
        }

        @Override
        public void close() {
            closed = true;
            SERVERS.remove(this);
        }
    }

    static final class SmsTextMessage implements TextMessage {
        private String address;
        private String text;
        private final Date timestamp = new Date();

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public void setAddress(String address) {
            this.address = address;
        }

        @Override
        public Date getTimestamp() {
            return timestamp;
        }

        @Override
        public String getPayloadText() {
            return text;
        }

        @Override
        public void setPayloadText(String data) {
            this.text = data;
        }
    }
}
