package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A first start walks registration and activation; the exchanged keys are kept.
 */
public class RegistrationTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.start();
    }

    @Test
    public void firstStartWalksRegistrationToTheMainMenu() throws Exception {
        Phone.screen(LanguageSelectScreen.class);
        Phone.pick("English");
        Phone.press("cmdOk");

        PasswordForm password = Phone.screen(PasswordForm.class);
        Phone.type("1234", "1243");
        Phone.press("cmdOk");
        assertEquals(Phone.label("retypepasswrong"), Phone.alert());
        Phone.dismiss(password);
        Phone.type("12", "12");
        Phone.press("cmdOk");
        assertEquals(Phone.label("passminlengthwrong"), Phone.alert());
        Phone.dismiss(password);
        Phone.type("1234", "1234");
        Phone.press("cmdOk");

        Phone.screen(ServerSettingsForm.class);
        Phone.pick("SMS");
        Phone.press("cmdOk");

        MobileActivationForm mobile = Phone.screen(MobileActivationForm.class);
        Phone.type("98912");
        Phone.press("cmdOk");
        assertEquals(Phone.label("mobilelengthwrong"), Phone.alert());
        Phone.dismiss(mobile);
        Phone.type("989121234567");
        Phone.press("cmdOk");

        Phone.next(mobile, MobileActivationForm.class);
        String code = Phone.lastPrinted("activation code (\\d{7})");
        assertNotNull(code);

        Phone.type(code.equals("0000000") ? "1111111" : "0000000", "0012345678");
        Phone.press("cmdOk");
        assertTrue(Phone.alert().contains(Phone.label("activationkeyisinvalid")));
        Phone.dismissAlert();
        Phone.screen(MessageScreen.class);
        Phone.press("cmdRetry");
        mobile = Phone.screen(MobileActivationForm.class);
        Phone.type("989121234567");
        Phone.press("cmdOk");
        Phone.next(mobile, MobileActivationForm.class);
        code = Phone.lastPrinted("activation code (\\d{7})");

        Phone.type(code, "0012345678");
        Phone.press("cmdOk");
        Phone.screen(MainMenuForm.class);
        assertTrue(new CredentialStore().isActivated());
        assertFalse(new CredentialStore().storeExists().equals(AmountFormatter.readSetting(Settings.settingKey)));
    }
}
