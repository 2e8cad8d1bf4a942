package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The settings screens; what they save is kept and read back when a screen opens again.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsTest {
    private static final String FARSI = "\u0641\u0627\u0631\u0633\u06cc";

    @BeforeClass
    public static void startPhone() throws Exception {
        Phone.register();
    }

    private static boolean englishPreview(FontSettingsForm form) {
        return ((StringItem) form.get(form.size() - 1)).getText().contains("Do you see text correct");
    }

    @Test
    public void a_displayModeIsSavedAndFollowedByEveryScreen() throws Exception {
        Phone.settings("language", LanguageSelectScreen.class);
        Phone.pick(new StringBuffer(FARSI).reverse().toString());
        Phone.press("cmdOk");
        String persian = AppResources.getString(Settings.getInstance().langDefault, "setting");
        String bidi = new BidiTextFormatter(0, null).format(persian);
        assertNotEquals(persian, bidi);
        assertEquals(bidi, Phone.screen(ServicesListForm.class).getTitle());
        FontSettingsForm form = Phone.settings("usersetting", FontSettingsForm.class);
        Phone.pick(FARSI);
        Phone.press("comdOk");
        Phone.alert();
        Phone.dismiss(form);
        Phone.press(AppResources.getString(Settings.getInstance().langBidi, "cmdBack"));
        assertEquals(persian, Phone.screen(ServicesListForm.class).getTitle());
        form = Phone.settings("usersetting", FontSettingsForm.class);
        assertFalse(englishPreview(form));
        Phone.pick("English");
        Phone.press("comdOk");
        Phone.dismiss(form);
        Phone.press(AppResources.getString(Settings.getInstance().langDefault, "cmdBack"));
        assertEquals("Settings", Phone.screen(ServicesListForm.class).getTitle());
        assertTrue(englishPreview(Phone.settings("usersetting", FontSettingsForm.class)));
        Phone.press("cmdBack");
        Phone.settings("language", LanguageSelectScreen.class);
        Phone.press("cmdOk");
        assertEquals(Settings.getInstance().langLatin, new ServerSettingsStore().load().getKey());
    }

    @Test
    public void b_fontSizeIsWhatEveryScreenGets() throws Exception {
        FontSizeForm form = Phone.settings("fontSize", FontSizeForm.class);
        Phone.pick(Phone.label("Larg"));
        Phone.press("cmdOk");
        Phone.dismiss(form);
        Phone.press("cmdBack");
        assertEquals(Font.SIZE_LARGE, Phone.settings("usersetting", FontSettingsForm.class).getFont().getSize());
        Phone.press("cmdBack");
        assertEquals(2, ((ChoiceGroup) Phone.settings("fontSize", FontSizeForm.class).get(0)).getSelectedIndex());
        Phone.press("cmdBack");
    }

    @Test
    public void c_transportAndAddressAreSaved() throws Exception {
        String address = System.getProperty("bank.address");
        Phone.settings("changesendtype", ServerSettingsForm.class);
        Phone.pick("GPRS");
        Phone.type(address);
        Phone.press("cmdOk");
        ServerSettingsForm form = Phone.settings("changesendtype", ServerSettingsForm.class);
        assertEquals(1, ((ChoiceGroup) form.get(0)).getSelectedIndex());
        assertEquals(address, ((TextField) form.get(1)).getString());
        assertEquals("GPRS", new ServerSettingsStore().load().getPath2());
        Phone.press("cmdCancel");
    }

    @Test
    public void d_operatorBrandAndWinMobileAreSaved() throws Exception {
        Phone.settings("opratorname", OperatorSelectScreen.class);
        Phone.pick(Phone.label("mci"));
        Phone.press("cmdOk");
        Phone.screen(BrandSelectForm.class);
        Phone.pick("Nokia");
        Phone.type("6300");
        Phone.press("cmdOk");
        Phone.screen(WinMobileForm.class);
        Phone.pick(Phone.label("cmdYes"));
        Phone.press("cmdOk");
        Phone.screen(ServicesListForm.class);
        assertEquals("Nokia;6300", ((OptionalTextRecord) new OptionalTextRecordStore().loadAll()[0]).getText());
        // WinMobileForm keeps "No" as "1" and "Yes" as "0".
        assertEquals("0", new CustomerFetcher().getField("winMob"));
    }

    @Test
    public void e_entriesAreAddedEditedAndDeleted() throws Exception {
        Phone.settings("faxes", EntryListForm.class);
        Phone.choose(Phone.label("faxnew"));
        EntryEditForm form = Phone.screen(EntryEditForm.class);
        Phone.press("cmdOk");
        assertEquals(Phone.label("faxtitleempty"), Phone.alert());
        Phone.dismiss(form);
        Phone.type("Ali", "0211234");
        Phone.press("cmdOk");
        Phone.settings("faxes", EntryListForm.class);
        Phone.choose(Phone.label("faxnew"));
        form = Phone.screen(EntryEditForm.class);
        Phone.type("Ali", "0211234");
        Phone.press("cmdOk");
        assertEquals(Phone.label("faxexist"), Phone.alert());
        Phone.dismiss(form);
        Phone.press("cmdBack");
        Phone.settings("faxes", EntryListForm.class);
        Phone.choose("Ali");
        Phone.screen(EntryEditForm.class);
        assertTrue(Phone.text().contains("0211234"));
        Phone.type("Ali Rezaei", "0217654");
        Phone.press("cmdOk");
        Phone.settings("faxes", EntryListForm.class);
        assertTrue(Phone.text().contains("Ali Rezaei"));
        assertEquals(1, new NoteStore().count());
        Phone.press("cmdDelete");
        Phone.alert();
        Phone.press("cmdOk");
        Phone.screen(EntryListForm.class);
        assertEquals(0, new NoteStore().count());
    }
}
