package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A card of the default-card list (opened by a card of the default-card kind) of the
 * secondary kind, kinds as the bank confirmed them → PinEntryForm → RfidEntryForm:
 * balance (sends 125 with the serial) or charge (sends 124: amount and serial) → amounts shown; a
 * short serial and a wrong check digit are refused, an unknown tag gets the bank's error.
 */
public class RfidTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
        Phone.addCard("Salary", "6037991111111111");
        Phone.addCard("Ticket", "6037992222222222");
    }

    private static RfidEntryForm rfid() throws Exception {
        Phone.screen(MainMenuForm.class);
        Phone.choose(Phone.label("managesourcecard"));
        Phone.screen(CardListForm.class);
        Phone.choose("Salary");
        Phone.screen(RecordListScreen.class);
        Phone.choose("Ticket");
        Phone.screen(PinEntryForm.class);
        Phone.type("54321");
        Phone.press("cmdOk");
        return Phone.screen(RfidEntryForm.class);
    }

    /** Sends the action for the serial (the charge with the first price) and returns the reply. */
    private static String send(String action, String serial) throws Exception {
        rfid();
        Phone.type(serial);
        Phone.pick(Phone.label(action));
        Phone.press("cmdOk");
        return Phone.confirm();
    }

    @Test
    public void tagBalanceAndChargeAreShown() throws Exception {
        RfidEntryForm form = rfid();
        Phone.type("100200300400");
        Phone.press("cmdOk");
        assertEquals(Phone.label("RFID_Error_13digits"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("1002003004005");
        Phone.press("cmdOk");
        assertEquals(Phone.label("SerialWrongCheckDigit"), Phone.alert());
        Phone.dismiss(form);
        Phone.press("cmdBack");

        String reply = send("balancerfid", "1002003004111");
        assertTrue(reply, reply.contains(Phone.label("balance") + Phone.label("with") + Phone.label("rial") + ": 0\n"));
        assertNotNull(Phone.lastPrinted("(type 125 from 989121234567 -> 10 0)"));
        reply = send("chargerfid", "1002003004004");
        assertTrue(reply, reply.contains(Phone.label("completedevoucherrfid") + ": 30,000"));
        assertTrue(reply, reply.contains(Phone.label("evoucherrfidbalance") + ": 180,000"));
        reply = send("balancerfid", "1002003004228");
        assertTrue(reply, reply.contains("RFID tag not found"));
    }
}
