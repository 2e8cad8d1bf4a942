/*
 * Stand-in for the bank's server (the real one can't be had). A small HTTP server on 127.0.0.1:
 * POST /sms (header X-Sms-To = bank number) and POST /gprs, body = request token, reply body =
 * reply token (frame as the app's EncryptionHelper builds it, reply as its ResponseMessage reads it).
 * Replies are computed from the seeded ledger bank/ledger.txt, which requests change in memory.
 */
package bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Base64;

public class BankServer {
    /** The app's key before the key exchange (cipher and MAC), as AmountFormatter holds it. */
    static final String DEFAULT_KEY = "unnamed-default-key-v1";
    /** Settings.headerLength, Settings.checksumLength and Settings.separator of the app. */
    static final int HEADER = 1, MAC = 4;
    static final char SEP = '#';

    /** A refused request: the reply's message type and text. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String text) {
            super(text);
            this.code = code;
        }
    }

    /** The request payload's fields (EncryptionHelper.buildPayload), plus the mobile whose keys protected it. */
    static final class Request {
        String id, cardNumber, accountNumber, pin;
        int type;
        boolean card;
        String[] fields;
        String mobile = ""; // "" when protected with the default key

        String field(int i) {
            return i < fields.length ? fields[i].trim() : "";
        }
    }

    private final Ledger ledger;
    private final Map<String, String[]> keys = new LinkedHashMap<>(); // mobile -> {cipher, MAC key}
    private final Map<String, String> codes = new LinkedHashMap<>(); // mobile -> activation code
    private String current = ""; // mobile of the last activation or key exchange
    private final SecureRandom random = new SecureRandom();
    private int sequence = 100000;
    private HttpServer server;

    public BankServer() throws IOException {
        try (InputStream in = BankServer.class.getResourceAsStream("ledger.txt")) {
            if (in == null)
                throw new IOException("bank/ledger.txt not on the class path");
            ledger = new Ledger(in);
        }
    }

    /** Listens on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/sms", ex -> handle(ex, "sms to " + ex.getRequestHeaders().getFirst("X-Sms-To")));
        server.createContext("/gprs", ex -> handle(ex, "gprs"));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null)
            server.stop(0);
        server = null;
    }

    /** The balance of a card, account, merchant or RFID tag, as the ledger holds it now. */
    public synchronized long balance(String number) {
        for (Map<String, Ledger.Acct> m : Arrays.asList(ledger.cards, ledger.accounts, ledger.merchants, ledger.rfids))
            if (m.containsKey(number))
                return m.get(number).balance;
        throw new IllegalArgumentException(number + " not in the ledger");
    }

    public static void main(String[] args) throws IOException {
        int port = new BankServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8585);
        System.out.println("Bank stand-in listening on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex, String via) throws IOException {
        byte[] out = new byte[0];
        int status = 405;
        if ("POST".equals(ex.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(buf)) > 0; )
                body.write(buf, 0, n);
            out = answer(new String(body.toByteArray(), StandardCharsets.UTF_8).trim(), via).getBytes(StandardCharsets.UTF_8);
            status = 200;
        }
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Decodes one request token and returns the reply token. */
    synchronized String answer(String token, String via) {
        byte[] msg;
        try {
            msg = Base64.decode(token);
        } catch (RuntimeException e) {
            msg = new byte[0];
        }
        String[] defaultKeys = {DEFAULT_KEY, DEFAULT_KEY};
        if (msg.length <= HEADER + MAC)
            return refuse("", via, "malformed message", defaultKeys, false);
        byte[] mac = Arrays.copyOfRange(msg, HEADER, HEADER + MAC);
        byte[] body = Arrays.copyOfRange(msg, HEADER + MAC, msg.length);
        // Header bit 0: exchanged keys; the client is found by the keys whose MAC verifies.
        List<String> mobiles = new ArrayList<>();
        if ((msg[0] & 1) == 1) {
            if (keys.containsKey(current))
                mobiles.add(current);
            mobiles.addAll(keys.keySet());
        } else {
            mobiles.add("");
        }
        String text = null, mobile = "";
        for (String m : mobiles) {
            String[] k = m.isEmpty() ? defaultKeys : keys.get(m);
            try {
                byte[] plain = crypt(false, body, k[0]);
                if (Arrays.equals(mac, mac(plain, k[1]))) {
                    text = new String(plain, StandardCharsets.UTF_8);
                    mobile = m;
                    break;
                }
            } catch (InvalidCipherTextException | RuntimeException e) {
                // not this client's keys
            }
        }
        if (text == null)
            return refuse("", via, "message authentication failed (bad MAC)", defaultKeys, false);
        String[] p = text.split("\\|", 16);
        Request r = new Request();
        r.id = p[0];
        r.mobile = mobile;
        String[] k = mobile.isEmpty() ? defaultKeys : keys.get(mobile);
        String details;
        int code = 10;
        try {
            if (p.length < 16)
                throw new Refusal(11, "malformed request");
            r.type = Integer.parseInt(p[1].trim());
            r.card = p[2].trim().equals("8");
            r.cardNumber = p[3].trim();
            r.accountNumber = p[4].trim();
            r.pin = p[5].trim();
            r.fields = p[15].split(String.valueOf(SEP), -1);
            if (mobile.isEmpty() && r.type != 9 && r.type != 100)
                throw new Refusal(20, "mobile not activated: key exchange (100) first");
            details = serve(r);
        } catch (Refusal e) {
            code = e.code;
            details = e.getMessage();
        } catch (RuntimeException e) {
            code = 11;
            details = "malformed request: " + e;
        }
        // 9 and 100 are answered with the default key: the app has no exchanged keys yet.
        boolean exchanged = !mobile.isEmpty() && r.type != 9 && r.type != 100;
        System.out.println("[bank] " + via + ": type " + r.type + (mobile.isEmpty() ? "" : " from " + mobile)
                + " -> " + code + (r.type == 100 && code == 10 ? " (new keys)" : " " + details));
        return seal(r.id + "|" + code + "|" + clean(details) + "|" + (code == 10 ? "OK" : clean(details)),
                exchanged ? k : defaultKeys, exchanged);
    }

