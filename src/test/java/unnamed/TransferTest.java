package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 6: an account's "transfer fund" row → PinEntryForm (account length rule) →
 * ConfirmTransactionForm (the transfer's rows) → sends 102 → transaction code and journal number,
 * or the bank's error. No screen of the program collects the destination and the amount, so the
 * test puts them into the session request at PIN entry, as that missing screen would.
 */
public class TransferTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
        Phone.storeAccount("Salary", "0101234567001", "");
    }

    /** From the main menu to the PIN entry of the account's transfer, with destination#amount. */
    private static PinEntryForm transfer(String fieldData) throws Exception {
        Phone.accountAction("Salary", "transferfund");
        PinEntryForm pin = Phone.screen(PinEntryForm.class);
        pin.getSession().type = 102;
        pin.getSession().fieldData = fieldData;
        return pin;
    }

    /** Enters the PIN, confirms the shown transfer and returns the reply as shown. */
    private static String send(String pin) throws Exception {
        Phone.type(pin);
        Phone.press("cmdOk");
        Phone.screen(ConfirmTransactionForm.class);
        String rows = Phone.text();
        assertTrue(rows, rows.contains(Phone.label("fromaccount") + ": 0101234567001"));
        assertTrue(rows, rows.contains(Phone.label("toaccount") + ": 0107654321002"));
        Phone.press("cmdOk");
        String reply = Phone.reply();
        Phone.press("cmdOk");
        return reply;
    }

    @Test
    public void transferSendsTheAmountAndShowsTheCodes() throws Exception {
        PinEntryForm pin = transfer("0107654321002#1000");
        Phone.type("12345");
        Phone.press("cmdOk");
        assertEquals(Phone.label("accountpassmaxlengthwrong"), Phone.alert());
        Phone.dismiss(pin);
        String reply = send("123456");
        assertTrue(reply, reply.matches("(?s).*" + Phone.label("transactioncode") + ": \\d+\nJournal Number: \\d{10}\n.*"));
        assertNotNull(Phone.lastPrinted("(type 102 from 989121234567 -> 10)"));

        transfer("0107654321002#1000");
        reply = send("654321");
        assertTrue(reply, reply.contains(Phone.label("incorrectpin")));

        transfer("0107654321002#90000000");
        reply = send("123456");
        assertTrue(reply, reply.contains("No sufficient funds."));
    }
}
