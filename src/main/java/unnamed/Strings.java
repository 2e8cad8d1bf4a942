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
	public final String titlePrimary = "maskanTitle"; // key
	public final String titleSecondary = "title"; // key
	public final String titleOther = "bankshahrTitle"; // key
	public final String titleOther2 = "entitle"; // key
	public final String menuCards = "managesourcecard"; // key, cards
	public final String menuAccounts = "manageaccounts"; // key, accounts
	public final String servicesTitle = "setting"; // key, settings (ServicesListForm)
	public final String menuLogs = "logs"; // key, logs
	public final String menuAbout = "about"; // key, about (InfoScreen)
	public final String menuHelp = "help"; // key, help (HelpMenuScreen)
	public final String menuExit = "exit"; // key, exit

	// Settings list rows (ServicesListForm).
	public final String serviceBankNumbers = "banknumbers"; // key, PaymentNumbersForm (routeBankNumbers)
	public final String serviceUserSettings = "usersetting"; // key, FontSettingsForm
	public final String serviceLanguage = "language"; // key, LanguageSelectScreen
	public final String serviceChangePassword = "changepassword"; // key, ChangePasswordForm
	public final String serviceSendType = "changesendtype"; // key, ServerSettingsForm
	public final String serviceFaxes = "faxes"; // key, EntryListForm
	public final String serviceOperator = "opratorname"; // key, OperatorSelectScreen
	public final String serviceFontSize = "fontSize"; // key, FontSizeForm
	public final String serviceCheckVersion = "cmdCheckVersion"; // key, version check (routeDone)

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

	// Routes that are also command labels (NewPasswordForm.createCommand).
	public final String backAction = "cmdBack"; // key, route: back from a card/account screen
	public final String okAction = "cmdOk"; // key, route: done on a card/account screen

	// Route keys.
	public final String mainScreen = "Strings.mainScreen";
	public final String backRoute = "Strings.backRoute";
	public final String routeBack = "Strings.routeBack";
	public final String routeServices = "Strings.routeServices";
	public final String routeLogs = "Strings.routeLogs";
	public final String routeAbout = "Strings.routeAbout";
	public final String routeHelp = "Strings.routeHelp";
	public final String routeExit = "Strings.routeExit";
	public final String routeCardList = "Strings.routeCardList";
	public final String routeAccountList = "Strings.routeAccountList";
	public final String routeBankNumbers = "Strings.routeBankNumbers";
	public final String routeUserSettings = "Strings.routeUserSettings";
	public final String routeLanguage = "Strings.routeLanguage";
	public final String routeChangePassword = "Strings.routeChangePassword";
	public final String routeSendType = "Strings.routeSendType";
	public final String routeFaxes = "Strings.routeFaxes";
	public final String routeOperator = "Strings.routeOperator";
	public final String routeFontSize = "Strings.routeFontSize";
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