    private String refuse(String id, String via, String text, String[] k, boolean exchanged) {
        System.out.println("[bank] " + via + ": refused, " + text);
        return seal(id + "|11|" + text + "|" + text, k, exchanged);
    }

    /** Computes a success reply's details from the ledger, or throws the refusal. */
    private String serve(Request r) throws Refusal {
        switch (r.type) {
            case 9: {
                String mobile = r.field(0);
                if (!ledger.mobiles.containsKey(mobile))
                    throw new Refusal(12, "mobile not registered");
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 7; i++)
                    code.append(random.nextInt(10));
                codes.put(mobile, code.toString());
                current = mobile;
                System.out.println("SMS to " + mobile + ": activation code " + code);
                return mobile;
            }
            case 100: {
                String mobile = r.field(0).isEmpty() ? (r.mobile.isEmpty() ? current : r.mobile) : r.field(0);
                if (!ledger.mobiles.containsKey(mobile))
                    throw new Refusal(12, "mobile not registered");
                if (!ledger.mobiles.get(mobile).equals(r.field(1)))
                    throw new Refusal(11, "national code does not match the mobile");
                // Without a code only a client already holding this mobile's keys gets new ones.
                boolean trusted = mobile.equals(r.mobile) && r.field(2).isEmpty();
                if (!trusted && !r.field(2).equals(codes.get(mobile)))
                    throw new Refusal(8, "activation code is invalid");
                codes.remove(mobile);
                String[] k = {hex(16), hex(16)};
                keys.remove(mobile);
                keys.put(mobile, k);
                current = mobile;
                return k[0] + "~" + k[1];
            }
            case 102: {
                Ledger.Acct src = source(r, r.card, true);
                Ledger.Acct dest = destination(r.field(0));
                long amount = amount(r.field(1));
                if (dest == src)
                    throw new Refusal(11, "source and destination are the same");
                debit(src, amount);
                dest.balance += amount;
                return next() + "~" + journal();
            }
            case 103:
            case 122: {
                Ledger.Acct src = source(r, r.card, true);
                String bill = r.field(0), payment = r.field(1);
                if (!billValid(bill, payment))
                    throw new Refusal(11, "invalid bill id or payment id");
                Boolean paid = ledger.bills.get(bill + "/" + payment);
                if (paid == null)
                    throw new Refusal(11, "bill not found");
                if (paid)
                    throw new Refusal(11, "bill already paid");
                debit(src, Long.parseLong(payment.substring(0, payment.length() - 5)) * 1000);
                ledger.bills.put(bill + "/" + payment, Boolean.TRUE);
                return next() + "~" + journal();
            }
            case 105: {
                Ledger.Acct a = source(r, r.card, false);
                return a.kind + (a.services.isEmpty() ? "" : "~" + a.services);
            }
            case 106:
                source(r, r.card, false);
                return destination(r.field(0)).name;
            case 107:
                return String.join("~", ledger.bankNumbers);
            case 108:
                return "configuration of version " + ledger.version;
            case 109:
            case 110: {
                Ledger.Acct src = source(r, r.card, true);
                Ledger.Acct merchant = ledger.merchants.get(r.field(0));
                if (merchant == null)
                    throw new Refusal(57, "merchant not registered");
                long amount = amount(r.field(1));
                if (r.type == 109) // the verification moves no money
                    return merchant.secret + "~" + merchant.name;
                debit(src, amount);
                merchant.balance += amount;
                return next();
            }
            case 111: {
                Ledger.Loan l = ledger.loans.get(r.field(0).replace(" ", ""));
                if (l == null)
                    for (Ledger.Loan x : ledger.loans.values())
                        if (x.link.equals(r.card ? r.cardNumber : r.accountNumber))
                            l = x;
                if (l == null)
                    throw new Refusal(11, "payment id not found");
                return l.name + "~" + l.original + "~" + l.installment + "~" + l.firstDate + "~" + l.remaining;
            }
            case 112: {
                Ledger.Acct src = source(r, r.card, true);
                Ledger.Loan l = ledger.loans.get(r.field(0).replace(" ", ""));
                long amount = amount(r.field(1));
                if (l == null) // PaymentForm's "loan account number": the loan linked to that number
                    for (Ledger.Loan x : ledger.loans.values())
                        if (x.link.equals(r.field(0).replace(" ", "")))
                            l = x;
                if (l == null)
                    throw new Refusal(11, "payment id not found");
                if (amount > l.remaining)
                    throw new Refusal(11, "amount exceeds the remaining debt " + l.remaining);
                debit(src, amount);
                l.remaining -= amount;
                return next();
            }
            case 120: {
                Ledger.Acct src = source(r, r.card, true);
                if (r.field(0).isEmpty())
                    throw new Refusal(11, "new password is empty");
                src.secret = r.field(0);
                return "password changed";
            }
            case 123:
                return ledger.version + "~" + (ledger.version.equals(r.field(0)) ? "1" : "2");
            case 124: {
                Ledger.Acct src = source(r, r.card, true);
                long amount = amount(r.field(0));
                Ledger.Acct tag = ledger.rfids.get(r.field(1));
                if (tag == null)
                    throw new Refusal(11, "RFID tag not found");
                debit(src, amount);
                tag.balance += amount;
                return next() + "~" + amount + "~" + tag.balance;
            }
            case 125: {
                Ledger.Acct tag = ledger.rfids.get(r.field(0));
                if (r.field(0).isEmpty())
                    for (Ledger.Acct t : ledger.rfids.values())
                        if (t.owner.equals(r.card ? r.cardNumber : r.accountNumber))
                            tag = t;
                if (tag == null)
                    throw new Refusal(11, "RFID tag not found");
                return String.valueOf(tag.balance);
            }
            case 92: {
                Ledger.Cheque c = cheque(r, source(r, false, false));
                List<String> h = c.history.subList(Math.max(0, c.history.size() - 3), c.history.size());
                return h.isEmpty() ? c.status : String.join("~", h);
            }
            case 93: {
                Ledger.Acct acct = source(r, false, false);
                List<String> lines = new ArrayList<>();
                for (Ledger.Cheque c : ledger.cheques.values())
                    if (c.account.equals(acct.number))
                        lines.add(c.series + "/" + c.serial + " " + c.status + " " + c.amount);
                for (String q : ledger.chequeBookRequests)
                    if (q.startsWith(acct.number + ": "))
                        lines.add(q.substring(acct.number.length() + 2));
                return lines.isEmpty() ? "no cheques" : String.join(", ", lines);
            }
            case 94: {
                Ledger.Cheque c = cheque(r, source(r, false, true));
                if (!c.status.equals("NP") && !c.status.equals("TB"))
                    throw new Refusal(11, "cheque cannot be blocked, status " + c.status);
                c.history.add(c.status + "~DB~" + new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
                c.status = "DB";
                return "cheque " + c.series + "/" + c.serial + " blocked";
            }
            case 95: {
                Ledger.Acct acct = source(r, false, true);
                if (!r.field(0).matches("[1-9][0-9]?") || !r.field(1).matches("10|25|50"))
                    throw new Refusal(11, "invalid cheque book count or leaves");
                String text = "cheque book request " + next() + ": " + r.field(0) + " x " + r.field(1) + " leaves";
                ledger.chequeBookRequests.add(acct.number + ": " + text);
                return text;
            }
            case 96: {
                Ledger.Cheque c = cheque(r, source(r, false, true));
                long amount = amount(r.field(2));
                if (!c.status.equals("NP"))
                    throw new Refusal(11, "cheque already processed, status " + c.status);
                c.amount = amount;
                return "cheque " + c.series + "/" + c.serial + " amount " + amount + " confirmed";
            }
            default:
                throw new Refusal(18, "request type " + r.type + " not served");
        }
    }

