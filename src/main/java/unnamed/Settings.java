package unnamed;

/**
 * The app's configuration: one shared instance (getInstance, get and current are the same) of
 * constants. The installation is one plain configuration: bank type "maskan" (typePrimary), which
 * shows every row of MainMenuForm and ServicesListForm, card operations, SMS transport.
 */
public final class Settings {
	private static Settings instance;

	/** Name of the setting whose value is the app's default key (AmountFormatter.readSetting). */
	public static final String settingKey = "DefaultKey";

	public static Settings getInstance() {
		if (instance == null)
			instance = new Settings();
		return instance;
	}

	public static Settings get() {
		return getInstance();
	}

	public static Settings current() {
		return getInstance();
	}

	private Settings() {
	}

	// Transport; ServerSettingsForm assigns these two.
	public String sendType = "SMS";
	public String ipAddress = "localhost:8585";
	public final String sendTypeSms = "SMS";
	public final String sendTypeGprs = "GPRS";
	/** The send type stored by PasswordForm with the first settings record. */
	public final String defaultSendNumber = "SMS";
	public final String defaultAppId = "1";

	// Message frame and field separators ('|' and '~' are taken by ResponseMessage).
	public final int headerLength = 1;
	public final int checksumLength = 4;
	public final char separator = '#';
	public final String fieldSeparator = "#";

	// Record store names.
	public final String accountStoreName = "mbAccountRecords";
	public final String entryStoreName = "mbAccounts";
	public final String recordStoreName = "mbRecords";

	/*
	 * Display modes: the six keys LanguageSelectScreen and FontSettingsForm store (index 0 to 5),
	 * under both screens' names, and the locales AppResources.localize branches on. Modes 0, 2, 3
	 * and 4 read PersianMessages, modes 1 and 5 MobileBankingStrings.
	 */
	public final String langDefault = "fa";
	public final String langLatin = "en";
	public final String langBidi = "fa_bidi";
	public final String langBidiReversed = "fa_rev";
	public final String langBidiAlt = "fa_alt";
	public final String langMixed = "en2";
	public final String langFarsi = langDefault;
	public final String langEnglish = langLatin;
	public final String langArabic = langBidi;
	public final String langDari = langBidiReversed;
	public final String langPashto = langBidiAlt;
	public final String langUrdu = langMixed;
	/** Persian table, text as is. */
	public final String unformattedLocale = langDefault;
	public final String bankingStringsLocale = langLatin;
	/** Persian table, bidi format (the flagged key with option). */
	public final String formattedLocale = langBidi;
	/** Persian table, every text formatted with option. */
	public final String flaggedLocale = langBidiReversed;
	/** Persian table, the six plain keys formatted plainly, all others with option. */
	public final String mixedFormatLocale = langBidiAlt;
	public final String bankingStringsAltLocale = langMixed;
	// RequestView.convertText: modes shown without bidi formatting (Arabic letter forms) and
	// modes formatted reversed.
	public final String arabicLanguage1 = langDefault;
	public final String arabicLanguage2 = langMixed;
	public final String arabicLanguage3 = langDefault;
	public final String reversedLanguage1 = langBidiReversed;
	public final String reversedLanguage2 = langBidiAlt;
	/** The mode in which payer names are bidi formatted after convertText. */
	public final String payerKey = langMixed;

	// Bank types (Session.getAccountType); each pair names the same type.
	public final String typeMaskan = "maskan";
	public final String typeKeshavarzi = "keshavarzi";
	public final String typeKeshavarziAlt = "keshavarzi2";
	public final String typePrimary = typeMaskan;
	public final String typeSecondary = typeKeshavarzi;
	public final String typeOther2 = typeKeshavarziAlt;
	public final String typeOther = "bankshahr";
	/** The configured bank type, read through Session.getAccountType. */
	public final String bankType = typePrimary;
	/** Compared with typeKeshavarzi: this value offers all three operators. */
	public final String operatorType = typeKeshavarzi;
	public final String firstBankId = "1";
	public final String secondBankId = "2";
	public final String thirdBankId = "3";
	public final String bankId = firstBankId;
	public final String bankName = "Cedar";
	/** Bank code of new requests; the sheba codes make transfers show an IBAN destination. */
	public final String bankCode = "0";
	public final String sheba1 = "1";
	public final String sheba2 = "2";

	// Operation types (Session.getType).
	public final String cardType = "card";
	public final String accountType = "account";
	public final String rfidType = "rfid";
	public final String operationType = cardType;

	// Transaction kinds in statement replies.
	public final String billType = "B";
	public final String buyType = "P";
	public final String depositType = "D";
	public final String transferType = "T";
	public final String withdrawalType = "W";
	/** Destination markers of account transfers (ConfirmTransactionForm). */
	public final String transferSatna = "SATNA";
	public final String transferPaia = "PAIA";

	// Versions and rule variants: the plain rules (local bill fee, PIN lengths by card or account).
	public final int version = 1;
	public final int minVersion = 2;
	public final int minCardRulesVersion = 2;
	public final String currentVersion = "1.0";
	/** First parameter of the version check (123). */
	public final String defaultValue = currentVersion;
	public final String mode = "local";
	public final String expectedMode = "server";
	public final String pinRulesVariant = "pin";
	public final String cardRulesVariant = "card";
	public final String activeVariant = pinRulesVariant;

	// Lengths.
	public final int minPasswordLength = 4;
	public final int pinMinLength = 4;
	public final int pinMaxLength = 12;
	public final int secondPinMinLength = 5;

	/** Service level (Session.getBalance) and the levels that show the extra reply rows. */
	public final int balance = 0;
	public final int chargeMinBalance = 1;
	public final int journalMinBalance = 1;

	// Record kinds and owners.
	public final byte defaultKind = 2;
	public final byte kindPrimary = 1;
	public final byte kindSecondary = 2;
	public final byte filterKind = 1;
	public final byte defaultCardKind = 1;
	public final byte defaultAccountType = 1;
	public final byte alternateAccountType = 3;
	/** Session card indicator values: 8 card, 4 account. */
	public final byte cardAccountType = 8;
	public final byte bankAccountType = 4;
	public final byte currentOwner = 1;

	// Cheque options: full mode lists them; each record option starts with one of these prefixes.
	public final String optionsMode = "full";
	public final String fullMode = "full";
	public final String prefixOne = "01";
	public final String prefixTwo = "02";
	public final String prefixThree = "03";
	public final String prefixFour = "04";
	public final String prefixFive = "05";

	// Bank SMS numbers (PaymentNumbersForm): operator codes as OperatorSelectScreen gives them.
	public final String operatorFirst = "1";
	public final String operatorSecond = "2";
	public final String operatorThird = "3";
	public final String operator = operatorFirst;
	public final String serviceMode = "dedicated";
	public final String sharedServiceMode = "shared";
	public final String lineType = "dual";
	public final String singleLineType = "single";
	public final String dualLineType = "dual";

	/** Customer field that enables the card row for the other bank types. */
	public final String keyFlag = "paymentInquiry";
	/** Message keys. */
	public final String defaultLabel = "wait"; // key
	public final String placeholderText = "choosepaymenttype"; // key

	// Route keys.
	public final String routeCard = "Settings.routeCard";
	public final String routeAccount = "Settings.routeAccount";
}
