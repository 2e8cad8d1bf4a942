package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * An account password change (old PIN, then the new one twice: sends 120), and the app
 * password change (ChangePasswordForm).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PasswordsTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
        Phone.addAccount("Business", "0101234567004");
    }

    /** Waits for the bank's reply, returns its rows and goes back to the main menu. */
    private static String reply() throws Exception {
        String text = Phone.reply();
        Phone.press("cmdBack");
        Phone.screen(MainMenuForm.class);
        return text;
    }

    /** From the main menu to the password change of the alternate account's listed account, by its PIN. */
    private static NewPasswordForm change(String pin) throws Exception {
        Phone.choose(Phone.label("manageaccounts"));
        Phone.screen(AccountListForm.class);
        Phone.choose("Business");
        Phone.screen(AccountPasswordListForm.class);
        Phone.choose("0101234567004");
        Phone.screen(PinEntryForm.class);
        Phone.type(pin);
        Phone.press("cmdOk");
        return Phone.screen(NewPasswordForm.class);
    }

    @Test
    public void a_accountPasswordChangeSends120() throws Exception {
        Phone.choose(Phone.label("manageaccounts"));
        Phone.screen(AccountListForm.class);
        Phone.choose("Business");
        Phone.screen(AccountPasswordListForm.class);
        Phone.choose(Phone.label("newaccount"));
        Phone.screen(AccountNameForm.class);
        Phone.type("0101234567004");
        Phone.press("cmdSelect");
        Phone.screen(MessageScreen.class);
        Phone.press("cmdYes");
        Phone.screen(AccountPasswordListForm.class);
        Phone.press("cmdBack");
        Phone.screen(AccountListForm.class);
        Phone.press("cmdBack");
        Phone.screen(MainMenuForm.class);

        NewPasswordForm form = change("444444");
        Phone.type("654321", "654322");
        Phone.press("cmdOk");
        assertEquals(Phone.label("retypepasswrong"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("654", "654");
        Phone.press("cmdOk");
        assertEquals(Phone.label("passminlengthwrong"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("654321", "654321");
        Phone.press("cmdOk");
        assertTrue(reply().contains(Phone.label("success")));

        change("444444");
        Phone.type("111111", "111111");
        Phone.press("cmdOk");
        assertTrue(reply().contains(Phone.label("incorrectpin")));
        change("654321");
        Phone.type("111111", "111111");
        Phone.press("cmdOk");
        assertTrue(reply().contains(Phone.label("success")));
    }

    /** Opens the app password form from the settings list, types the three fields and presses OK. */
    private static ChangePasswordForm app(String old, String next, String again) throws Exception {
        ChangePasswordForm form = Phone.settings("changepassword", ChangePasswordForm.class);
        Phone.type(old, next, again);
        Phone.press("cmdOk");
        return form;
    }

    @Test
    public void b_appPasswordChange() throws Exception {
        ChangePasswordForm form = app("4321", "5678", "5678");
        assertEquals(Phone.label("oldpasswordincorrect"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("1234", "5678", "5679");
        Phone.press("cmdOk");
        assertEquals(Phone.label("retypepasswrong"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("1234", "56", "56");
        Phone.press("cmdOk");
        assertEquals(Phone.label("passminlengthwrong"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("1234", "5678", "5678");
        Phone.press("cmdOk");
        assertEquals(Phone.label("applychanges"), Phone.alert());
        Phone.dismissAlert();
        Phone.screen(ServicesListForm.class);

        form = app("1234", "8765", "8765");
        assertEquals(Phone.label("oldpasswordincorrect"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("5678", "8765", "8765");
        Phone.press("cmdOk");
        assertEquals(Phone.label("applychanges"), Phone.alert());
    }
}
