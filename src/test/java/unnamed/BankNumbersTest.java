package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The bank numbers (seeded by the chosen operator, picked, later SMS go to the
 * pick; update sends 107 and the bank's numbers replace them),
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

    /** Picks the bank number, then sends the update from the numbers form and returns its rows. */
    private static String update(String number) throws Exception {
        Phone.pick(number);
        Phone.press("comdOk");
        Phone.settings("banknumbers", PaymentNumbersForm.class);
        Phone.press("cmdupdatephones");
        String rows = reply();
        assertEquals(number, Phone.lastPrinted("sms to (\\d+): type 107 from \\d+ -> 10"));
        return rows;
    }

    @Test
    public void operatorSeedsBankNumbersThatArePickedAndUpdated() throws Exception {
        Phone.settings("opratorname", OperatorSelectScreen.class);
        Phone.pick(Phone.label("mci"));
        Phone.press("cmdOk");
        Phone.screen(BrandSelectForm.class);
        Phone.press("cmdOk");
        Phone.screen(WinMobileForm.class);
        Phone.press("cmdOk");
        Phone.settings("banknumbers", PaymentNumbersForm.class);
        assertEquals("9830007682", new ProfileStore().load().getNumber());
        assertTrue(update("9830007856").contains(Phone.label("success")));

        assertNull(new PaymentNumberStore().loadByKey("9830007856"));
        Phone.settings("banknumbers", PaymentNumbersForm.class);
        update("3000654321");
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
