package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

/**
 * Joins the screens: opens the screen each route key leads to, holds the session request, sends
 * it to the bank and shows the bank's reply.
 */
public class Navigator implements MessageProcessor {
    /** The port the bank's SMS replies come to. */
    public static final String SMS_PORT = "5000";

    private MIDlet midlet;
    private Display display;
    private TransactionRecord session = new TransactionRecord();
    private String language;
    private RequestTable requests = new RequestTable();
    private SmsReceiver receiver;
    private Displayable waiting;

    public Navigator(MIDlet midlet) {
        this.midlet = midlet;
        display = Display.getDisplay(midlet);
        ServerSettings settings = (ServerSettings) new ServerSettingsStore().load();
        language = settings.getKey();
        Settings.getInstance().sendType = settings.getPath2();
        Settings.getInstance().ipAddress = settings.getAddress();
        receiver = new SmsReceiver(this);
        receiver.connect(SMS_PORT);
    }

    /** A first start walks registration; once registered, a start shows the main menu. */
    public final void start() {
        if (new CredentialStore().isActivated())
            home();
        else
            open(new LanguageSelectScreen((AppDisplay) this));
    }

    public final Display getDisplay() {
        return display;
    }

    public final String getLanguage() {
        return language;
    }

    public final TransactionRecord getSession() {
        return session;
    }

    public final void setFocus(Item item) {
        display.setCurrentItem(item);
    }

    public final void show(Displayable screen) {
        display.setCurrent(screen);
    }

    /**
     * An error alert in the chosen display mode, kept until dismissed. With a next screen (a form
     * or list showing its own error) it shows at once and dismissing it returns to next. With no
     * next (the refused activation, while the retry/exit dialog is still queued) it is queued
     * after that dialog and dismissing it returns to the screen current when it shows.
     */
    public final void showError(String text, Displayable next) {
        Alert error = new Alert(localize("alert"), text, null, AlertType.ERROR);
        error.setTimeout(Alert.FOREVER);
        if (next == null)
            display.setCurrent(error);
        else
            display.setCurrent(error, next);
    }

    private void home() {
        session = new TransactionRecord();
        open(new MainMenuForm(this));
    }

    /** Fills a screen from the stored data and the session request, then shows it. */
    private void open(Displayable screen) {
        if (screen instanceof BaseForm)
            ((BaseForm) screen).refresh();
        if (screen instanceof BaseList)
            ((BaseList) screen).refresh();
        if (screen instanceof LanguageSelectScreen)
            ((LanguageSelectScreen) screen).buildForm();
        if (screen instanceof MobileActivationForm)
            ((MobileActivationForm) screen).buildForm();
        if (screen instanceof NationalCodeForm)
            ((NationalCodeForm) screen).buildForm();
        if (screen instanceof CardListForm)
            ((CardListForm) screen).reload();
        if (screen instanceof AccountPasswordListForm)
            ((AccountPasswordListForm) screen).reload();
        if (screen instanceof RecordListScreen)
            ((RecordListScreen) screen).refreshList();
        if (screen instanceof OptionListScreen)
            ((OptionListScreen) screen).loadOptions();
        if (screen instanceof FontSettingsForm)
            ((FontSettingsForm) screen).onShow();
        if (screen instanceof RegistrationForm)
            ((RegistrationForm) screen).loadRecord();
        if (screen instanceof ChequeForm)
            ((ChequeForm) screen).initAmountField();
        if (screen instanceof EntryListForm)
            ((EntryListForm) screen).reload();
        display.setCurrent(screen);
    }

