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

    private static void settings(String row) throws Exception {
        while (!(Phone.current() instanceof ServicesListForm)) {
            if (Phone.current() instanceof MainMenuForm)
                Phone.choose(Phone.label("setting"));
            Thread.sleep(50);
        }
        Phone.choose(Phone.label(row));
    }

    /** Waits for the bank's reply and returns its rows, then goes back to the main menu. */
    private static String reply() throws Exception {
        SendingMessageForm form = Phone.screen(SendingMessageForm.class);
        while (!Phone.text().contains(Phone.label("success")))
            Thread.sleep(50);
        String text = Phone.text();
        Phone.press("cmdBack");
        return text;
    }

    @Test
    public void bankNumbersArePickedAndUpdated() throws Exception {
        settings("banknumbers");
        Phone.screen(PaymentNumbersForm.class);
        assertEquals("9820002502", new ProfileStore().load().getNumber());
        Phone.pick("9820002503");
        Phone.press("comdOk");
        settings("banknumbers");
        Phone.press("cmdupdatephones");
        reply();
        assertEquals("9820002503", Phone.lastPrinted("sms to (\\d+): type 107 from \\d+ -> 10"));
    }

    @Test
    public void versionCheckAndConfigurationUpdate() throws Exception {
        settings("cmdCheckVersion");
        String rows = reply();
        assertTrue(rows, rows.contains(Phone.label("getnewversion")));
        assertTrue(rows, rows.contains(Phone.label("lastversion")) && rows.contains("1.1"));
        settings("usersetting");
        Phone.screen(FontSettingsForm.class);
        Phone.press("cmdUpdateConfigs");
        assertTrue(reply().contains(Phone.label("applychanges")));
        assertNotNull(Phone.lastPrinted("(type 108 from \\d+ -> 10)"));
    }
}
