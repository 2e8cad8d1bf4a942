package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the bank stand-in on a free loopback port and the real MIDlet under
 * MicroEmulator's headless device (once per test JVM), and drives the shown screen through its
 * own commands, as a user would.
 */
final class Phone {
    static bank.BankServer bank;
    /** All that was printed: the bank stand-in prints there the SMS it would send. */
    static final java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();

    private Phone() {
    }

    static synchronized void start() throws Exception {
        if (bank != null)
            return;
        System.setProperty("java.awt.headless", "true");
        final java.io.PrintStream out = System.out;
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            public void write(int b) {
                write(new byte[] { (byte) b }, 0, 1);
            }

            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                synchronized (printed) {
                    printed.write(b, off, len);
                }
            }
        }, true));
        bank = new bank.BankServer();
        int port = bank.start(0);
        System.setProperty("bank.address", "localhost:" + port);
        Thread t = new Thread(() -> Headless.main(new String[] {
                "--rms", "memory", "--appclassloader", "system", "unnamed.BankingMidlet" }));
        t.setDaemon(true);
        t.start();
        screen(Displayable.class);
    }

    /** Starts the phone and walks registration in English, by SMS, to the main menu. */
    static void register() throws Exception {
        start();
        screen(LanguageSelectScreen.class);
        pick("English");
        press("cmdOk");
        screen(PasswordForm.class);
        type("1234", "1234");
        press("cmdOk");
        screen(ServerSettingsForm.class);
        press("cmdOk");
        MobileActivationForm mobile = screen(MobileActivationForm.class);
        type("989121234567");
        press("cmdOk");
        next(mobile, MobileActivationForm.class);
        type(lastPrinted("activation code (\\d{7})"), "0012345678");
        press("cmdOk");
        screen(MainMenuForm.class);
    }

    /** The shown screen; asks for the MIDlet's display only once the MIDlet made it, so none is made here. */
    static Displayable current() {
        if (!(MIDletBridge.getCurrentMIDlet() instanceof BankingMidlet))
            return null;
        org.microemu.DisplayAccess display = MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess();
        return display == null ? null : display.getCurrent();
    }

    /** Waits until a screen of the class is shown, and returns it. */
    static <T> T screen(Class<T> type) throws Exception {
        return next(null, type);
    }

    /** Waits until a screen of the class other than before is shown, and returns it. */
    @SuppressWarnings("unchecked")
    static <T> T next(Displayable before, Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        Displayable d = null;
        while (System.currentTimeMillis() < end) {
            d = current();
            if (type.isInstance(d) && d != before)
                return (T) d;
            Thread.sleep(50);
        }
        throw new AssertionError("expected " + type.getSimpleName() + " but shown: " + describe(d));
    }

    /** Waits for an alert and returns its text. */
    static String alert() throws Exception {
        return screen(Alert.class).getString();
    }

    /** Leaves the shown alert for the screen behind it. */
    static void dismiss(Displayable next) throws Exception {
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).setCurrent(next);
        screen(next.getClass());
    }

    /** Dismisses the shown alert as its dismiss key does, when the alert has a listener of its own. */
    static void dismissAlert() throws Exception {
        fire(screen(Alert.class), Alert.DISMISS_COMMAND);
    }

    /** The text of a message key in the display mode now stored. */
    static String label(String key) {
        return AppResources.getString(new ServerSettingsStore().load().getKey(), key);
    }

    /** The last match of the pattern's first group in what was printed. */
    static String lastPrinted(String regex) {
        java.util.regex.Matcher m;
        synchronized (printed) {
            m = java.util.regex.Pattern.compile(regex).matcher(printed.toString());
        }
        String found = null;
        while (m.find())
            found = m.group(1);
        return found;
    }

    /** Presses the shown screen's command with that label, or with the text of that key. */
    static void press(String label) throws Exception {
        Displayable d = current();
        for (Object o : (Vector<?>) call(d, Displayable.class, "getCommands")) {
            Command c = (Command) o;
            if (c.getLabel().equals(label) || c.getLabel().equals(label(label))) {
                fire(d, c);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + describe(d));
    }

    /** From the main menu or the settings list to a settings row's screen. */
    static <T> T settings(String row, Class<T> type) throws Exception {
        for (int i = 0; i < 300 && !(Phone.current() instanceof ServicesListForm); i++) {
            if (Phone.current() instanceof MainMenuForm)
                Phone.choose(Phone.label("setting"));
            Thread.sleep(50);
        }
        Phone.choose(Phone.label(row));
        return Phone.screen(type);
    }

    /** From the main menu, adds a card through the name step and the registration form (105). */
    static void addCard(String name, String number) throws Exception {
        screen(MainMenuForm.class);
        choose(label("managesourcecard"));
        screen(CardListForm.class);
        newCard(name);
        type(name, number);
        press("cmdConfirm");
        String reply = reply();
        press("cmdOk");
        confirmed(reply);
    }

    /** From the card list's new row through the name step to the registration form. */
    static RegistrationForm newCard(String name) throws Exception {
        choose(label("newcard"));
        screen(AccountNameForm.class);
        type(name);
        press("cmdSelect");
        screen(MessageScreen.class);
        press("cmdYes");
        return screen(RegistrationForm.class);
    }

    /** From the main menu, adds an account through the account form and its confirmation (105). */
    static void addAccount(String description, String number) throws Exception {
        screen(MainMenuForm.class);
        choose(label("manageaccounts"));
        screen(AccountListForm.class);
        press("addaccount");
        screen(AccountEditForm.class);
        confirmed(newAccount(description, number));
    }

    /** Enters a new account on the shown account form, confirms it and returns the reply as shown. */
    static String newAccount(String description, String number) throws Exception {
        type(description, number);
        press("cmdOk");
        String asked = alert();
        if (!asked.equals(label("sure")))
            throw new AssertionError(asked);
        press("cmdOk");
        String reply = reply();
        press("cmdOk");
        return reply;
    }

    /** The bank's reply left was its confirmation, and the main menu follows. */
    private static void confirmed(String reply) throws Exception {
        if (!reply.contains(label("success")))
            throw new AssertionError(reply);
        screen(MainMenuForm.class);
    }

    /** From the main menu through the account's actions to the row of that key. */
    static void accountAction(String account, String rowKey) throws Exception {
        screen(MainMenuForm.class);
        choose(label("manageaccounts"));
        screen(AccountListForm.class);
        choose(account);
        screen(AccountInfoForm.class);
        choose(label(rowKey));
    }

    /** Confirms the shown ConfirmForm, waits for the bank's reply, leaves it and returns its text. */
    static String confirm() throws Exception {
        screen(ConfirmForm.class);
        press("cmdOk");
        String reply = reply();
        press("cmdOk");
        return reply;
    }

    /** Waits for the bank's reply on the sending form and returns its text. */
    static String reply() throws Exception {
        for (int i = 0; i < 300 && !(Phone.current() instanceof SendingMessageForm
                && ((SendingMessageForm) Phone.current()).size() > 0); i++)
            Thread.sleep(50);
        Phone.screen(SendingMessageForm.class);
        return Phone.text();
    }

    /** Selects a row of the shown list without firing its select command. */
    static void select(String row) throws Exception {
        List list = Phone.screen(List.class);
        for (int i = 0; i < list.size(); i++)
            if (list.getString(i).equals(row))
                list.setSelectedIndex(i, true);
    }

    /** Chooses the row with that text on the shown list, as its select key does. */
    static void choose(String row) throws Exception {
        List list = screen(List.class);
        list.setSelectedIndex(indexOf(list, row), true);
        Field f = List.class.getDeclaredField("selCommand");
        f.setAccessible(true);
        Command select = (Command) f.get(list);
        fire(list, select == null ? List.SELECT_COMMAND : select);
    }

    /** Selects the row with that text on the shown form's choice group. */
    static void pick(String row) throws Exception {
        Form form = screen(Form.class);
        for (int i = 0; i < form.size(); i++) {
            Item item = form.get(i);
            if (item instanceof ChoiceGroup && indexOf((ChoiceGroup) item, row) >= 0) {
                ((ChoiceGroup) item).setSelectedIndex(indexOf((ChoiceGroup) item, row), true);
                return;
            }
        }
        throw new AssertionError("no choice " + row + " on " + describe(form));
    }

    /** Types into the shown form's text fields, in their order. */
    static void type(String... values) throws Exception {
        Form form = screen(Form.class);
        int v = 0;
        for (int i = 0; i < form.size() && v < values.length; i++) {
            Item item = form.get(i);
            if (item instanceof TextField && (((TextField) item).getConstraints() & TextField.UNEDITABLE) == 0)
                ((TextField) item).setString(values[v++]);
        }
    }

    /** All the text the shown screen holds: title, rows, labels and items. */
    static String text() {
        return describe(current());
    }

    static String describe(Displayable d) {
        if (d == null)
            return "nothing";
        StringBuffer b = new StringBuffer(d.getClass().getSimpleName()).append(": ").append(d.getTitle());
        if (d instanceof Alert)
            b.append('\n').append(((Alert) d).getString());
        if (d instanceof List)
            for (int i = 0; i < ((List) d).size(); i++)
                b.append('\n').append(((List) d).getString(i));
        if (d instanceof Form)
            for (int i = 0; i < ((Form) d).size(); i++) {
                Item item = ((Form) d).get(i);
                b.append('\n').append(item.getLabel());
                if (item instanceof StringItem)
                    b.append(' ').append(((StringItem) item).getText());
                if (item instanceof TextField)
                    b.append(' ').append(((TextField) item).getString());
            }
        return b.toString();
    }

    private static int indexOf(Choice choice, String row) {
        for (int i = 0; i < choice.size(); i++)
            if (choice.getString(i).equals(row))
                return i;
        return -1;
    }

    private static void fire(Displayable d, Command c) throws Exception {
        CommandListener l = (CommandListener) call(d, Displayable.class, "getCommandListener");
        l.commandAction(c, d);
    }

    private static Object call(Object o, Class<?> type, String name) throws Exception {
        Method m = type.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(o);
    }
}