    /** The request's card (card) or account, owned by the requesting mobile, PIN checked if pin. */
    private Ledger.Acct source(Request r, boolean card, boolean pin) throws Refusal {
        Ledger.Acct a = card ? ledger.cards.get(r.cardNumber) : ledger.accounts.get(r.accountNumber);
        if (a == null)
            throw new Refusal(card ? 50 : 80, card ? "card not registered" : "account not registered");
        if (!a.owner.equals(r.mobile))
            throw new Refusal(card ? 56 : 86, "not registered for this mobile");
        if (pin && !a.secret.equals(r.pin))
            throw new Refusal(card ? 55 : 85, "incorrect PIN");
        return a;
    }

    private Ledger.Acct destination(String number) throws Refusal {
        Ledger.Acct a = ledger.cards.containsKey(number) ? ledger.cards.get(number) : ledger.accounts.get(number);
        if (a == null)
            throw new Refusal(11, "destination " + number + " not found");
        return a;
    }

    private Ledger.Cheque cheque(Request r, Ledger.Acct acct) throws Refusal {
        Ledger.Cheque c = ledger.cheques.get(r.field(0) + "/" + r.field(1));
        if (c == null || !c.account.equals(acct.number))
            throw new Refusal(11, "cheque not found");
        return c;
    }

