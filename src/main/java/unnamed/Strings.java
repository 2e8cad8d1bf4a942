package unnamed;

/**
 * Message keys (marked "key": keys of MobileBankingStrings and PersianMessages) and route keys
 * (distinct names "Strings.field") of the card, account, menu and settings screens. Fields that are
 * both localized and used as a route hold a message key that no other route key uses.
 */
public final class Strings {
	private static Strings instance;

	public static Strings getInstance() {
		if (instance == null)
			instance = new Strings();
		return instance;
	}

	private Strings() {
	}

	// Common labels.
	public final String okLabel = "cmdOk"; // key
	public final String backLabel = "cmdBack"; // key
	public final String selectLabel = "cmdSelect"; // key
	public final String alertTitle = "alert"; // key
	public final String confirmTitle = "cmdConfirm"; // key
	public final String deleteQuestion = "sure"; // key
	public final String defaultLabel = "other"; // key

	// Main menu rows and titles (titles by bank type: primary, secondary, other, other2).
	public final String titleI = "maskanTitle"; // key
	public final String titleJ = "title"; // key
	public final String titleK = "bankshahrTitle"; // key
	public final String titleL = "entitle"; // key
	public final String menuAx = "managesourcecard"; // key, cards
	public final String menuBs = "manageaccounts"; // key, accounts
	public final String servicesTitle = "setting"; // key, settings (ServicesListForm)
	public final String menuTwo = "logs"; // key, logs
	public final String menuThree = "about"; // key, about (InfoScreen)
	public final String menuFour = "help"; // key, help (HelpMenuScreen)
	public final String menuFive = "exit"; // key, exit

	// Settings list rows (ServicesListForm).
	public final String serviceOne = "banknumbers"; // key, PaymentNumbersForm (routeBankNumbers)
	public final String serviceTwo = "usersetting"; // key, FontSettingsForm
	public final String serviceThree = "language"; // key, LanguageSelectScreen
	public final String serviceFour = "changepassword"; // key, ChangePasswordForm
	public final String serviceFive = "changesendtype"; // key, ServerSettingsForm
	public final String serviceSix = "faxes"; // key, EntryListForm
	public final String serviceSeven = "opratorname"; // key, OperatorSelectScreen
	public final String serviceEight = "fontSize"; // key, FontSizeForm
	public final String serviceNine = "cmdCheckVersion"; // key, version check (routeDone)

	// Accounts.
	public final String accountListTitle = "manageaccounts"; // key
	public final String accountInfoTitle = "account"; // key
	public final String accountFormTitle = "editaccount"; // key
	public final String newAccountTitle = "newaccount"; // key
	public final String accountNumberLabel = "accountnumber"; // key
	public final String descriptionLabel = "accountname"; // key
	public final String accountNameLabel = "accountname"; // key
	public final String newAccountLabel = "addaccount"; // key
	public final String editAccountLabel = "editaccount"; // key
	public final String deleteAccountLabel = "deleteaccount"; // key
	public final String newAccountItemLabel = "newaccount"; // key
	public final String newAccountItem = "newaccount"; // key
	public final String deleteConfirmMessage = "sure"; // key
	public final String addAccountConfirmMessage = "sure"; // key
	public final String duplicateAccountMessage = "accountnumberexist"; // key
	public final String emptyFieldsMessage = "accounttitleerorr"; // key
	public final String saveAccountQuestion = "saveaccountrequest"; // key
	public final String emptyNameText = "cardtitleerorr"; // key
	public final String firstAction = "transferfund"; // key, AccountInfoForm first row (PinEntryForm)
	public final String secondAction = "payment"; // key, AccountInfoForm second row (PaymentTypeForm)

	// Cards.
	public final String cardListTitle = "managesourcecard"; // key
	public final String cardNameLabel = "cardname"; // key
	public final String deleteCardLabel = "deletesourcecard"; // key
	public final String newCardItem = "newcard"; // key
	public final String saveCardQuestion = "savecardrequest"; // key

	// Passwords.
	public final String changePasswordTitle = "srvchangepassword"; // key
	public final String accountPasswordTitle = "accountpassword"; // key
	public final String newPasswordText = "chgNewPass"; // key

	// Routes that are also command labels (ChangePasswordForm2.createCommand).
	public final String backAction = "cmdBack"; // key, route: back from a card/account screen
	public final String okAction = "cmdOk"; // key, route: done on a card/account screen

	// Route keys.
	public final String mainScreen = "Strings.mainScreen";
	public final String backRoute = "Strings.backRoute";
	public final String routeBack = "Strings.routeBack";
	public final String routeOne = "Strings.routeOne";
	public final String routeLogs = "Strings.routeLogs";
	public final String routeThree = "Strings.routeThree";
	public final String routeFour = "Strings.routeFour";
	public final String routeFive = "Strings.routeFive";
	public final String routeAx = "Strings.routeAx";
	public final String routeBs = "Strings.routeBs";
	public final String routeBankNumbers = "Strings.routeBankNumbers";
	public final String routeServiceTwo = "Strings.routeServiceTwo";
	public final String routeServiceThree = "Strings.routeServiceThree";
	public final String routeServiceFour = "Strings.routeServiceFour";
	public final String routeServiceFive = "Strings.routeServiceFive";
	public final String routeServiceSix = "Strings.routeServiceSix";
	public final String routeServiceSeven = "Strings.routeServiceSeven";
	public final String routeServiceEight = "Strings.routeServiceEight";
	public final String routeDone = "Strings.routeDone";
	public final String routeSettings = "Strings.routeSettings";
	public final String routeCancelled = "Strings.routeCancelled";
	public final String routeConfirmed = "Strings.routeConfirmed";
	public final String routeSent = "Strings.routeSent";
	public final String firstRoute = "Strings.firstRoute";
	public final String secondRoute = "Strings.secondRoute";
	public final String accountActionScreen = "Strings.accountActionScreen";
	public final String alternateAccountScreen = "Strings.alternateAccountScreen";
	public final String accountConfirmScreen = "Strings.accountConfirmScreen";
	public final String accountSavedScreen = "Strings.accountSavedScreen";
	public final String confirmCancelScreen = "Strings.confirmCancelScreen";
	public final String editAccountScreen = "Strings.editAccountScreen";
	public final String newAccountScreen = "Strings.newAccountScreen";
	public final String newAccountAction = "Strings.newAccountAction";
	public final String newCardAction = "Strings.newCardAction";
	public final String passwordAction = "Strings.passwordAction";
	public final String defaultCardAction = "Strings.defaultCardAction";
	public final String sendRequestAction = "Strings.sendRequestAction";
	public final String changePasswordAction = "Strings.changePasswordAction";
	public final String updatePhonesAction = "Strings.updatePhonesAction";
	public final String billConfirmScreen = "Strings.billConfirmScreen";
	public final String pinEnteredScreen = "Strings.pinEnteredScreen";
	public final String fontCommandScreen = "Strings.fontCommandScreen";
	public final String fontAlternateScreen = "Strings.fontAlternateScreen";
	public final String settingsSavedScreen = "Strings.settingsSavedScreen";
}
