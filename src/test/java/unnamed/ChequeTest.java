package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An account whose options (as the bank confirmed them) name the cheque services →
 * PinEntryForm (account password) → OptionListScreen → ChequeForm (serial, series, and an amount
 * for the amount confirmation; empty fields refused, and an empty amount adds nothing to what
 * the next OK sends) or CountSettingsForm, or the report at once →
 * sends 96, 92, 95, 93, 94 → status or success shown; the bank's refusals are shown. Back from
 * the options returns to the account list.
 */
public class ChequeTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
        Phone.addAccount("Cheques", "0101234567003");
    }

    /** From the main menu through the account's password to the chosen cheque option. */
    private static void option(String key) throws Exception {
        options();
        Phone.choose(Phone.label(key));
    }

    /** From the main menu through the account's password to the cheque options. */
    private static void options() throws Exception {
        Phone.screen(MainMenuForm.class);
        Phone.choose(Phone.label("manageaccounts"));
        Phone.screen(AccountListForm.class);
        Phone.choose("Cheques");
        Phone.screen(PinEntryForm.class);
        Phone.type("333333");
        Phone.press("cmdOk");
        Phone.screen(OptionListScreen.class);
    }

    /** Fills the shown form, sends it and returns the reply as shown. */
    private static String send(String... fields) throws Exception {
        Phone.type(fields);
        Phone.press("cmdConfirm");
        String reply = Phone.reply();
        Phone.press("cmdOk");
        return reply;
    }

    @Test
    public void chequeServicesAreSentAndShown() throws Exception {
        option("cmdchequeconfirmamount");
        ChequeForm form = Phone.screen(ChequeForm.class);
        Phone.press("cmdConfirm");
        assertEquals(Phone.label("ChequeSerialIsEmpty"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("", "100001");
        Phone.press("cmdConfirm");
        assertEquals(Phone.label("ChequeSeriesIsEmpty"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("12", "100001", "");
        Phone.press("cmdConfirm");
        assertEquals(Phone.label("transferAmountIsEmpty"), Phone.alert());
        Phone.dismissAlert();
        Phone.screen(ChequeForm.class);
        String reply = send("12", "100001", "2500000");
        assertTrue(reply, reply.contains(Phone.label("success")));
        assertEquals("cheque 12/100001 amount 2500000 confirmed", Phone.lastPrinted("type 96 from 989121234567 -> 10 (.*)"));

        option("cmdchequestatus");
        reply = send("12", "100003");
        assertTrue(reply, reply.contains(Phone.label("newstatus") + ": " + Phone.label("RT")));

        option("cmdchequeissuerequest");
        Phone.screen(CountSettingsForm.class);
        assertTrue(send("").contains("invalid cheque book count"));
        StoredRecord[] log = new RequestLog().loadAll();
        TransactionRecord sent = ((RequestLogEntry) log[log.length - 1]).getRequest();
        assertEquals("", sent.getFieldAt(0)); // the empty count keeps its place before the leaves
        assertEquals("10", sent.getFieldAt(1));
        option("cmdchequeissuerequest");
        Phone.screen(CountSettingsForm.class);
        assertTrue(send("2").contains(Phone.label("success")));

        option("cmdchequeissuereport");
        assertTrue(Phone.reply().contains(Phone.label("success")));
        Phone.press("cmdOk");
        assertTrue(Phone.lastPrinted("type 93 from 989121234567 -> 10 (.*)").contains("2 x 10 leaves"));

        option("cmdchequeblock");
        assertTrue(send("12", "100002").contains("cannot be blocked"));
        option("cmdchequeblock");
        assertTrue(send("12", "100001").contains(Phone.label("success")));

        options();
        Phone.press("cmdBack");
        Phone.screen(AccountListForm.class);
    }
}