    /** Moves on from a screen by the route key it names. */
    public final void navigate(Displayable from, String key) {
        Strings s = Strings.getInstance();
        Resources r = Resources.getInstance();
        Settings t = Settings.getInstance();
        AppDisplay ui = (AppDisplay) this;
        if (from instanceof LanguageSelectScreen || from instanceof FontSettingsForm)
            language = ((ServerSettings) new ServerSettingsStore().load()).getKey();
        boolean registered = new CredentialStore().isActivated();

        if (key.equals(s.routeExit) || key.equals(r.exitTarget)) {
            midlet.notifyDestroyed();
        } else if (key.equals(s.routeServices) || key.equals(s.backRoute) && (from instanceof FontSettingsForm || from instanceof PaymentNumbersForm)
                || key.equals(s.settingsSavedScreen) || key.equals(r.savedScreen) && from instanceof ServerSettingsForm
                || key.equals(r.homeTarget) && !(from instanceof ConfirmForm || from instanceof RfidEntryForm)
                || key.equals(r.homeScreen) && (from instanceof ServerSettingsForm || from instanceof BrandSelectForm)
                || key.equals(r.screenDone) && from instanceof ChangePasswordForm
                || (key.equals(r.msgBack) && !(from instanceof HelpMenuScreen) || key.equals(r.msgSaved)) && registered && !(from instanceof NationalCodeForm)
                || key.equals(s.okAction) && from instanceof PaymentNumbersForm || key.equals(s.backAction) && from instanceof PaymentNumbersForm) {
            open(new ServicesListForm(this));
        } else if (key.equals(s.routeLogs)) {
            open(new LogListForm(this));
        } else if (key.equals(s.routeAbout)) {
            open(new InfoScreen(ui));
        } else if (key.equals(s.routeHelp)) {
            open(new HelpMenuScreen(ui));
        } else if (key.equals(s.routeCardList) || key.equals(s.backAction) && from instanceof AccountNameForm && session.cardIndicator == 8
                || key.equals(r.screenCancel) || key.equals(r.screenSaved)) {
            open(new CardListForm(this));
        } else if (key.equals(s.routeAccountList) || key.equals(s.accountSavedScreen) || key.equals(s.confirmCancelScreen)
                || key.equals(s.backRoute) && from instanceof AccountInfoForm || key.equals(s.backAction) && from instanceof AccountPasswordListForm
                || key.equals(r.screenBack) && from instanceof OptionListScreen) {
            open(new AccountListForm(this));
        } else if (key.equals(s.newAccountScreen) || key.equals(s.editAccountScreen)) {
            open(new AccountEditForm(this));
        } else if (key.equals(s.accountActionScreen) && session.payerName.length() < 2) {
            open(new AccountInfoForm(this));
        } else if (key.equals(s.alternateAccountScreen) || (key.equals(s.backAction) || key.equals(s.okAction) && session.cardIndicator != 8) && from instanceof AccountNameForm) {
            open(new AccountPasswordListForm(this));
        } else if (key.equals(s.newCardAction) || key.equals(s.newAccountAction)) {
            open(new AccountNameForm(this));
        } else if (key.equals(s.okAction) && from instanceof AccountNameForm || key.equals(r.screenAdd) || key.equals(r.screenDefault)) {
            open(new RegistrationForm(ui));
        } else if (key.equals(s.defaultCardAction)) {
            open(new RecordListScreen(ui));
        } else if (key.equals(s.pinEnteredScreen) && session.type == 120) {
            open(new NewPasswordForm(this));
        } else if (key.equals(s.passwordAction) && from instanceof AccountPasswordListForm) {
            session.type = 120;
            open(new PinEntryForm(this));
        } else if (key.equals(s.passwordAction)) {
            session.type = 103;
            open(new BillPaymentForm(this));
        } else if (key.equals(s.firstRoute) && from instanceof AccountInfoForm) {
            open(new TransferForm(this));
        } else if (key.equals(s.firstRoute) || key.equals(r.screenBlocked) || key.equals(s.billConfirmScreen)
                || key.equals(r.screenConfirmed) || key.equals(s.accountActionScreen) || key.equals(s.sendRequestAction) && from instanceof PaymentForm) {
            open(new PinEntryForm(this));
        } else if (key.equals(s.pinEnteredScreen) && session.payerName.length() > 1) {
            open(new OptionListScreen(ui));
        } else if (key.equals(s.pinEnteredScreen) && session.type == 0 && session.isPaymentId()) {
            open(new RefundForm(ui));
        } else if (key.equals(s.pinEnteredScreen) && session.type == 0 && session.isCard()) {
            open(new RfidEntryForm(ui));
        } else if (key.equals(s.pinEnteredScreen) && session.type != 103 && session.type != 112) {
            ConfirmTransactionForm form = new ConfirmTransactionForm(this);
            form.showConfirmation(new TransactionRequest(session, language));
            open(form);
        } else if (key.equals(s.secondRoute)) {
            open(new PaymentTypeForm(this));
        } else if (key.equals(t.routeCard)) {
            open(new CardSelectForm(this));
        } else if (key.equals(t.routeAccount)) {
            PaymentForm form = new PaymentForm(this);
            open(form);
            form.showPaymentVerify(session.accountNumber, "", new TransactionRequest(session, language));
        } else if (key.equals(s.backAction) && (from instanceof PaymentForm || from instanceof CardSelectForm)) {
            open(new PaymentTypeForm(this));
        } else if (key.equals(r.screenBack) && (from instanceof ChequeForm || from instanceof CountSettingsForm)) {
            open(new OptionListScreen(ui));
        } else if (key.equals(r.optionConfirmAmount) || key.equals(r.optionBlock) || key.equals(r.optionStatus)) {
            open(new ChequeForm(ui));
        } else if (key.equals(r.optionIssueRequest)) {
            open(new CountSettingsForm(ui));
        } else if (key.equals(r.submitScreen) || key.equals(r.confirmTarget) && from instanceof RfidEntryForm || key.equals(s.pinEnteredScreen)) {
            open(new ConfirmForm(ui));
        } else if (key.equals(s.routeUserSettings)) {
            open(new FontSettingsForm(this));
        } else if (key.equals(s.routeLanguage)) {
            open(new LanguageSelectScreen(ui));
        } else if (key.equals(s.routeChangePassword)) {
            open(new ChangePasswordForm(ui));
        } else if (key.equals(s.routeSendType)) {
            open(new ServerSettingsForm(ui));
        } else if (key.equals(s.routeFaxes)) {
            open(new EntryListForm(ui));
        } else if (key.equals(s.routeOperator)) {
            open(new OperatorSelectScreen(ui));
        } else if (key.equals(s.routeFontSize)) {
            open(new FontSizeForm(ui));
        } else if (key.equals(s.routeBankNumbers)) {
            open(new PaymentNumbersForm(this));
        } else if (key.equals(r.newEntryTarget) || key.equals(r.editEntryTarget)) {
            EntryEditForm form = new EntryEditForm(ui);
            if (key.equals(r.newEntryTarget))
                form.resetEntry();
            else
                form.loadEntry(((EntryListForm) from).getSelectedEntry().getAddress());
            open(form);
        } else if (key.equals(r.msgOperatorSaved)) {
            open(new BrandSelectForm(ui));
        } else if (key.equals(r.savedScreen) && from instanceof BrandSelectForm) {
            open(new WinMobileForm(this));
        } else if (key.equals(r.msgSaved) && from instanceof LanguageSelectScreen || key.equals(r.passwordFailTarget)) {
            open(new PasswordForm(ui));
        } else if (key.equals(r.msgBack) && from instanceof LanguageSelectScreen || key.equals(r.passwordOkTarget)) {
            open(new LanguageSelectScreen(ui));
        } else if (key.equals(r.passwordSavedTarget) || key.equals(r.msgBack) && from instanceof MobileActivationForm) {
            open(new ServerSettingsForm(ui, true));
        } else if (key.equals(r.registerBackScreen)) {
            open(new PasswordForm(ui));
        } else if (key.equals(r.smsRegisterScreen) || key.equals(r.gprsRegisterScreen)
                || key.equals(r.msgBackWithPin) || key.equals(r.retryTarget)) {
            open(new MobileActivationForm(ui, false));
        } else if (key.equals(r.msgBack) && from instanceof NationalCodeForm) {
            open(new MobileActivationForm(ui, true));
        } else if (key.equals(s.accountConfirmScreen) || key.equals(s.routeConfirmed) || key.equals(s.sendRequestAction)
                || key.equals(s.changePasswordAction) || key.equals(s.updatePhonesAction) || key.equals(s.routeDone)
                || key.equals(s.routeSettings) || key.equals(r.msgMobileSaved) || key.equals(r.msgPinSaved)
                || key.equals(r.msgSaved) || key.equals(r.confirmTarget) || key.equals(r.optionIssueReport) || key.equals(r.screenDone) && !(from instanceof InfoScreen)
                || key.equals(r.screenHome) && session.type == 105) {
            send();
        } else {
            home();
        }
    }

