package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A request that cannot be sent shows the send error, a reply whose MAC fails is
 * refused, a bank refusal shows its message, with GPRS chosen the requests go to the server address
 * and their replies are shown the same way, and the bank's purchase requests are shown and logged.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RepliesTest {
    private static String bank;

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start();
        bank = System.getProperty("bank.address");
    }

    /** A reply token protected with the keys the app holds; tampered, its MAC is wrong. */
    private static String token(String payload, boolean tampered) throws Exception {
        CredentialStore keys = new CredentialStore();
        byte[] plain = payload.getBytes("UTF-8");
        byte[] mac = AmountFormatter.computeMac(plain, keys.getSecret());
        byte[] body = AmountFormatter.crypt(true, plain, keys.storeExists());
        byte[] msg = new byte[1 + mac.length + body.length];
        msg[0] = 1;
        System.arraycopy(mac, 0, msg, 1, mac.length);
        System.arraycopy(body, 0, msg, 1 + mac.length, body.length);
        if (tampered)
            msg[1] ^= 1;
        return AmountFormatter.encode(msg);
    }

    private static Navigator navigator() {
        Object d = Phone.current();
        return d instanceof BaseList ? ((BaseList) d).navigator : ((BaseForm) d).navigator;
    }

    @Test
    public void a_badMacWhileKeyExchangeWaitsOffersRetryOrExit() throws Exception {
        Phone.screen(LanguageSelectScreen.class);
        Phone.pick("English");
        Phone.press("cmdOk");
        Phone.screen(PasswordForm.class);
        Phone.type("1234", "1234");
        Phone.press("cmdOk");
        Phone.screen(ServerSettingsForm.class);
        Phone.press("cmdOk");
        Phone.screen(MobileActivationForm.class);
        Phone.type("989121234567");
        Navigator navigator = navigator();
        System.setProperty("bank.address", "localhost:1"); // the request cannot be sent
        Phone.press("cmdOk");
        MessageScreen notSent = Phone.screen(MessageScreen.class);
        assertTrue(Phone.text().contains(Phone.label("senderror")));
        navigator.processMsg(token("|10|989121234567|OK", true), "980000000000");
        Phone.next(notSent, MessageScreen.class);
        assertTrue(Phone.text().contains(Phone.label("senderror")));
        System.setProperty("bank.address", bank);
        Phone.press("cmdRetry");

        MobileActivationForm mobile = Phone.screen(MobileActivationForm.class);
        Phone.type("989121234567");
        Phone.press("cmdOk");
        Phone.next(mobile, MobileActivationForm.class);
        Phone.type(Phone.lastPrinted("activation code (\\d{7})"), "0012345678");
        Phone.press("cmdOk");
        Phone.screen(MainMenuForm.class);
    }

    @Test
    public void b_badMacReplyIsRefused() throws Exception {
        navigator().processMsg(token("|10|1.1~2|OK", true), "980000000000");
        Thread.sleep(300);
        Phone.screen(MainMenuForm.class);

        System.setProperty("bank.address", "localhost:1");
        Phone.choose(Phone.label("setting"));
        Phone.screen(ServicesListForm.class);
        Phone.choose(Phone.label("cmdCheckVersion"));
        assertEquals(Phone.label("senderror"), Phone.alert());
        Phone.dismissAlert();
        SendingMessageForm waiting = Phone.screen(SendingMessageForm.class);
        StoredRecord[] log = new RequestLog().loadAll();
        String id = ((RequestLogEntry) log[log.length - 1]).getRequest().requestId;
        navigator().processMsg(token(id + "|10|1.1~2|OK", true), "980000000000");
        assertSame(waiting, Phone.current());
        assertEquals(0, waiting.size());
        assertNull(((RequestLogEntry) new RequestLog().loadRequest(id)).getReply());
        navigator().processMsg(token(id + "|10|1.1~2|OK", false), "980000000000");
        assertTrue(Phone.reply().contains(Phone.label("lastversion") + ": 1.1"));
        System.setProperty("bank.address", bank);
        Phone.press("cmdOk");
        Phone.screen(MainMenuForm.class);
    }

    @Test
    public void c_bankRefusalShowsItsMessage() throws Exception {
        Phone.choose(Phone.label("manageaccounts"));
        Phone.screen(AccountListForm.class);
        Phone.press("addaccount");
        Phone.screen(AccountEditForm.class);
        Phone.type("Savings", "0109999999999");
        Phone.press("cmdOk");
        Phone.alert();
        Phone.press("cmdOk");
        assertTrue(Phone.reply().contains(Phone.label("accountNotRegister")));
        Phone.press("cmdOk");
        Phone.screen(MainMenuForm.class);
    }

    @Test
    public void d_gprsRequestGoesToTheServerAddress() throws Exception {
        Phone.choose(Phone.label("setting"));
        Phone.screen(ServicesListForm.class);
        Phone.choose(Phone.label("changesendtype"));
        Phone.screen(ServerSettingsForm.class);
        Phone.pick("GPRS");
        Phone.type(bank);
        Phone.press("cmdOk");
        Phone.screen(ServicesListForm.class);
        ServerSettings saved = (ServerSettings) new ServerSettingsStore().load();
        assertEquals("GPRS", saved.getPath2());
        assertEquals(bank, saved.getAddress());

        Phone.choose(Phone.label("cmdCheckVersion"));
        assertTrue(Phone.reply().contains(Phone.label("lastversion") + ": 1.1"));
        assertEquals("123", Phone.lastPrinted("\\[bank\\] gprs: type (\\d+)"));
    }

    /** The bank asks for a purchase to be accepted (116): shown, and its fields kept in the log. */
    @Test
    public void e_purchaseRequestsFromTheBankAreShownAndLogged() throws Exception {
        SendingMessageForm shown = Phone.screen(SendingMessageForm.class);
        navigator().processMsg(token("|10|110~1~1234~50000|OK|116", false), "980000000000");
        shown = Phone.next(shown, SendingMessageForm.class);
        assertTrue(Phone.text().contains(Phone.label("acceptpurchase")));

        navigator().processMsg(token("|10|117~6037991111111111~50000~5501001|OK|116", false), "980000000000");
        Phone.next(shown, SendingMessageForm.class);
        assertTrue(Phone.text().contains(Phone.label("acceptpurchase")));
        StoredRecord[] log = new RequestLog().loadAll();
        TransactionRecord request = ((RequestLogEntry) log[log.length - 1]).getRequest();
        assertEquals("6037991111111111", request.getFieldAt(1));
        assertEquals("50000", request.getFieldAt(2));
    }
}
