package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An account's "payment" row → PaymentTypeForm (payment card) → CardSelectForm → sends 111
 * with the chosen card → payer name and amounts; a card no loan is linked to gets the bank's error.
 * Payment account → PaymentForm (the account as loan account number, amount) → PinEntryForm →
 * ConfirmForm → sends 112 → tracking code; more than the remaining loan gets the bank's error.
 */
public class PaymentsTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
        Phone.addAccount("Salary", "0101234567001");
        // A card payment is kept as a card named by its payment number (help "paymentcard").
        Phone.addCard("1234567890", "6037991111111111");
        Phone.addCard("Ali", "6037992222222222");
    }

    /** Asks the loan of the chosen payment card and returns the reply as shown. */
    private static String inquire(String card) throws Exception {
        Phone.accountAction("Salary", "payment");
        Phone.screen(PaymentTypeForm.class);
        Phone.pick(Phone.label("paymentcard"));
        Phone.press("cmdOk");
        Phone.screen(CardSelectForm.class);
        Phone.pick(card);
        Phone.press("cmdOk");
        String reply = Phone.reply();
        Phone.press("cmdOk");
        return reply;
    }

    /** Pays the loan linked to the account from the account and returns the reply as shown. */
    private static String pay(String amount) throws Exception {
        Phone.accountAction("Salary", "payment");
        Phone.screen(PaymentTypeForm.class);
        Phone.pick(Phone.label("paymentaccount"));
        Phone.press("cmdOk");
        Phone.screen(PaymentForm.class);
        assertTrue(Phone.text(), Phone.text().contains(Phone.label("paymentaccountid") + ": 0101234567001"));
        Phone.type(amount);
        Phone.press("cmdOk");
        Phone.screen(PinEntryForm.class);
        Phone.type("123456");
        Phone.press("cmdOk");
        return Phone.confirm();
    }

    @Test
    public void accountPaymentSendsTheAmountAndShowsTheTrackingCode() throws Exception {
        String reply = pay("2000000");
        assertTrue(reply, reply.matches("(?s).*" + Phone.label("trackingcode") + ": \\d+.*"));

        // 10,000,000 remained, so the 2,000,000 sent left 8,000,000.
        reply = pay("9000000");
        assertTrue(reply, reply.contains("amount exceeds the remaining debt 8000000"));
    }

    @Test
    public void paymentCardInquiryShowsThePayerAndAmounts() throws Exception {
        String reply = inquire("1234567890");
        assertTrue(reply, reply.contains(Phone.label("payername") + ": Ali Rezaei"));
        assertTrue(reply, reply.contains(Phone.label("paymentorginamountWithRial") + ": 120,000,000"));
        assertTrue(reply, reply.contains(Phone.label("paymentremainamountWithRial") + ": 45,000,000"));
        assertTrue(reply, reply.contains(Phone.label("fristpaymentdate") + ": 2023/03/21"));

        reply = inquire("Ali");
        assertTrue(reply, reply.contains("payment id not found"));
    }
}