    /** Builds the session request's token, sends it and waits for the reply. */
    private void send() {
        session.requestId = TransactionRecord.timestamp();
        String token = session.buildEncryptedToken();
        requests.addRequest(new TrackedRequest(session.requestId, session.type));
        new RequestLog().saveRequest(session);
        if (session.type == 9 || session.type == 100) {
            waiting = new KeyExchangeForm((AppDisplay) this, display, session.type == 9);
        } else {
            waiting = new SendingMessageForm(this);
        }
        display.setCurrent(waiting);
        new MessageSender(this).send(token);
    }

    /** A request that could not be sent: key exchange offers retry or exit, others show the error. */
    public final void sendFailed() {
        if (waiting instanceof KeyExchangeForm)
            failed();
        else
            showError(localize("senderror"), waiting);
    }

    /** An SMS came to the app's port: the receiver reads it and hands it to processMsg. */
    public final void notifyIncomingMessage(MessageConnection connection) {
        receiver.start();
    }

    /** A reply, by SMS or GPRS: decoded, kept in the log and shown. */
    public final void processMsg(String gram, String address) {
        if (gram == null || gram.length() == 0)
            return;
        ResponseMessage reply;
        try {
            reply = new ResponseMessage(gram);
        } catch (Exception e) {
            failed();
            return;
        }
        TrackedRequest request = requests.removeRequest(reply.requestId);
        if (request != null && reply.type == 0)
            reply.type = request.type;
        new RequestLog().saveReply(reply);
        boolean ok = reply.messageType == 10;
        if (reply.type == 105 && ok && session.type == 105)
            keepConfirmed(reply.getDetailParts());
        if (reply.type == 107 && ok)
            keepBankNumbers(reply.getDetailParts());
        if (reply.type == 100 && ok) {
            String[] keys = reply.getDetailParts();
            new CredentialStore().save(keys[0], keys[1]);
            waiting = null;
            home();
        } else if (reply.type == 9 && ok) {
            waiting = null;
            open(new MobileActivationForm((AppDisplay) this, true));
        } else if ((reply.type == 9 || reply.type == 100) && waiting instanceof KeyExchangeForm) {
            failed();
            ActionKind rows = new ActionKind();
            new CommandResponseTranslator(reply, language, session).writeRows(rows);
            showError(rows.getText(), null);
        } else if (reply.type == 109 && ok) {
            PurchaseForm form = new PurchaseForm((AppDisplay) this);
            form.showPurchase(session.getFieldAt(0), session.getFieldAt(1), reply.getDetailParts());
            display.setCurrent(form);
        } else {
            SendingMessageForm form = new SendingMessageForm(this);
            form.showMessage(localize(ok ? "success" : "alert"),
                    new CommandResponseTranslator(reply, language, session), reply.responseMessage);
            display.setCurrent(form);
            session = new TransactionRecord();
        }
    }

