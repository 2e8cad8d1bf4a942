/*
 * Builds one table of English display texts for a mobile banking client, keyed by short
 * identifiers, and hands it out through two accessors. The constructor fills the table once, with
 * put calls running in source order. Where a key is put more than once, Hashtable.put replaces the
 * earlier value, so the last put for that key decides what readers get. One entry is built from
 * Session.getBankName() during construction, so the table depends on that call returning a usable
 * string. getStrings and getTable both return the same live table, so a change made through one
 * reference shows up for every holder.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Declared final, so no subclass can override getStrings or getTable or add entries before or
 * after the constructor runs.
 */
public final class MobileBankingStrings extends ResourceBase {
	/**
	 * Raw Hashtable whose keys and values are all String literals, apart from one computed text.
	 * Hashtable rejects null keys and null values by throwing NullPointerException from put, so
	 * any new entry must carry a non-null text. The field initializer runs before the constructor
	 * body, so the table already exists when the first put executes. Keys are compared with
	 * String.equals, so case matters: "billCardhelp" and "billcardhelp" are two separate entries.
	 */
	private Hashtable strings = new Hashtable();

	/**
	 * Fills the table in one straight pass, with no checks for duplicate keys. Order matters only
	 * where a key repeats, because each put replaces the previous value. For example,
	 * "paymentcard" is first set to "Credit Card", set again to "Payment Card", and set to
	 * "Payment Card" once more, so lookups return "Payment Card".
	 */
	public MobileBankingStrings() {
		// Help texts follow a pattern: heading lines end with a colon ("Follow these steps ...:")
		// and step lines begin with "- ". Both kinds are stored as separate single-line entries,
		// so showing a full procedure means fetching several keys.
		strings.put("help", "Help");
		strings.put("yearhelp", "- Enter card's/account's Expiration Year. ");
		strings.put("paybillhelp", "Follow this steps to pay a bill:");
		strings.put("monthhelp",
				"- Enter card's/account Expiration Month. ");
		strings.put("selectbillhelp", "- Select Bill Type. ");
		strings.put("nexthelp", "- Select Next.");
		strings.put("balancehelp",
				"Follow these steps to receive your card balance:");
		strings.put("payhelp", "- Enter bill's Payment Code.");
		strings.put("selectbalancehelp", "- Select Balance from main menu.");
		strings.put("confirmhelp", "- Confirm sending SMS.");
		strings.put("cvv2help", "- Enter CVV2.");
		strings.put("destcardhelp", "- Select destination card.");
		strings.put("selectpaybillhelp",
				"- Select Pay Bill from main menu.");
		strings.put("billCardhelp",
				"Follow these steps to Bill from your card:");
		strings.put("billAccounthelp",
				"Follow these steps to Bill from your account:");
		strings.put("billhelp", "- Enter Bill Code.");
		strings.put("amounthelp", "- Enter amount in Rials.");
		strings.put("pinhelp", "- Enter card's PIN.");
		strings.put("sendHelp", "- Select Send.");
		strings.put("selectfundhelp", "- Select Transfer Fund from main menu.");
		strings.put("cardhelp", "- Select your card.");
		strings.put("selectsettinghelp", "- Select Setting from main menu.");
		// Several step texts keep a space before the final period, and "selectlogshelp" carries a
		// double space. The table stores each value exactly as written, so whatever displays them
		// shows that spacing unchanged.
		strings.put("selectusersettinghelp", "- Select User Setting to change language or password from setting menu .");
		strings.put("selectmycardshelp", "- Select My Cards/Accounts to change card information .");
		strings.put("selectpaymentnumbershelp", "- Select Bank Numbers to change active bank telephone .");
		strings.put("selectlogshelp", "- Select Histories to view 10 last transactions  .");
		strings.put("acceptsettinghelp", "- After change settings before exit save it  .");
		strings.put("transferhelp",
				"Follow these steps to transfer fund from your card:");
		strings.put("balanceAccounthelp",
				"Follow these steps to receive your account balance:");
		strings.put("accountHelp", "- Select your account.");
		strings.put("passAccounthelp", "Enter account's password.");
		strings.put(
				"transferAccounthelp",
				"Follow these steps to transfer fund from your account:");
		strings.put("destaccounthelp", "- Select destination account.");
		strings.put("cardpaymenthelp", "- For card payment do the following steps.");
		strings.put("selectnewcardpaymenthelp", "- If card isn\'t defined, create new one.");
		strings.put("entercardpaymentnumberhelp", "- Enter your card payment number.");
		strings.put("savecardpaymenthelp", "- Save the card payment.");
		strings.put("validatecardpaymenthelp", "- On validate screen confirm the payment card.");
		strings.put("waitforcardpaymentresponcehelp", "- Wait for responce.");
		strings.put("changecardpaymentpricehelp", "- On payment screen change the price if it needs and then confirm it.");
		strings.put("entersecondpassword4cardpaymenthelp", "- Enter your second password.");
		strings.put("confirmpaymentcardinfohelp", "- Confirm the information.");
		strings.put("successmessagecardpaymenthelp", "- The successful screen will appear if service is activated.");
		strings.put("activateservicecardpaymenthelp", "- Unless activate service through the bank.");

		// Card management labels start here. Several values begin or end with a space (for example
		// "cardpin" ends with one and "card" starts with one). Those spaces are part of the stored
		// text, and the table returns them untrimmed.
		strings.put("managesourcecard", "My Cards");
		strings.put("addsourcecard", "Add Card");
		strings.put("deletesourcecard", "Delete Card");
		strings.put("editsourcecard", "Edit Card");
		strings.put("cardname", "Card Name");
		strings.put("cardnumber", "Card Number");
		strings.put("sourcecardnumber", "Your Card");
		strings.put("destcardnumber", "Destination Card");
		strings.put("cardpin", "Enter card\'s PIN ");
		strings.put("cardpin2", "PIN2");
		strings.put("newcardpin2", "New PIN2");
		strings.put("managedestcard", "Destination Cards");
		strings.put("deletecard", "Delete Card");
		strings.put("cardsavefalse", "Saving card was failed!");
		strings.put("cardexist", "Card already exists!");
		strings.put("tocard", "To card");
		strings.put("fromcard", "From card");
		strings.put("card", " card");
		strings.put("access", "You are not authorized to use this card!!!");
		strings.put("cardnumbererror",
				"Please enter card number again!");
		// Maps to an empty text, so a lookup of "cardWarning" returns "" rather than the null
		// Hashtable.get gives for an absent key.
		strings.put("cardWarning",
				"");
		strings.put("invalidcard", "Invalid Card Number!");
		strings.put("cvv2", "CVV2");
		strings.put("expyear", "Expiration Year");
		// The 4-to-12-digit range exists only as message text. Nothing in this class checks a PIN
		// against it.
		strings.put("pinerror", "PIN must be 4 to 12 digits long!");
		strings.put("adddestcard", "Add Card ...");
		strings.put("cardsavetrue", "Card was saved successfully.");
		strings.put("selectcard", "Select Your Card");
		strings.put("montherror",
				"Please enter card's Expiration Month again!");
		strings.put("expmonth", "Expiration Month");
		strings.put("enterpin", "Please enter your PIN.");
		strings.put("enterAccountpin",
				" Please enter your account PIN.");
		strings.put("pin", "PIN");
		strings.put("incorrectpin", "Incorrect PIN.");
		strings.put("yearerror",
				"Please enter Expiration Year again!");
		strings.put("cvv2error", "Please enter CVV2 again!");
		strings.put("savecardrequest", "Your request to save card");

		strings.put("editcard", "Edit card");
		strings.put("expiredate", "Expire Date ");
		strings.put("newcard", "New card");
		strings.put("assgincard",
				"This card can use only from this mobile");

		strings.put("assginpaymentcard",
				"Do You Want Save Payment Card List?");

		strings.put("savecard", "Save card");
		// Error
		strings.put("cardNotActive", "Card is not active.");
		strings.put("cardNotRegister", "No card record.");
		strings.put("cardServiceNotRegister", "No CardService record.");
		strings.put("cardasignanother",
				"This card assigned to another mobile .");
		strings.put("cardnumberexist", "This card number exists.");
		strings.put("cardtitleerorr", "Card title is empty .");
		strings.put("cardnumberemptyerorr",
				"Card number is empty .");
		strings.put("cardnumberistooshort",
				"Card number is too short .");
		strings.put("cardServiceNotActive",
				"Card Service is not active.");
		strings.put("nocardexist", "No Card defined");
		strings.put("cardMobileNotRegister", "No cardMobile record.");
		strings.put("cardtype", "Card Type");
		// "paymentcard" first gets "Credit Card" here, the same text as "creditcard". Two later
		// puts for the same key replace it, so this value is never what a lookup sees once
		// construction finishes.
		strings.put("creditcard", "Credit Card");
		strings.put("paymentcard", "Credit Card");
		
        // Card lock and release labels. Like every other entry, they are plain key-to-text pairs
        // with no behaviour attached in this class.
        strings.put("lockcard", "Lock Card");
        strings.put("releasecard", "Release Card");
        
        strings.put("emailtitleerorr", "Email address not found");
        strings.put("cardisblock", "Card is block");
        /*Account*/
		strings.put("sendtomail", "SenToMail");
        strings.put("srvchangepassword", "Change Password");
        strings.put("srv3LastEvoucher", "Three last charges");


		// Account labels mirror the card labels above, using "account" in place of "card" in most
		// keys. Each key is still an independent entry, so changing a card text never changes its
		// account counterpart.
		strings.put("manageaccounts", "My Accounts");
		strings.put("addaccount", "Add Account");
		strings.put("deleteaccount", "Delete Account");
		strings.put("editaccount", "Edit Account");
		strings.put("accountname", "Account Name");
		strings.put("accountnumber", "Account Number");
		strings.put("toaccount", "To account");
		strings.put("sourceaccountnumber", "Your Account");
		strings.put("destaccountnumber", "Destination Account");
		strings.put("accountpin", "Enter Ex account's PIN ");
		strings.put("newaccountpin", "Enter account's new PIN ");
		strings.put("newaccountpinagain",
				"Enter account's new PIN Again");
		// Sets "account" to " account" with a leading space, but a later put for the same key
		// stores "Account". Readers therefore get the capitalised text without the space.
		strings.put("account", " account");
		strings.put("accountError",
				"Invalid Account Number!");
		strings.put("saveaccountrequest",
				"Your request to save account");
		strings.put("newaccount", "New Account");

		strings.put("assginaccount",
				" This account can use only from this mobile");
		strings.put("destinationAccountOwner", "Destination account owner");
		strings.put("destinationCardOwner", "Destination Card owner");
		strings.put("accountpassword", "Account Password");
		// Error
		strings.put("accountNotActive", "Account is not active.");
		strings.put("accountNotRegister", "No account record.");
		strings.put("accountMobileNotRegister",
				"No accountMobile record.");
		strings.put("accountServiceNotRegister",
				"No AccountService record.");
		strings.put("accountasignanother",
				"This account assigned to another mobile .");
		strings.put("accountnumberexist",
				"This account number exists.");
		strings.put("accounttitleerorr",
				"Account title/number is empty .");
		strings.put("accountServiceNotActive",
				"Account Service is not active.");
		
		// Overwrites the earlier value for "account", so after construction lookups of this key
		// return "Account".
		strings.put("account", "Account");
		
		// Bill types are keyed "type" followed by a number from 1 to 8. A key built the same way
		// for any other number, such as "type9" or "type0", has no entry, and Hashtable.get
		// returns null for it.
		strings.put("type1", "Water Bill");
		strings.put("type2", "Electricity Bill");
		strings.put("type3", "Gas Bill");
		strings.put("type4", "Land Line Phone Bill");
		strings.put("type5", "Mobile Phone Bill");
		strings.put("type6", "Civil Service Bill");
		strings.put("type7", "Police Bill");
		strings.put("type8", "Other Services Bill");
		strings.put("billhistory", "Bill Transactions");
		strings.put("billcode", "Bill Code");
		strings.put("paymentcode", "Payment Code");
		strings.put("selectbill", "Select Bill");
		strings.put("billresult", "Bill Payment Result");
		strings.put("paymentcodeerror",
				"Bad Payment Code! Please try again.");
		strings.put("deletebill", "Delete Bill Payment");
		strings.put("serviceerror",
				"Sorry, this bill is not valid!");
		// "badbill" holds an empty text. Like the other empty-valued keys here, it makes a lookup
		// return "" instead of null.
		strings.put("badbill", "");
		strings.put("billpaied",
				"The specified transaction is already in progress!");
		strings.put("servicetype", "Bill type");
		strings.put("billrequest", "Your request to pay");
		// The "Pay Bill" text stored for "bill" is replaced by a later put with "Bill". Only that
		// shorter text is returned after construction.
		strings.put("bill", "Pay Bill");
		strings.put("billconfirm", "Bill Confirmation");
		strings.put("billcodeerror", "Bad Bill Code!");

		// Command labels use the "cmd" prefix. "cmdCancel" holds the same text as "cmdBack", yet
		// the two remain separate keys, so changing one text leaves the other as it is.
		strings.put("cmdSend", "Send");
		strings.put("cmdNext", "Next");
		strings.put("cmdMain", "Main");
		strings.put("cmdDelete", "Delete");
		strings.put("cmdDeleteAll", "Delete All");
		strings.put("cmdNo", "No");
		strings.put("cmdBack", "Back");
		strings.put("cmdCancel", "Back");
		strings.put("cmdRetry", "Retry");
		strings.put("cmdSelect", "Select");
		strings.put("cmdTrackRequest", "Track Request");
		strings.put("cmdSave", "Save");
		strings.put("cmdConfirm", "Confirm");
		strings.put("cmdYes", "Yes");
		strings.put("cmdSet", "Set");
		strings.put("cmdExit", "Exit");
		strings.put("cmdCheckVersion", "Check Version");
		strings.put("cmdReSend", "ReSend");
		strings.put("cmdHelp", "Help");
		strings.put("cmdupdatephones",
				"Update Numbers");
		strings.put("cmdOk", "Ok");
		strings.put("cmdanotheraction", "Continue");
		// "comdOk" is a separate key from "cmdOk" even though both store "Ok". A lookup for either
		// spelling finds only its own entry.
		strings.put("comdOk", "Ok");
		strings.put("authenticate", "Login");
		strings.put("setpassword", "Set Password");
		strings.put("newpassword", "New Password");
		strings.put("passwordfail", "Password was Failed!");
		strings.put("retypepassword", "Re-type");
		strings.put("badpassword", "Wrong password!");
		strings.put("passwordsuccess", "Password was set.");
		strings.put("enterpass", "Please enter password");
        strings.put("clearpassword", "Clear Password");
        strings.put("changepassword", "Change Password");
        strings.put("enterpassword", "Password");
        strings.put("retypepasswrong", "Retype password is wrong");
        // The password limits in these texts read 4 minimum and 12 maximum, plus 5 to 12 for the
        // "pass2th" variant. They are messages only; no length is enforced here.
        strings.put("passminlengthwrong", "Minimum password length is 4 character");
        strings.put("passmaxlengthwrong", "Maximum password length is 12 character");
        strings.put("pass2thminlength5charwrong", "password length must be between 5 & 12 digits through using an ATM");

        strings.put("oldpassword", "Old Password");
        strings.put("oldpasswordincorrect", " old password is incorrect ");

		strings.put("startKeyExchange", "Key exchange Started");
		strings.put("KeyExchange", "Key Exchange");
		strings.put("keyExchangeFail", "Key Exchange Failed!");
		// Only "acceptrules" has text. "acceptrules2" through "acceptrules4" are stored as empty
		// strings, so lookups of them return "" rather than null.
		strings.put("acceptrules", "I accept mobile banking contract rules !");
		strings.put("acceptrules2", "");
		strings.put("acceptrules3", "");
		strings.put("acceptrules4", "");
		strings.put("accessbalance", "Accessible Balance");
		strings.put("balance", "Balance");
		strings.put("balanceAccount", "Account Balance");
		strings.put("balanceCard", "Card Balance");
		strings.put("deletebalance", "Delete Balance");
		strings.put("badbalance", "");
		strings.put("balanceR", "Balance (Rials)");
		// The key spelling "balanceWirhRial" is the exact string a lookup must use. Changing the
		// spelling in either place breaks the match, because keys must be equal character for
		// character.
		strings.put("balanceWirhRial", "balance in rial");
		strings.put("balanceresult", "Balance Statement");
		strings.put("accessbalanceWithRial",
				"Accessible Balance in rial");
		strings.put("enterdestcard", "Enter Destination Card ...");
		strings.put("transferfund", "Transfer Fund");
		strings.put("transferfundtocard", "Transfer Fund To Card");
		strings.put("transferfundtoaccount", "Transfer Fund To Account");
		strings.put("selectdestcard", "Select Destination Card");
		strings.put("deletefund", "Delete Transfer Fund");
		strings.put("fromaccount", "from Account");
		strings.put("fundrequest", "Your request to transfer fund");
		// "badfund" holds an empty text, like "badbalance" and "badbill", so a lookup returns ""
		// rather than null.
		strings.put("badfund", "");
		strings.put("transferAmountIsEmpty", "Enter amount for transfer");
		strings.put("transferJustForCard",
				"You cann't transfer money to (from) a payment card");
		strings.put("exceedTransitionLimit",
				"Transaction exceeds withdrawal amount limit.");
		strings.put("exceedTransitionCountLimit",
				"Transaction exceeds withdrawal count limit.");
		strings.put("destinationaccountisempty", "Destination account is empty.");
		strings.put("transferFundFromCard", "Transfer Fund From Card");
		strings.put("transferFundFromAccount", "Transfer Fund From Account");
		strings.put("transferCardIsInvalid",
				"destination card shouldn't be a payment card");

		strings.put("treelasttransaction", "Three last Transaction");
		
		// Charge-purchase labels. "opratorname" is spelled as shown, and lookups need that exact
		// spelling.
		strings.put("opratorname", "Charge Vendor");
		strings.put("chargeamount", "Charge Amount in Rial");
		strings.put("evoucher", "Purchase Charge");
		strings.put("chargeserial", "Charge Serial");
		strings.put("chargepassword", "Charge Password");
		strings.put("chargemethod", "Charge Method");
		strings.put("irancell", "Irancell");
		strings.put("mci", "MCI");
		strings.put("purchase", "Purchase");
		strings.put("purchaseverify", "Purchase Verify");

		strings.put("merchantid", "Merchant ID");
		strings.put("merchantcode", "Merchant Code");
		strings.put("merchantlocation", "Merchant Location");
		strings.put("merchantconfirmation", "Merchant Confirm");
		strings.put("acceptpurchase", "Do you accept purchase ?");
		strings.put("merchantconfirm", "Merchant Confirm");
		strings.put("merchantdeny", "Merchant Deny Purchase");
		strings.put("purchasesuccess", "Success Purchase.");
		
		strings.put("paymentcard", "Payment Card");
		strings.put("payment", "Loan Payment");
		strings.put("paymentverify", "Payment Verify");
		strings.put("paymentid", "Loan Card Number");
		strings.put("payername", "Loan Card\'s Owner Name");
		strings.put("payernameaccount", "Loan Account\'s Owner Name");
		strings.put("paymentorginamount", "Origin amount");
		strings.put("paymentorginamountWithRial",
				"Origin amount in rial");
		strings.put("paymentamount", "Payment amount");
		strings.put("paymentamount2", "Payment amount");
		strings.put("fristpaymentdate", "First payment date");
		strings.put("paymentremainamount", "Payment remain");
		strings.put("paymentremainamountWithRial",
				"Payment remain in rial");
		strings.put("newpaymentcard", "New Payment card");
		strings.put("paymentinfo", "Payment Info");
		strings.put("openingdate", "Opening date");
		strings.put("accountstatus", "Account status");
		strings.put("installmentcard", "Installment Card");
		strings.put("savingcard", "Saving Card");
		strings.put("installmentstatus", "Installment status");

		strings.put("www", "www.orchid.example");
		strings.put("pending",
				"is being processed.");
		// The escaped quotes make the stored text contain literal double-quote characters around
		// the phrase.
		strings.put("motto",
				"Our motto is \"New Approach to Modern Banking\".");
		strings.put("maskanMotto",
				"Our motto is \"New Approach to Modern Banking\".");
		strings.put("version", "Version");
		strings.put("lastversion", "Last Version");
		strings.put("currentversion", "Current Version");
		strings.put("getnewversion", "Get new version");
		strings.put("updated", "Program is updated");
		strings.put("unknownversioncommand", "Unknown result");
		strings.put("minorversionmismatch", "Please update settings .");
		// The pieces joined with + are constant strings, so the compiler stores them as one value.
		// No separator is inserted between the pieces, and the table holds exactly their
		// concatenation.
		strings.put(
				"majorversionmismatch",
				"The version of Mobile Banking you are using is out dated."
						+ "you may get the latest version from bank site.");
		strings.put("getversion", "");
		strings.put(
				"newVersion",
			"A new version of Mobile Banking is available."
			+ "You may get the latest version from bank site");
		strings.put(
				"maskanNewVersion",
			"A new version of Cedar Mobile Banking is available."
			+ "You may get the latest version from bank site");
		strings.put(
				"badVersion",
				"The version of Mobile Banking you are using is out dated."
						+ "you may get the latest version from bank site");
		strings.put("latestVersion",
				"you are using the latest version of Orchid Mobile Banking.");
		strings.put("maskanLatestVersion",
				"you are using the latest version of Cedar Mobile Banking.");
		// Both version texts contain a {0} placeholder. The table returns the pattern untouched,
		// so any substitution of the actual version must happen wherever the text is used.
		strings.put("avalableVersion", "Latest Version: {0}");
		strings.put("currentVersion", "Your Current Version: {0}");
		strings.put("copyRight", "Orchid Mobile Banking© Example Soft Ltd. All rights reserved.");
		strings.put("about", "About");
		strings.put("wait", "Please wait ...");
		strings.put("date", "Date");
		strings.put("time", "Time");
		strings.put("result", "Result");
		strings.put("sure", "Are you sure?");
		strings.put("deleteall", "Delete All");
		strings.put("invalidTrackNumber",
				"Sorry, no request with the given tracking number exists.");
		strings.put("sentsuccessful",
				"Request sent successfully. Please wait to receive response.");
		strings.put("sentunsuccessful", "Request sent unsuccessfully.");
		strings.put("sendingmessage", "Sending Request");
		strings.put("requestSent", "Request has been sent.");
		strings.put("responseerror", "Response message is incorrect");
		// The about texts put "\n\r" between the title and "Version : ". They end right after that
		// label, so the stored text holds no version number itself.
		strings.put(
				"aboutmessage",
				"Orchid Mobile Banking"
						+ "\n\r Version : ");
		strings.put(
				"maskanAboutmessage",
				"Cedar Mobile Banking"
						+ "\n\r Version : ");
		strings.put(
				"ENAboutmessage",
				"Juniper Mobile Banking"
						+ "\n\r Version : ");
		strings.put("withamount", "with amount ");
		strings.put("withamountInRial", "with amount in rial");
		strings.put("amount", "Amount (Rials) ");
		strings.put("enterAmount","Please Enter Amount");
        // These two values are Persian-script text. The source file must be compiled with an
        // encoding that reads them correctly; otherwise the stored strings will not match the
        // intended characters.
        strings.put("persian1", "گوشي با قابليت فارسي");
        strings.put("persian2", "گوشي بدون قابليت فارسي");
		strings.put("amountError", "Please enter amount!");
		strings.put("success", "accomplished successfully.");
		strings.put("fail", "accomplished Unsuccessfully.");
		strings.put("title", "Orchid Mobile Banking");
		strings.put("entitle", "Juniper Mobile Banking");
		strings.put("maskanTitle", "Cedar Mobile Banking");
		strings.put("bankshahrTitle", "Willow Mobile Banking");
		strings.put("rial", "Rial");
		strings.put("senderror", "Error sending Request! Please try again.");
		strings.put("message", "Message");
		strings.put("alert", "Alert");
		strings.put("beforeSendingAlert","During Send Message\nPlease wait!");
		strings.put("tracknumber", "Tracking Number");
		strings.put("error", "Error");
		strings.put("invalidtemplate",
				"Sorry, then given command syntax is wrong.");
		strings.put("mobileNotRegister", "No mobile record.");
		strings.put("mobileNotActive", "Mobile Not Active.");
		strings.put("transactioncode", "Transaction code");
		strings.put("yourrequest", "Your request for ");
		strings.put("from", "from");
		strings.put("otp", "OTP ");
		strings.put("requestwithoutresponse", " Number of request without response  ");
		strings.put("responsenoshow", " received count response don't show.");
		strings.put("accepttransaction", " press ok to continue action. ");

		strings.put("trackingcode", "Tracking Code");
		strings.put("action", "Action");
		strings.put("response", "Response");
		strings.put("showreceiveresponse", "Show response after receive .");
		strings.put("controlyouraccount", "You have count transaction without response. please check your account .");
		strings.put("emailitle", "Title");
		strings.put("emailaddress", "Email address");
		strings.put("emaillist", "Emails' list");
		strings.put("emailnew", "New email");
        // "faxes" is stored here as "Faxes" and put again later as "faxes". The lower-case text is
        // what remains after construction.
        strings.put("faxes", "Faxes");
        strings.put("faxnumber", "Fax number");
        strings.put("faxlist", "Faxes' list");
        strings.put("faxnew", "New fax");
        strings.put("faxtitle", "Fax Title");
        strings.put("waitforresponse", "Wait for response ...");
		strings.put("emailnotsend", "Email not send.");
		strings.put("merchantnotregister", "Merchant not register");
		strings.put("serviceauthority", "Inorder to use this service you must register first");
        strings.put("useWinMob", "Do you use Windows Mobile in your Phone?");
		strings.put("balancehistory", "Balance Transactions");
		strings.put("clearhistory", "Clear History");
		strings.put("history", "Transaction History");
		strings.put("showallhistory", "Show all history");
        strings.put("show3LastEvoucher", "Show 3 last E-Voucher");
		strings.put("logsdisplay", "Logs Display" );
		strings.put("exit", "Exit");
		strings.put("otherservices", "Other services");
		strings.put("cardsetting", "Cards");
        strings.put("logs", "Histories");
        strings.put("paymentnumberstitle", "Mobile payment numbers");
        strings.put("paymentnumbersselect", "Select mobile payment number");
        strings.put("updatephones", "Update Numbers");
        strings.put("updatephonessuccess", "SMS center phone numbers update.");
		strings.put("usersetting", "User Setting");
		strings.put("banknumbers", "Bank Numbers");
		strings.put("applychanges","To apply changes program must restart");
        strings.put("english","English");
        strings.put("setting", "Settings");
        strings.put("language", "Select Language");
        strings.put("cmdUpdateConfigs", "Update Configs");
        strings.put("emails", "Emails");
        strings.put("faxes", "faxes");
        strings.put("emailtitleempty","Email Title Or Email Is Empty\n Note :Your Emails Should Consist of @ ");
        strings.put("faxtitleempty","Fax Title Or Fax Number Is Empty");
        strings.put("emailexist","Email Is Exist"); 
        strings.put("faxexist","Fax Is Exist"); 
		// Session.getBankName() is called once, while the table is being built. Its result is used
		// directly, so a null return would make toUpperCase throw NullPointerException and abort
		// the constructor.
		String mobType = Session.getBankName();
		// The ticker text is computed at construction time. For example, a bank name "abc" gives
		// "ABC MOBILE PAYMENT". A later change in the bank name does not alter this entry.
		// toUpperCase() with no argument uses the default locale's case rules.
		strings.put("tiker",
				mobType.toUpperCase() + " MOBILE PAYMENT");
		strings.put("deletesourceemail", "Delete Email");
		strings.put("deletesourcefax", "Delete Fax");
		strings.put("deletesourcemerchant", "Delete Merchant");
		strings.put("phoneModel", "Phone Model");
		strings.put("otherPhoneModel", "Other Phone Model");
		strings.put("fontSize", "Change Font Size ");
		strings.put("Small", "Small");
		strings.put("Medium", "Medium");
		strings.put("Larg", "Larg");
		strings.put("FontSizeIsOk", "Do you see This Text in Suitable Size");
		strings.put("chgOldPass", "previous password");
		strings.put("chgNewPass", "New password");
		strings.put("chgReNewPass", "Re-Type New password");
		strings.put("chgAccNewPass", "New Account password");
		strings.put("chgAccReNewPass", "Re-Type New Account password");
		strings.put("with", " in ");
		// Response codes are stored as String keys, so lookups must use the exact text. "00" and
		// "0" are different keys, and an Integer key would never equal any of them. A code with no
		// entry here, such as one not listed, returns null from Hashtable.get.
		strings.put("00", "Transaction is approved.");
		strings.put("100", "Transaction declined or can not be completed.");
		strings.put("14", "Card number is not valid.");
		strings.put("15", "Card issuer is not known.");
		strings.put("33", "Card is expired.");
		strings.put("36", "Card is restricted.");
		strings.put("38", "Allowable PIN tries exceeded.");
		strings.put("41", "Card has been reported lost.");
		strings.put("43", "Card has been reported stolen.");
		strings.put("92", "Issuer bank is not known.");
		strings.put("51", "No sufficient funds.");
		strings.put("79", "No account is defined.");
		strings.put("55", "Incorrect PIN.");
		strings.put("transferto","Transfer to");
		strings.put("buy","Buy");
		strings.put("deposit","Deposit");
		strings.put("removal","Removal");
		strings.put("withdrawal","Withdrawal");
		// Replaces the "Pay Bill" text put earlier for "bill". From here on, lookups return
		// "Bill".
		strings.put("bill","Bill");
		strings.put("billFromAccount","Bill From Account");
		strings.put("billFromCard","Bill From Card");
		// Replaces the earlier "sendtomail" value, so this is the text that readers of the table
		// receive.
		strings.put("sendtomail", "Send Transactions to email");
		strings.put("merchantnew", "New merchant");
		strings.put("merchanttitle", "Merchant Terminal Code");
		strings.put("merchants", "Merchant list");
		strings.put("mrchandtitleempty", "Merchant Title Is Empty");
		strings.put("merchantisdouble", "Merchant Is Already Defined");
		strings.put("changesendtype", "Change send type");
		strings.put("changesendtype_sendtype", "Send type");
        strings.put("transfersatna", "Transfer amount to acchequeseriescount(Satna)");
        strings.put("transferpaia", "Transfer amount to account(Paia)");
        strings.put("chequebookcount", " Cheque book count");
        strings.put("chequebooktype", "Cheque book type");
        strings.put("chequebranch", "Cheque branch code");
        strings.put("chequeSeries", "Cheque series");
        strings.put("chequeSerial", "Cheque serial");
        strings.put("cmdchequestatus", "Cheque status");
        strings.put("cmdchequeissuereport", "Cheque issuance report");
        strings.put("cmdchequeblock", "Cheque block");
        strings.put("cmdchequeissuerequest", "Cheque issuance request");
        strings.put("cmdchequeconfirmamount", "Cheque amount confirm");
        strings.put("chequeoperations", "Cheque operations");
        strings.put("subsidies", "Subsidies Report");
        strings.put("shaba", "Get IBAN");
        strings.put("accountblock", "Block account");
        strings.put("accountrelease", "Release account");
        strings.put("chargerfid", "Charge RFID");
        strings.put("rfidserial", "RFID Card Serial");
        strings.put("completerfidserial", "RFID Card Serial");
        strings.put("Paytollbalance", "Pay toll balance");
        strings.put("PaytollEVoucher", "Pay toll E-Voucher");
        strings.put("otherRFIDPrices", "Other amounts");
        strings.put("Paytollchargeamount", "Charge Amounts");
        strings.put("paytollserial", "Pay toll serial");
        strings.put("paytollservice", "Pay toll service");
        strings.put("shebadestination", "IBAN Destination Account");
        strings.put("shebadestinationlbl", "IBAN Destination Account");
        strings.put("IBAN", "Sheba Code");
        strings.put("chequeStatus", "Cheque Status");
        strings.put("other", "other");
        strings.put("balancerfid", "RFID Balance");
        // "requestedevoucherrfid" and "completedevoucherrfid" are given "1" and "2" here, then put
        // again a few entries later with longer labels. Only the later labels remain.
        strings.put("requestedevoucherrfid", "1");
        strings.put("completedevoucherrfid", "2");
        // "evoucherrfidbalance" gets "RFID Balance" here and is overwritten below with a text that
        // starts with a space.
        strings.put("evoucherrfidbalance", "RFID Balance");
        strings.put("zaman", "Date");
        // Third put for "paymentcard", with the same text as the previous one. The final value is
        // unchanged by it.
        strings.put("paymentcard", "Payment Card");
        strings.put("paymentaccount", "Payment Account");
        strings.put("choosepaymenttype", "Choose Payment Type");
        // Overwrites the "1" and "2" values stored a few entries up, so these two keys end with
        // these labels.
        strings.put("requestedevoucherrfid", "Requested Evoucher RFID");
        strings.put("completedevoucherrfid", "Completed Evoucher RFID");
        strings.put("evoucherrfidbalance", " Evoucher RFID Balance");
        // Replaces the "RFID Card Serial" text stored earlier for "rfidserial" with "Electronic
        // Serial".
        strings.put("rfidserial", "Electronic Serial");
        strings.put("amountsinrial", "Amounts in rials");
        strings.put("actiontype", "Service Type");
        strings.put("newpaymentaccount", "New Payment Account");
        strings.put("assginpaymentaccount",
                "Do You Want Save Payment Account List?");
        strings.put("paymentaccountid", "Loan Account Number");
        // The RFID amount and serial rules here (minimum 30000, multiples of 10000, 13 digits)
        // appear only as message text. No amount or serial is checked in this class.
        strings.put("RFID_Error_OtherAmount30000", "Minimum charge amount must be 30000 rials");
        strings.put("RFID_Error_OtherAmount10000", "Charge amount must be multiple by 10000");
        strings.put("RFID_Error_13digits", "RFID serial card must be 13 digits");
        strings.put("lastevouchertransaction", "Last 3 Evoucher Transaction");
        strings.put("entermobilenumber", "Mobile Number");
        strings.put("enteractivationcode", "Activation Code");
        strings.put("ActivationKeyExchange", "Activation Key Exchange");
        strings.put("ActivationKeySent", "Activation Key Sent to your Inbox Successfully");
        strings.put("ActivationKeyExchangeStarted", "Activation Key Exchange Started");
        strings.put("SwitchExit", "In order to continue the operations please run the application again");
        // "mobilelengthwrong" is put twice. The later put replaces this text with "Number must be
        // 12 digits".
        strings.put("mobilelengthwrong", "Mobile Number length must be 12 digits");
        strings.put("pinlengthwrong", "Activation Key length is short");
        strings.put("wrongmobileentry", "Mobile Number is wrong");
        strings.put("activationkeyisinvalid", "Activation Key is invalid");
        strings.put("nationalCodelengthwrong", "National Code must be 10 digits");
        strings.put("enternationalcode", "Enter National Code");
        strings.put("SerialWrongCheckDigit", "RFID Serial Card is Wrong");
        strings.put("accountpassmaxlengthwrong", "Pin is atleast 6 digits and must be gotten from your Bank Branch");
        strings.put("leavescount", "Leaves Count");
        strings.put("10counts", "10 Leaves");
        strings.put("25counts", "25 Leaves");
        strings.put("50counts", "50 Leaves");
        strings.put("wrongshebacode", "Please Enter Sheba Code correctly");
        strings.put("noreportfound", "No Report Found");
        strings.put("oldstatus", "Old Status");
        strings.put("newstatus", "New Status");
        strings.put("datechangestatus", "Date of status changed");
        strings.put("ritel", "Rightel");
        // Two-letter keys map to cheque status words. A lookup must use the exact upper-case code,
        // since "cl" would not match "CL".
        strings.put("CL", "Expired");
        strings.put("RT", "Returned");
        strings.put("PS", "Passed");
        strings.put("NP", "Not Proccessed");
        strings.put("DB", "blocked");
        strings.put("TB", "Temporarily blocked");
        strings.put("PR", "Incompeletely Returned");
        strings.put("wrongshebacodelength", "Sheba Code Length must be 24 digits");
        strings.put("directtopup", "TopUp");
        strings.put("directtopuptype", "Direct TopUp Type");
        strings.put("sendtome", "Charge My Number");
        strings.put("sendtoothers", "Charge other Number");
        strings.put("98error", "Enter number with 98");
        strings.put("mobilelengthwrong", "Number must be 12 digits");
        strings.put("mobilenumber", "Mobile Number");
        // The top-up range of 10000 to 200000 rials is stated only in these texts and is not
        // enforced here.
        strings.put("topupminamount", "Amount must be minimum of 10000 rials");
        strings.put("topupmaxamount", "Amount must be maximum of 200000 rials");
        strings.put("treelasttransactionforKeshavarzi", "Statement");
        strings.put("ChequeSerialIsEmpty", "Cheque serial is empty");
        strings.put("ChequeSeriesIsEmpty", "Cheque series is empty");
        strings.put("invalidmerchant", "Invalid merchant");
        strings.put("tenlasttransaction", "Ten last Transaction");
        // This key contains a space. "Journal Number" is therefore a different key from any
        // spelling without the space.
        strings.put("Journal Number", "Journal Number");
        // "billcardhelp" is a separate, lower-case key from "billCardhelp" put near the top,
        // although both hold the same text. A lookup for either spelling finds only its own entry.
        strings.put("billcardhelp", "Follow these steps to Bill from your card:");
        // Forms that localize an empty key get an empty text rather than null.
        strings.put("", "");
	}


	/**
	 * Returns the field itself, not a copy. A caller that puts into or removes from the result
	 * changes the table that every later lookup through this object sees. Because the method is
	 * final, no subclass can swap in another table.
	 */
	public final Hashtable getStrings() {
		return strings;
	}

	/**
	 * Delegates to getStrings, so both accessors always return the same Hashtable instance, and
	 * changes made through one are visible through the other.
	 */
	public final Hashtable getTable() { return getStrings(); }



}
