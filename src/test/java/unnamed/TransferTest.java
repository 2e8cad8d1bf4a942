package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An account's "transfer fund" row → TransferForm (destination and amount, empty fields
 * refused) → PinEntryForm (account length rule) → ConfirmTransactionForm (the transfer's rows) →
 * sends 102 → transaction code and journal number, or the bank's error.
 */
public class TransferTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
        Phone.addAccount("Salary", "0101234567001");
    }

    /** From the main menu to the PIN entry of a transfer of the amount to the account. */
    private static PinEntryForm transfer(String amount) throws Exception {
        Phone.accountAction("Salary", "transferfund");
        Phone.screen(TransferForm.class);
        Phone.type("0107654321002", amount);
        Phone.press("cmdOk");
        return Phone.screen(PinEntryForm.class);
    }

    /** Enters the PIN, confirms the shown transfer and returns the reply as shown. */
    private static String send(String pin) throws Exception {
        Phone.type(pin);
        Phone.press("cmdOk");
        Phone.screen(ConfirmTransactionForm.class);
        String rows = Phone.text();
        assertTrue(rows, rows.contains(Phone.label("fromaccount") + ": 0101234567001"));
        assertTrue(rows, rows.contains(Phone.label("toaccount") + ": 0107654321002"));
        assertTrue(rows, rows.contains(Phone.label("withamountInRial") + ": "));
        Phone.press("cmdOk");
        String reply = Phone.reply();
        Phone.press("cmdOk");
        return reply;
    }

    @Test
    public void transferMovesTheAmountAndShowsTheCodes() throws Exception {
        Phone.accountAction("Salary", "transferfund");
        TransferForm form = Phone.screen(TransferForm.class);
        Phone.press("cmdOk");
        assertEquals(Phone.label("destinationaccountisempty"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("0107654321002", "");
        Phone.press("cmdOk");
        assertEquals(Phone.label("transferAmountIsEmpty"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("0107654321002", "1000000");
        Phone.press("cmdOk");
        PinEntryForm pin = Phone.screen(PinEntryForm.class);
        Phone.type("12345");
        Phone.press("cmdOk");
        assertEquals(Phone.label("accountpassmaxlengthwrong"), Phone.alert());
        Phone.dismiss(pin);
        String reply = send("123456");
        assertTrue(reply, reply.matches("(?s).*" + Phone.label("transactioncode") + ": \\d+\nJournal Number: \\d{10}\n.*"));
        assertEquals(79000000, Phone.bank.balance("0101234567001"));
        assertEquals(4000000, Phone.bank.balance("0107654321002"));

        transfer("1000000");
        reply = send("654321");
        assertTrue(reply, reply.contains(Phone.label("incorrectpin")));

        transfer("90000000");
        reply = send("123456");
        assertTrue(reply, reply.contains("No sufficient funds."));
        assertEquals(79000000, Phone.bank.balance("0101234567001"));
    }
}
