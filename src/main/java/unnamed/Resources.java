package unnamed;

/**
 * Message keys (marked "key": keys of MobileBankingStrings and PersianMessages) and route keys
 * (distinct names "Resources.field") of the registration, settings, cheque, merchant, RFID and
 * entry screens. Fields that are both localized and used as a route hold a message key that no
 * other route key uses.
 */
public final class Resources {
	private static Resources instance;

	public static Resources getInstance() {
		if (instance == null)
			instance = new Resources();
		return instance;
	}

	public static Resources get() {
		return getInstance();
	}

	private Resources() {
	}

	// AppResources.getCommand keys.
	public final String hiddenCommandKey = "hidden";
	public final String cancelCommandKey = "cancel";
	public final String okCommandKey = "ok";
	public final String backCommandKey = "back";

	// Keys that AppResources.localize formats differently in the formatted and mixed locales.
	public final String flaggedKey = "copyRight"; // key
	public final String plainWwwKey = "www"; // key
	public final String plainCopyRightKey = "copyRight"; // key
	public final String plainVersionKey = "version"; // key
	public final String plainLastVersionKey = "lastversion"; // key
	public final String plainCurrentVersionKey = "currentversion"; // key
	public final String plainRialKey = "rial"; // key

	// Common labels.
	public final String okLabel = "cmdOk"; // key
	public final String backLabel = "cmdBack"; // key
	public final String labelBack = "cmdBack"; // key
	public final String cmdBack = "cmdBack"; // key
	public final String cmdConfirm = "cmdConfirm"; // key
	public final String labelSelect = "cmdSelect"; // key
	public final String cmdDelete = "cmdDelete"; // key
	public final String deleteLabel = "cmdDelete"; // key
	public final String cmdAdd = "addsourcecard"; // key
	public final String cmdSetDefault = "cmdSet"; // key
	public final String errorTitle = "error"; // key
	public final String titleAlert = "alert"; // key
	public final String deleteMessage = "sure"; // key
	public final String messageConfirmDelete = "sure"; // key
	public final String amountLabel = "amount"; // key
	public final String labelAmount = "amount"; // key

	// Registration and key exchange.
	public final String serverSettingsTitle = "changesendtype"; // key
	public final String activationMessage = "senderror"; // key
	public final String exchangeMessage = "keyExchangeFail"; // key
	public final String infoText = "copyRight"; // key

	// Help topics (HelpMenuScreen matches them by text).
	public final String helpTitle = "help"; // key
	public final String itemCardBalance = "balanceCard"; // key
	public final String itemCardTransfer = "transferFundFromCard"; // key
	public final String itemCardBill = "billFromCard"; // key
	public final String itemCardPayment = "paymentcard"; // key
	public final String itemAccountBalance = "balanceAccount"; // key
	public final String itemAccountTransfer = "transferFundFromAccount"; // key
	public final String itemAccountBill = "billFromAccount"; // key

	// Name and number entries (EntryListForm, EntryEditForm).
	public final String entryListTitle = "faxlist"; // key
	public final String entryTitle = "faxnew"; // key
	public final String nameLabel = "faxtitle"; // key
	public final String valueLabel = "faxnumber"; // key
	public final String duplicateMessage = "faxexist"; // key
	public final String emptyMessage = "faxtitleempty"; // key

	// Cards (RecordListScreen, RegistrationForm).
	public final String titleList = "cardsetting"; // key
	public final String titleNew = "newcard"; // key
	public final String labelName = "cardname"; // key
	public final String labelNumber = "cardnumber"; // key
	public final String errNameEmpty = "cardtitleerorr"; // key
	public final String errNumberEmpty = "cardnumberemptyerorr"; // key
	public final String errNumberLength = "cardnumberistooshort"; // key
	public final String msgDuplicate = "cardnumberexist"; // key

	// Cheques.
	public final String labelSerial = "chequeSerial"; // key
	public final String labelSeries = "chequeSeries"; // key
	public final String labelCount = "chequebookcount"; // key
	/** Cheque options (OptionListScreen): rows and the routes to their forms (96, 95, 93, 94, 92). */
	public final String optionConfirmAmount = "cmdchequeconfirmamount"; // key
	public final String optionIssueRequest = "cmdchequeissuerequest"; // key
	public final String optionIssueReport = "cmdchequeissuereport"; // key
	public final String optionBlock = "cmdchequeblock"; // key
	public final String optionStatus = "cmdchequestatus"; // key

	// RFID actions (125 balance, 124 charge).
	public final String rfidFixedLabel = "balancerfid"; // key
	public final String rfidOtherLabel = "chargerfid"; // key

	// Route keys.
	public final String homeScreen = "Resources.homeScreen";
	public final String homeTarget = "Resources.homeTarget";
	public final String screenHome = "Resources.screenHome";
	public final String savedScreen = "Resources.savedScreen";
	public final String submitScreen = "Resources.submitScreen";
	public final String confirmTarget = "Resources.confirmTarget";
	public final String newEntryTarget = "Resources.newEntryTarget";
	public final String editEntryTarget = "Resources.editEntryTarget";
	public final String retryTarget = "Resources.retryTarget";
	public final String exitTarget = "Resources.exitTarget";
	public final String passwordOkTarget = "Resources.passwordOkTarget";
	public final String passwordSavedTarget = "Resources.passwordSavedTarget";
	public final String passwordFailTarget = "Resources.passwordFailTarget";
	public final String smsRegisterScreen = "Resources.smsRegisterScreen";
	public final String gprsRegisterScreen = "Resources.gprsRegisterScreen";
	public final String registerBackScreen = "Resources.registerBackScreen";
	public final String msgBack = "Resources.msgBack";
	public final String msgBackWithPin = "Resources.msgBackWithPin";
	public final String msgSaved = "Resources.msgSaved";
	public final String msgPinSaved = "Resources.msgPinSaved";
	public final String msgMobileSaved = "Resources.msgMobileSaved";
	public final String msgOperatorSaved = "Resources.msgOperatorSaved";
	public final String screenBack = "Resources.screenBack";
	public final String screenDone = "Resources.screenDone";
	public final String screenAdd = "Resources.screenAdd";
	public final String screenDefault = "Resources.screenDefault";
	public final String screenBlocked = "Resources.screenBlocked";
	public final String screenConfirmed = "Resources.screenConfirmed";
	public final String screenSaved = "Resources.screenSaved";
	public final String screenCancel = "Resources.screenCancel";
}