    private static long amount(String text) throws Refusal {
        if (!text.matches("[0-9]{1,15}") || Long.parseLong(text) == 0)
            throw new Refusal(11, "invalid amount");
        return Long.parseLong(text);
    }

    private static void debit(Ledger.Acct a, long amount) throws Refusal {
        if (a.balance < amount)
            throw new Refusal(11, "No sufficient funds.");
        a.balance -= amount;
    }

    private String next() {
        return String.valueOf(++sequence);
    }

    private String journal() {
        return new SimpleDateFormat("yyMMdd").format(new Date()) + String.format("%04d", sequence % 10000);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b)
            sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Bill and payment id check digits (mod 11, weights 2..7 from the right), as the app checks. */
    static boolean billValid(String bill, String payment) {
        if (!bill.matches("[0-9]{6,}") || !payment.matches("[0-9]{6,}"))
            return false;
        int b = bill.length(), p = payment.length();
        return checkDigit(bill.substring(0, b - 1)) == bill.charAt(b - 1) - '0'
                && checkDigit(payment.substring(0, p - 2)) == payment.charAt(p - 2) - '0'
                && checkDigit(bill + payment.substring(0, p - 1)) == payment.charAt(p - 1) - '0';
    }

    private static int checkDigit(String digits) {
        int sum = 0, weight = 2;
        for (int i = digits.length() - 1; i >= 0; i--) {
            sum += (digits.charAt(i) - '0') * weight;
            weight = weight == 7 ? 2 : weight + 1;
        }
        return sum % 11 < 2 ? 0 : 11 - sum % 11;
    }

    private static String clean(String text) {
        return text.replace('|', '/');
    }

    /** Base64(header, MAC over the plain payload, AES-CBC of the payload). */
    private static String seal(String payload, String[] k, boolean exchanged) {
        try {
            byte[] plain = payload.getBytes(StandardCharsets.UTF_8);
            byte[] mac = mac(plain, k[1]);
            byte[] body = crypt(true, plain, k[0]);
            byte[] msg = new byte[HEADER + MAC + body.length];
            msg[0] = (byte) (exchanged ? 1 : 0);
            System.arraycopy(mac, 0, msg, HEADER, MAC);
            System.arraycopy(body, 0, msg, HEADER + MAC, body.length);
            return Base64.toBase64String(msg);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES-256-CBC, PKCS7 padding, zero IV, key = SHA-256 of the key text. */
    static byte[] crypt(boolean encrypt, byte[] data, String key) throws InvalidCipherTextException {
        byte[] aesKey = new byte[32];
        SHA256Digest digest = new SHA256Digest();
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        digest.update(keyBytes, 0, keyBytes.length);
        digest.doFinal(aesKey, 0);
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(
                CBCBlockCipher.newInstance(AESEngine.newInstance()), new PKCS7Padding());
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(aesKey), new byte[16]));
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int n = cipher.processBytes(data, 0, data.length, out, 0);
        n += cipher.doFinal(out, n);
        return Arrays.copyOf(out, n);
    }

    /** The first MAC bytes of HMAC-SHA256 over data. */
    static byte[] mac(byte[] data, String key) {
        HMac hmac = new HMac(new SHA256Digest());
        hmac.init(new KeyParameter(key.getBytes(StandardCharsets.UTF_8)));
        hmac.update(data, 0, data.length);
        byte[] out = new byte[hmac.getMacSize()];
        hmac.doFinal(out, 0);
        return Arrays.copyOf(out, MAC);
    }
}
