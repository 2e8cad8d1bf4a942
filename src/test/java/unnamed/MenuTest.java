package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The main menu opens each of its screens, help shows its topics, about its text,
 * exit ends the MIDlet; the log lists the requests sent and shows one's rows.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
    @BeforeClass
    public static void registerPhone() throws Exception {
        Phone.register();
    }

    private static void back(Class<?> from) throws Exception {
        Phone.screen(from);
        Phone.press("cmdBack");
        Phone.screen(MainMenuForm.class);
    }

    @Test
    public void a_mainMenuOpensEachScreen() throws Exception {
        List menu = Phone.screen(MainMenuForm.class);
        assertEquals(Phone.label("maskanTitle"), menu.getTitle());
        String[] rows = { "managesourcecard", "manageaccounts", "setting", "logs", "about", "help", "exit" };
        assertEquals(rows.length, menu.size());
        for (int i = 0; i < rows.length; i++)
            assertEquals(Phone.label(rows[i]), menu.getString(i));

        Phone.choose(Phone.label("managesourcecard"));
        back(CardListForm.class);
        Phone.choose(Phone.label("manageaccounts"));
        back(AccountListForm.class);
        Phone.choose(Phone.label("setting"));
        back(ServicesListForm.class);
        Phone.choose(Phone.label("logs"));
        back(LogListForm.class);
        Phone.choose(Phone.label("about"));
        Phone.screen(InfoScreen.class);
        assertTrue(Phone.text().contains(Phone.label("copyRight")));
        back(InfoScreen.class);
    }

    @Test
    public void b_helpTopicsOpenTheirText() throws Exception {
        Phone.choose(Phone.label("help"));
        HelpMenuScreen help = Phone.screen(HelpMenuScreen.class);
        String[] topics = { "balanceCard", "transferFundFromCard", "billFromCard", "paymentcard" };
        assertEquals(topics.length, help.size());
        for (int i = 0; i < topics.length; i++) {
            Phone.choose(Phone.label(topics[i]));
            Phone.screen(MessageScreen.class);
            assertTrue(Phone.text().contains(Phone.label(topics[i])));
            Phone.press("cmdSelect");
            Phone.screen(HelpMenuScreen.class);
        }
        back(HelpMenuScreen.class);
    }

    @Test
    public void c_logsListTheRequestsAndShowOne() throws Exception {
        Phone.choose(Phone.label("setting"));
        Phone.screen(ServicesListForm.class);
        Phone.choose(Phone.label("cmdCheckVersion"));
        assertTrue(Phone.reply().contains(Phone.label("lastversion") + ": 1.1"));
        Phone.press("cmdBack");
        Phone.screen(MainMenuForm.class);
        Phone.choose(Phone.label("logs"));
        LogListForm logs = Phone.screen(LogListForm.class);
        assertEquals(Phone.label("logs"), logs.getTitle());
        String[] names = { "ActivationKeyExchange", "KeyExchange", "cmdCheckVersion" };
        assertEquals(names.length, logs.size());
        for (int i = 0; i < names.length; i++)
            assertEquals(Phone.label(names[i]), logs.getString(i));
        assertNotNull(logs.getImage(0)); // RequestView draws 9 and 100, and no icon for 123
        assertNotNull(logs.getImage(1));
        assertNull(logs.getImage(2));
        Phone.choose(Phone.label("cmdCheckVersion"));
        assertTrue(Phone.reply().contains(Phone.label("lastversion") + ": 1.1"));
        Phone.press("cmdBack");
        Phone.screen(MainMenuForm.class);
    }

    @Test
    public void z_exitEndsTheMidlet() throws Exception {
        Phone.screen(MainMenuForm.class);
        Phone.choose(Phone.label("exit"));
        for (int i = 0; i < 100 && Phone.current() != null; i++)
            Thread.sleep(50);
        assertNull(Phone.current());
    }
}