    /**
     * The card or account the bank confirmed (105) is stored with the kind the bank gives it and,
     * for an account, the services it offers: "kind~services".
     */
    private void keepConfirmed(String[] confirmed) {
        byte kind = Byte.parseByte(confirmed[0]);
        if (session.isCard()) {
            Record card = new Record();
            card.setTitle(session.chequeSeries);
            card.setUser(session.cardNumber);
            card.setKind(kind);
            new CardStore().save(card, true);
        } else {
            AccountRecord account = new AccountRecord();
            account.setName(session.destinationOwner);
            account.setLogin(session.accountNumber);
            account.setKind(kind);
            account.setNotes(confirmed.length > 1 ? confirmed[1] : "");
            new AccountRecordStore().save(account, true);
        }
    }

    /** The bank's numbers (107) replace the stored ones; later SMS go to the first of them. */
    private void keepBankNumbers(String[] numbers) {
        PaymentNumberStore store = new PaymentNumberStore();
        StoredRecord[] stored = store.loadAll();
        for (int i = 0; i < stored.length; i++)
            store.deleteById(stored[i].getRecordId());
        for (int i = 0; i < numbers.length; i++) {
            PaymentNumber number = new PaymentNumber();
            number.setNumber(numbers[i]);
            number.setSelected(String.valueOf(i == 0));
            store.save(number, false);
        }
    }

    /** No usable reply, or the bank refused: the waiting key exchange offers retry or exit. */
    private void failed() {
        if (waiting instanceof KeyExchangeForm)
            ((KeyExchangeForm) waiting).commandAction(Commands.START, waiting);
    }

    private String localize(String key) {
        return AppResources.getString(language, key);
    }
}
