package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A card of the card list (a kind other than the default-card kind, as the bank confirmed
 * it) → BillPaymentForm (codes checked) →
 * PinEntryForm (card length rule) → ConfirmForm → sends 103 → transaction code and journal
 * number; the same bill again is refused by the bank.
 */
public class BillTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
        Phone.addCard("Ali", "6037992222222222");
    }

    /** Pays the bill from the card and returns the reply as shown. */
    private static String pay(String billId, String paymentId) throws Exception {
        Phone.screen(MainMenuForm.class);
        Phone.choose(Phone.label("managesourcecard"));
        Phone.screen(CardListForm.class);
        Phone.choose("Ali");
        Phone.screen(BillPaymentForm.class);
        Phone.type(billId, paymentId);
        Phone.press("cmdOk");
        PinEntryForm pin = Phone.screen(PinEntryForm.class);
        assertEquals(103, pin.getSession().type);
        Phone.type("1234");
        Phone.press("cmdOk");
        assertEquals(Phone.label("pass2thminlength5charwrong"), Phone.alert());
        Phone.dismiss(pin);
        Phone.type("54321");
        Phone.press("cmdOk");
        return Phone.confirm();
    }

    @Test
    public void billIsCheckedPaidOnceAndShowsTheCodes() throws Exception {
        Phone.choose(Phone.label("managesourcecard"));
        Phone.screen(CardListForm.class);
        Phone.choose("Ali");
        Phone.screen(BillPaymentForm.class);
        Phone.type("123456718", "12530422");
        Phone.press("cmdOk");
        assertEquals(Phone.label("paymentcodeerror"), Phone.alert());
        Phone.dismissAlert();
        Phone.screen(BillPaymentForm.class);
        Phone.press("cmdCancel");

        String reply = pay("123456718", "12530421");
        assertTrue(reply, reply.matches("(?s).*" + Phone.label("transactioncode") + ": \\d+\nJournal Number: \\d{10}\n.*"));
        assertNotNull(Phone.lastPrinted("(type 103 from 989121234567 -> 10)"));

        reply = pay("123456718", "12530421");
        assertTrue(reply, reply.contains("bill already paid"));
    }
}
