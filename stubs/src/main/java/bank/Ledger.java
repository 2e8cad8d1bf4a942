/*
 * Stand-in for the bank's server: the in-memory ledger of bank.BankServer, seeded from the plain
 * text file bank/ledger.txt (format described in that file).
 */
package bank;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Ledger {
    /** A card, account, merchant or RFID tag. */
    static final class Acct {
        final String number;
        String secret;   // PIN or password; merchant code
        long balance;
        final String owner;  // mobile; for a tag the linked card or account
        final String name;   // owner name; merchant location
        String kind = "";    // card kind or account type, as the 105 confirmation sends it
        String services = ""; // an account's cheque options, "" for none

        Acct(String number, String secret, long balance, String owner, String name) {
            this.number = number;
            this.secret = secret;
            this.balance = balance;
            this.owner = owner;
            this.name = name;
        }
    }

    static final class Loan {
        String id, link, firstDate, name;
        long original, installment, remaining;
    }

    static final class Cheque {
        String account, serial, series, status;
        long amount;
        final List<String> history = new ArrayList<>(); // "old~new~date"
    }

    final Map<String, String> mobiles = new LinkedHashMap<>(); // mobile -> national code
    final Map<String, Acct> cards = new LinkedHashMap<>();
    final Map<String, Acct> accounts = new LinkedHashMap<>();
    final Map<String, Acct> merchants = new LinkedHashMap<>();
    final Map<String, Acct> rfids = new LinkedHashMap<>();
    final Map<String, Loan> loans = new LinkedHashMap<>();
    final Map<String, Cheque> cheques = new LinkedHashMap<>(); // "serial/series" -> cheque
    final Map<String, Boolean> bills = new LinkedHashMap<>();  // "billId/paymentId" -> paid
    final List<String> bankNumbers = new ArrayList<>();
    final List<String> chequeBookRequests = new ArrayList<>(); // "account: text"
    String version = "";

    Ledger(InputStream in) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = r.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\s+");
            switch (f[0]) {
                case "mobile": mobiles.put(f[1], f[2]); break;
                case "card": {
                    Acct card = new Acct(f[1], f[2], Long.parseLong(f[4]), f[5], rest(f, 6));
                    card.kind = f[3];
                    cards.put(f[1], card);
                    break;
                }
                case "account": {
                    Acct account = new Acct(f[1], f[2], Long.parseLong(f[5]), f[6], rest(f, 7));
                    account.kind = f[3];
                    account.services = f[4].equals("-") ? "" : f[4];
                    accounts.put(f[1], account);
                    break;
                }
                case "merchant": merchants.put(f[1], new Acct(f[1], f[2], Long.parseLong(f[3]), "", rest(f, 4))); break;
                case "rfid": rfids.put(f[1], new Acct(f[1], "", Long.parseLong(f[2]), f[3], "")); break;
                case "bill": bills.put(f[1] + "/" + f[2], Boolean.FALSE); break;
                case "banknumber": bankNumbers.add(f[1]); break;
                case "version": version = f[1]; break;
                case "loan": {
                    Loan l = new Loan();
                    l.id = f[1];
                    l.link = f[2];
                    l.original = Long.parseLong(f[3]);
                    l.installment = Long.parseLong(f[4]);
                    l.firstDate = f[5];
                    l.remaining = Long.parseLong(f[6]);
                    l.name = rest(f, 7);
                    loans.put(l.id, l);
                    break;
                }
                case "cheque": {
                    Cheque c = new Cheque();
                    c.account = f[1];
                    c.serial = f[2];
                    c.series = f[3];
                    c.status = f[4];
                    c.amount = Long.parseLong(f[5]);
                    for (int i = 6; i < f.length; i++)
                        c.history.add(f[i].replace(',', '~'));
                    cheques.put(c.serial + "/" + c.series, c);
                    break;
                }
                default: throw new IOException("unknown ledger line: " + line);
            }
        }
    }

    private static String rest(String[] f, int from) {
        return String.join(" ", Arrays.copyOfRange(f, from, f.length));
    }
}
