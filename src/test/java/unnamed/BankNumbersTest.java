package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 13 and 14: the bank numbers (seeded, picked, later SMS go to the pick; update sends 107),
 * the version check (sends 123) and the configuration update (sends 108).
 */
public class BankNumbersTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
    }

    /** Waits for the bank's reply and returns its rows, then goes back to the main menu. */
    private static String reply() throws Exception {
        String text = Phone.reply();
        Phone.press("cmdBack");
        return text;
    }

    @Test
    public void bankNumbersArePickedAndUpdated() throws Exception {
        Phone.settings("banknumbers", PaymentNumbersForm.class);
        assertEquals("9820002502", new ProfileStore().load().getNumber());
        Phone.pick("9820002503");
        Phone.press("comdOk");
        Phone.settings("banknumbers", PaymentNumbersForm.class);
        Phone.press("cmdupdatephones");
        assertTrue(reply().contains(Phone.label("success")));
        assertEquals("9820002503", Phone.lastPrinted("sms to (\\d+): type 107 from \\d+ -> 10"));
    }

    @Test
    public void versionCheckAndConfigurationUpdate() throws Exception {
        Phone.settings("cmdCheckVersion", SendingMessageForm.class);
        String rows = reply();
        assertTrue(rows, rows.contains(Phone.label("getnewversion")));
        assertTrue(rows, rows.contains(Phone.label("lastversion")) && rows.contains("1.1"));
        Phone.settings("usersetting", FontSettingsForm.class);
        Phone.press("cmdUpdateConfigs");
        assertTrue(reply().contains(Phone.label("applychanges")));
        assertNotNull(Phone.lastPrinted("(type 108 from \\d+ -> 10)"));
    }
}
