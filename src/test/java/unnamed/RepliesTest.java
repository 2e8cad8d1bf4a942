package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Jobs 17 and 18: a reply whose MAC fails is refused, a bank refusal shows its message, and with
 * GPRS chosen the requests go to the server address and their replies are shown the same way.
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
        System.setProperty("bank.address", "localhost:1"); // no reply comes
        Phone.press("cmdOk");
        Phone.screen(KeyExchangeForm.class);
        navigator().processMsg(token("|10|989121234567|OK", true), "980000000000");
        Phone.screen(MessageScreen.class);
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
        SendingMessageForm waiting = Phone.screen(SendingMessageForm.class);
        Record2[] log = new AccountStore2().loadAll();
        String id = ((Account2) log[log.length - 1]).getRequest().requestId;
        navigator().processMsg(token(id + "|10|1.1~2|OK", true), "980000000000");
        assertSame(waiting, Phone.current());
        assertEquals(0, waiting.size());
        assertNull(((Account2) new AccountStore2().loadAccount(id)).getReply());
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
}
