package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A card of the default-card list (primary kind) → PinEntryForm → RefundForm (merchant id
 * and amount; sends 109, logged as "Purchase Verify", which moves no money) → PurchaseForm shows
 * the merchant's code and location → sends 110, which pays the merchant from the card → success;
 * an unknown merchant and a purchase beyond the card's balance get the bank's errors.
 */
public class PurchaseTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
        Phone.addCard("Salary", "6037991111111111");
    }

    /** From the main menu through the card's PIN to RefundForm; the merchant is sent (109). */
    private static void verify(String merchant, String amount) throws Exception {
        Phone.screen(MainMenuForm.class);
        Phone.choose(Phone.label("managesourcecard"));
        Phone.screen(CardListForm.class);
        Phone.choose("Salary");
        Phone.screen(RecordListScreen.class);
        Phone.choose("Salary");
        Phone.screen(PinEntryForm.class);
        Phone.type("12345");
        Phone.press("cmdOk");
        Phone.screen(RefundForm.class);
        Phone.type(merchant, amount);
        Phone.press("cmdOk");
        Phone.screen(ConfirmForm.class);
        Phone.press("cmdOk");
    }

    /** Confirms the shown purchase (110) and returns the reply as shown. */
    private static String purchase(String amount) throws Exception {
        Phone.screen(PurchaseForm.class);
        Phone.type(amount);
        Phone.press("cmdOk");
        return Phone.confirm();
    }

    private static String reply() throws Exception {
        String reply = Phone.reply();
        Phone.press("cmdOk");
        return reply;
    }

    @Test
    public void merchantIsVerifiedThenPaid() throws Exception {
        verify("9999", "50000");
        assertTrue(reply().contains(Phone.label("merchantnotregister")));

        verify("1001", "50000");
        Phone.screen(PurchaseForm.class);
        String shown = Phone.text();
        assertTrue(shown, shown.contains(Phone.label("merchantcode") + " : \n\r 5501001"));
        assertTrue(shown, shown.contains("Tehran Valiasr Book Shop"));
        assertTrue(shown, shown.contains(Phone.label("amount") + " 50000"));
        Phone.press("cmdCancel");
        Phone.screen(MainMenuForm.class);
        assertEquals(50000000, Phone.bank.balance("6037991111111111"));
        assertEquals(1000000, Phone.bank.balance("1001"));

        verify("1001", "50000");
        String reply = purchase("90000000");
        assertTrue(reply, reply.contains("No sufficient funds."));

        verify("1001", "50000");
        reply = purchase("50000");
        assertTrue(reply, reply.contains(Phone.label("success")));
        assertEquals(49950000, Phone.bank.balance("6037991111111111"));
        assertEquals(1050000, Phone.bank.balance("1001"));
    }
}
