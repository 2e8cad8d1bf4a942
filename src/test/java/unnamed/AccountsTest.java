package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Accounts. A new account is checked, confirmed (sends 105) and kept; the account list
 * opens, edits and deletes it; the alternate type's list names accounts through AccountNameForm.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountsTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
    }

    private static void accounts() throws Exception {
        Phone.screen(MainMenuForm.class);
        Phone.choose(Phone.label("manageaccounts"));
        Phone.screen(AccountListForm.class);
    }

    private static void refused(AccountEditForm form, String key, String... fields) throws Exception {
        Phone.type(fields);
        Phone.press("cmdOk");
        assertEquals(Phone.label(key), Phone.alert());
        Phone.dismiss(form);
    }

    @Test
    public void a_newAccountIsCheckedSentAndKept() throws Exception {
        accounts();
        Phone.press("addaccount");
        AccountEditForm form = Phone.screen(AccountEditForm.class);
        refused(form, "accounttitleerorr", "", "");
        refused(form, "accounttitleerorr", "Savings", "");
        assertTrue(Phone.newAccount("Savings", "0101234567001").contains(Phone.label("success")));
        accounts();
        assertTrue(Phone.text().contains("Savings"));
        AccountRecord savings = (AccountRecord) new AccountRecordStore().loadByKey("Savings");
        assertEquals("0101234567001", savings.getLogin());
        assertEquals(Settings.getInstance().defaultAccountType, savings.getKind());
    }

    @Test
    public void b_duplicatesAndOtherOwnersAccountsAreRefused() throws Exception {
        Phone.screen(AccountListForm.class);
        Phone.choose(Phone.label("newaccount"));
        AccountEditForm form = Phone.screen(AccountEditForm.class);
        refused(form, "accountnumberexist", "Other", "0101234567001");
        refused(form, "accountnumberexist", "Savings", "0109999999999");
        String reply = Phone.newAccount("Sara", "0107654321002");
        assertTrue(reply, reply.contains(Phone.label("accountMobileNotRegister")));
        assertNull(new AccountRecordStore().loadByKey("Sara"));
    }

    @Test
    public void c_accountIsOpenedEditedAndDeleted() throws Exception {
        accounts();
        Phone.choose("Savings");
        Phone.screen(AccountInfoForm.class);
        assertTrue(Phone.text().contains(Phone.label("transferfund")));
        Phone.press("cmdBack");
        Phone.screen(AccountListForm.class);
        Phone.select("Savings");
        Phone.press("editaccount");
        Phone.screen(AccountEditForm.class);
        assertEquals("Savings", Phone.current().getTitle());
        Phone.type("Salary");
        Phone.press("cmdOk");
        Phone.screen(AccountListForm.class);
        assertTrue(Phone.text().contains("Salary"));
        assertEquals("0101234567001", ((AccountRecord) new AccountRecordStore().loadByKey("Salary")).getLogin());

        Phone.select("Salary");
        Phone.press("deleteaccount");
        Phone.alert();
        Phone.press("cmdBack");
        Phone.screen(AccountListForm.class);
        assertTrue(Phone.text().contains("Salary"));
        Phone.press("deleteaccount");
        Phone.alert();
        Phone.press("comdOk");
        Phone.screen(AccountListForm.class);
        assertFalse(Phone.text().contains("Salary"));
        Phone.press("editaccount"); // on the new-account row, the only one left
        Phone.screen(AccountEditForm.class);
        assertEquals(Phone.label("newaccount"), Phone.current().getTitle());
        Phone.press("cmdBack");
        accounts();
    }

    @Test
    public void d_alternateTypeListNamesAccounts() throws Exception {
        Phone.press("cmdBack");
        Phone.addAccount("Business", "0101234567004");
        accounts();
        Phone.choose("Business");
        Phone.screen(AccountPasswordListForm.class);
        Phone.choose(Phone.label("newaccount"));
        AccountNameForm form = Phone.screen(AccountNameForm.class);
        Phone.press("cmdSelect");
        assertEquals(Phone.label("cardtitleerorr"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("0101234567001");
        Phone.press("cmdSelect");
        Phone.screen(MessageScreen.class);
        Phone.press("cmdYes");
        Phone.screen(AccountPasswordListForm.class);
        assertTrue(Phone.text().contains("0101234567001"));
        Phone.select("0101234567001");
        Phone.press("deleteaccount");
        Phone.screen(MessageScreen.class);
        Phone.press("cmdYes");
        Phone.screen(AccountPasswordListForm.class);
        assertFalse(Phone.text().contains("0101234567001"));
    }
}
