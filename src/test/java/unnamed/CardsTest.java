package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Cards. A new card is named, registered with its number (sends 105) and kept; the card
 * list and the default-card list open, edit and delete it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CardsTest {
    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
    }

    private static void cards() throws Exception {
        if (Phone.current() instanceof CardListForm)
            return;
        Phone.screen(MainMenuForm.class);
        Phone.choose(Phone.label("managesourcecard"));
        Phone.screen(CardListForm.class);
    }

    private static void refused(RegistrationForm form, String key, String... fields) throws Exception {
        Phone.type(fields);
        Phone.press("cmdConfirm");
        assertEquals(Phone.label(key), Phone.alert());
        Phone.dismiss(form);
    }

    @Test
    public void a_newCardIsCheckedSentAndKept() throws Exception {
        cards();
        Phone.choose(Phone.label("newcard"));
        AccountNameForm name = Phone.screen(AccountNameForm.class);
        Phone.press("cmdSelect");
        assertEquals(Phone.label("cardtitleerorr"), Phone.alert());
        Phone.dismiss(name);
        Phone.press("cmdBack");

        RegistrationForm form = Phone.newCard("Salary");
        refused(form, "cardtitleerorr", "", "");
        refused(form, "cardnumberemptyerorr", "Salary", "");
        refused(form, "cardnumberistooshort", "Salary", "603799111111");
        Phone.type("Salary", "6037991111111111");
        Phone.press("cmdConfirm");
        assertTrue(Phone.reply().contains(Phone.label("success")));
        Phone.press("cmdOk");
        cards();
        assertTrue(Phone.text().contains("Salary"));
        Record card = (Record) new CardStore().loadByKey("Salary");
        assertEquals("6037991111111111", card.getUser());
        assertTrue(card.isEnabled());
        assertEquals(Settings.getInstance().defaultCardKind, card.getKind());
    }

    @Test
    public void b_duplicatesAndOtherOwnersCardsAreRefused() throws Exception {
        cards();
        RegistrationForm form = Phone.newCard("Other");
        refused(form, "cardnumberexist", "Other", "6037991111111111");
        refused(form, "cardnumberexist", "Salary", "6037992222222222");
        Phone.type("Other", "6219863333333333");
        Phone.press("cmdConfirm");
        String reply = Phone.reply();
        assertTrue(reply, reply.contains(Phone.label("cardMobileNotRegister")));
        assertFalse(((Record) new CardStore().loadByKey("Other")).isEnabled());
        Phone.press("cmdOk");
    }

    @Test
    public void c_defaultCardListSetsAndOpensTheCard() throws Exception {
        cards();
        Phone.choose("Salary");
        Phone.screen(RecordListScreen.class);
        Phone.press("cmdSet");
        RegistrationForm form = Phone.screen(RegistrationForm.class);
        assertEquals("Salary", form.getTitle());
        Phone.type("Pay");
        Phone.press("cmdConfirm");
        Phone.screen(CardListForm.class);
        assertTrue(Phone.text().contains("Pay"));
        Phone.choose("Pay");
        Phone.screen(RecordListScreen.class);
        Phone.choose("Pay");
        Phone.screen(PinEntryForm.class);
        assertEquals("6037991111111111", ((PinEntryForm) Phone.current()).getSession().cardNumber);
    }

    @Test
    public void d_cardsAreDeletedAfterConfirmation() throws Exception {
        Phone.press("cmdBack");
        cards();
        Phone.select("Pay");
        Phone.press("deletesourcecard");
        Phone.screen(MessageScreen.class);
        Phone.press("cmdNo");
        Phone.screen(CardListForm.class);
        assertTrue(Phone.text().contains("Pay"));
        Phone.press("deletesourcecard");
        Phone.screen(MessageScreen.class);
        Phone.press("cmdYes");
        Phone.screen(CardListForm.class);
        assertFalse(Phone.text().contains("Pay"));
        assertNull(new CardStore().loadByKey("Pay"));
    }
}
