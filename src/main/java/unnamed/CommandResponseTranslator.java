/*
 * Turns a server reply into labeled rows on an ActionKind by calling add(label, value), with most
 * labels and many values taken from localize. The constructors store the reply as the view's
 * request, plus an optional TransactionRecord, and writeParams passes that record to translate.
 * translate first checks the reply's messageType. For type 10 it dispatches on the reply's type
 * code and reads the details string through getDetailParts or by splitting on '~' and the
 * configured separator. Any other message type becomes a single row holding one message. Several
 * branches also read session state (Session.getType, Session.getBalance) and Settings.current(),
 * so the same reply can produce different rows depending on the session.
 */
package unnamed;

public final class CommandResponseTranslator extends RequestView {
    /**
     * Set only by reply types 111 and 118, from the first detail part after convertText. Because
     * it is a field, it keeps the last payer name translated by this instance.
     */
    private String payerName;
    private TransactionRecord record;
    /**
     * Built once with the AppResources locale id and font 1. translate uses it only when getKey()
     * equals the configured payer key, to format the payer name with the flag true.
     */
    private BidiTextFormatter nameFormatter = new BidiTextFormatter(AppResources.localeId,
	    AppResources.getFont(1));

    /**
     * Sets no reply here, so translate can run only after a request has been set, because getReply
     * reads getRequest.
     */
    public CommandResponseTranslator(final String lb) {
	super(lb);
    }

    /**
     * Leaves record null, so writeParams translates without a record and the card-only branches of
     * reply types 97/104 and 106 are not taken.
     */
    public CommandResponseTranslator(final ResponseMessage resMsg, final String lb) {
	super(lb);
	setRequest(resMsg);
    }

    /**
     * record is the request the reply answers; writeParams translates the reply for it.
     */
    public CommandResponseTranslator(final ResponseMessage resMsg, final String lb, final TransactionRecord record) {
	this(resMsg, lb);
	this.record = record;
    }

    /**
     * Passes the record from the three-argument constructor, which may be null; translate checks
     * for null before calling isCard.
     */
    public final void writeParams(final ActionKind rows) {
	translate(rows, record);
    }

    /**
     * Returns null when no request is set; otherwise it casts, so a request that is not a
     * ResponseMessage throws ClassCastException.
     */
    private ResponseMessage getReply() {
	if (getRequest() == null) {
	    return null;
	}
	return (ResponseMessage) getRequest();
    }

    /**
     * Translates a transaction type code ("1" or "0") to its localized label.
     * 
     * @param transactionType
     */
    private String translateTransactionType(final String transactionType) {
	// The code is trimmed before comparing, so " 1" still maps to the removal label; any code
	// other than "1" or "0" yields an empty value.
	String out = "";

	if (transactionType.trim().equals("1")) {
	    out = localize("removal");
	} else if (transactionType.trim().equals("0")) {
	    out = localize("deposit");
	}

	return out;
    }

    /**
     * Joins DateUtils.getDate and DateUtils.getTime of the same input with one space. Callers pass
     * "20" prefixed to a reply field. If either call throws, the error is printed and an empty
     * string is returned, so the row shows a blank time instead of stopping translate.
     */
    private static String toDateTime(final String date) {
	String emptyString = "";

	String longDate = emptyString;
	String longTime = emptyString;
	String fullDateTime = emptyString;

	try {
	    longDate = DateUtils.getDate(date);
	    longTime = DateUtils.getTime(date);

	    StringBuffer sb = new StringBuffer();
	    sb.append(longDate);
	    sb.append(" ");
	    sb.append(longTime);
	    fullDateTime = sb.toString();
	} catch (final Exception ex) {
	    System.out.println("ERROR In getDateTime() of CommandResponceTranslator");
	}
	return fullDateTime;
    }

    /**
     * Each recognized status code is its own localization key. Unlike the transaction type, the
     * status is not trimmed, so padded or lowercase codes, like any unlisted code, yield an empty
     * string.
     */
    private String translateStatus(final String status) {
	String translatedStatus = "";
	if (status.equals("CL")) {
	    translatedStatus = localize("CL");
	} else if (status.equals("RT")) {
	    translatedStatus = localize("RT");
	} else if (status.equals("PS")) {
	    translatedStatus = localize("PS");
	} else if (status.equals("NP")) {
	    translatedStatus = localize("NP");
	} else if (status.equals("DB")) {
	    translatedStatus = localize("DB");
	} else if (status.equals("TB")) {
	    translatedStatus = localize("TB");
	} else if (status.equals("PR")) {
	    translatedStatus = localize("PR");
	}
	return translatedStatus;
    }

    /**
     * Rows are appended in the order of the add calls below, so reordering calls changes the
     * displayed order. Only message is ever passed to ai; the other locals are assembled per
     * branch.
     */
    public final void translate(final ActionKind ai, final TransactionRecord transactionRecord) {
	String message = "";
	String detail = "";
	String date = "";
	String title = "";

	// message type 10 is a positive reply
	if (getReply().messageType == 10) {
	    String balNumeric;
	    String[] details;
	    String replyDetails;
	    // Reply types not listed here fall to default and add no row at all.
	    switch (getReply().type) {
		case 9:
		    ai.add("", localize("ActivationKeySent"));
		    break;

		case 90:
		    // The tracking code is the first detail part. It is shown only for card sessions, but
		    // the success row is added for every session type.
		    details = getReply().getDetailParts();
		    final String trackingCode = details[0];
		    ai.add(localize("result"), localize("success"));
		    if (Session.getType().equals(Settings.current().cardType)) {
			ai.add(localize("trackingcode"), trackingCode);
		    }
		    break;

		case 91:
		    detail = "";
		    // One entry or none shows no-report rows. Otherwise every entry but the last is an
		    // action/amount/date group, and the last entry is the balance. For example
		    // "A|500|d1~B|200|d2~900" with separator "|" gives two groups of three rows and then a
		    // balance row. No trailing result row is added in that case.
		    if ((details = Session.split(getReply().details, '~')).length <= 1) {
			ai.add(localize("response"), localize("noreportfound"));
			ai.add(localize("result"), localize("success"));
		    } else {
			for (int i = 0; i < details.length; i++) {
			    final String entry = details[i];
			    if (i != details.length - 1) {
				// Each non-final entry must split into at least three fields, or the indexed reads
				// throw ArrayIndexOutOfBoundsException.
				final String[] fields = Session.split(entry, Settings.current().separator);
				final String action = fields[0];
				final String transaction = fields[1];
				date = fields[2];
				detail = detail + "\n\r";
				detail = detail + fields[0];
				detail = detail + "\n\r";
				balNumeric = AmountFormatter.formatAmount(transaction);
				detail = detail + balNumeric;
				date = AmountFormatter.formatDateText(date);
				detail = detail + "\n\r";
				detail = detail + date;
				ai.add(localize("action"), action);
				// The amount row shows the raw field, while the formatted value only goes into
				// detail; the balance row below is formatted.
				ai.add(localize("amount"), transaction);
				ai.add(localize("date"), date);
			    } else {
				balNumeric = AmountFormatter.formatAmount(entry);
				ai.add(localize("balance"), balNumeric);
				detail = detail + "\n\r";
				detail = detail + localize("balance") + " : " + entry;

			    }
			}
		    }
		    break;

		case 92:
		    // Reads up to three status changes as triples of old status, new status and date. Each
		    // further triple needs the part count to exceed 5 or 8. For example, 6 parts give two
		    // triples, and 8 parts still give two. Fewer than 3 parts add only the success row.
		    if ((details = Session.split(getReply().details, '~')).length > 2) {
			ai.add(localize("oldstatus"), translateStatus(details[0]));
			ai.add(localize("newstatus"), translateStatus(details[1]));
			ai.add(localize("datechangestatus"), details[2]);
			if (details.length > 5) {
			    ai.add(localize("oldstatus"), translateStatus(details[3]));
			    ai.add(localize("newstatus"), translateStatus(details[4]));
			    ai.add(localize("datechangestatus"), details[5]);
			    if (details.length > 8) {
				ai.add(localize("oldstatus"), translateStatus(details[6]));
				ai.add(localize("newstatus"), translateStatus(details[7]));
				ai.add(localize("datechangestatus"), details[8]);
			    }

			}
		    }
		    ai.add(localize("result"), localize("success"));
		    break;

		// Adds only the success result row; the reply details go into detail but not into a row.
		case 93:
		case 113:
		    title = localize("success");
		    detail = title + "\n\r";
		    detail = detail + getReply().details.trim();
		    ai.add(localize("result"), localize("success"));
		    break;

		case 94:
		case 95:
		case 96:
		case 114:
		    title = localize("success");
		    detail = title + "\n\r";
		    detail = detail + getReply().details.trim();
		    ai.add(localize("result"), localize("success"));
		    break;

		case 97:
		case 104:
		    detail = "";
		    // One entry or none means no report. The break here skips the trailing "result" row,
		    // which the no-report branch adds itself.
		    if ((details = Session.split(getReply().details, '~')).length <= 1) {
			ai.add(localize("response"), localize("noreportfound"));
			ai.add(localize("result"), localize("success"));
			break;
		    }
		    // The per-entry breakdown runs only when the session type is neither card nor account.
		    // Card and account sessions instead read fixed triples in the else-if below.
		    if (!Session.getType().equals(Settings.current().cardType)
			    && !Session.getType().equals(Settings.current().accountType)) {
			// With a card record, entries are read like reply type 91: the last entry is the
			// balance and the others are action/amount/date groups, each followed by a divider
			// row.
			if (transactionRecord != null && transactionRecord.isCard()) {
			    String cardDetail = "";
			    String[] cardDetails;
			    if ((cardDetails = Session.split(getReply().details, '~')).length <= 1) {
				ai.add(localize("response"), localize("noreportfound"));
				ai.add(localize("result"), localize("success"));
			    } else {
				for (int i = 0; i < cardDetails.length; i++) {
				    final String entry = cardDetails[i];
				    if (i != cardDetails.length - 1) {
					final String[] fields = Session.split(entry, Settings.current().separator);
					final String action = fields[0];
					final String transaction = fields[1];
					cardDetail = cardDetail + "\n\r";
					cardDetail = cardDetail + fields[0];
					cardDetail = cardDetail + "\n\r" + AmountFormatter.formatAmount(transaction);
					date = AmountFormatter.formatDateText(fields[2]);
					cardDetail = cardDetail + "\n\r" + date;
					ai.add(localize("action"), action);
					ai.add(localize("amount"), transaction);
					ai.add(localize("date"), date);
					ai.add("___________________", "");
					cardDetail = cardDetail + "\n\r";
				    } else {
					ai.add(localize("balance"), AmountFormatter.formatAmount(entry));
					cardDetail = cardDetail + "\n\r";
					cardDetail = cardDetail + localize("balance") + " : " + entry;
				    }
				}
			    }
			} else {
			    // keeps the last recognized label for unknown action types
			    String action = "";
			    // An entry whose separator sits after index 0 is a transaction. Any other entry,
			    // including one that starts with the separator, is shown as a balance row, so the
			    // balance need not be the last entry here.
			    for (int i = 0; i < details.length; i++) {
				final String entry = details[i];
				if (entry.indexOf(Settings.current().separator) > 0) {
				    final String[] fields = Session.split(entry, Settings.current().separator);
				    final String actionType = fields[0];
				    final String transaction = fields[1];
				    date = fields[2];
				    detail = detail + "\n\r";
				    // Action codes are compared with the configured bill, buy, deposit, transfer
				    // and withdrawal codes. The first match decides the label.
				    if (actionType.equals(Settings.current().billType)) {
					detail = detail + localize("bill");
					action = localize("bill");
				    } else if (actionType.equals(Settings.current().buyType)) {
					detail = detail + localize("buy");
					action = localize("buy");
				    } else if (actionType.equals(Settings.current().depositType)) {
					detail = detail + localize("deposit");
					action = localize("deposit");
				    } else if (actionType.equals(Settings.current().transferType)) {
					detail = detail + localize("transferto");
					action = localize("transferto");
				    } else if (actionType.equals(Settings.current().withdrawalType)) {
					detail = detail + localize("withdrawal");
					action = localize("withdrawal");
				    }
				    detail = detail + "\n\r";
				    balNumeric = AmountFormatter.formatAmount(transaction);
				    detail = detail + balNumeric;
				    date = AmountFormatter.formatDateText(date);
				    // Keeps the formatted date from index 5 on. A formatted date shorter than five
				    // characters throws StringIndexOutOfBoundsException.
				    date = date.substring(5);
				    detail = detail + "\n\r";

				    detail = detail + date;
				    ai.add(localize("action"), action);
				    ai.add(localize("amount"), transaction);
				    ai.add(localize("date"), date);
				    ai.add("___________________", "");
				} else {
				    ai.add(localize("balance"), AmountFormatter.formatAmount(entry));
				    detail = detail + "\n\r";
				    detail = detail + localize("balance") + " : " + entry;

				}
			    }
			}
		    } else if (details.length > 2) {
			ai.add(localize("action"), translateTransactionType(details[0]));
			ai.add(localize("amount"), AmountFormatter.formatAmount(details[1]));
			ai.add(localize("zaman"), toDateTime("20" + details[2]));

			if (details.length > 5) {
			    ai.add(localize("action"), translateTransactionType(details[3]));
			    ai.add(localize("amount"), AmountFormatter.formatAmount(details[4]));
			    ai.add(localize("zaman"), toDateTime("20" + details[5]));

			    if (details.length > 8) {
				ai.add(localize("action"), translateTransactionType(details[6]));
				ai.add(localize("amount"), AmountFormatter.formatAmount(details[7]));
				ai.add(localize("zaman"), toDateTime("20" + details[8]));
			    }
			}

		    }
		    // Reached by every path of this case except the early no-report break.
		    ai.add(localize("result"), localize("success"));
		    break;

		case 98:
		    // The first 13 characters of the trimmed details go under the IBAN label, and the
		    // remainder goes in an unlabeled row. Details shorter than 13 characters throw
		    // StringIndexOutOfBoundsException.
		    final String accountInfo = getReply().details.trim();
		    detail = accountInfo.substring(0, 13);
		    final String openingDate = accountInfo.substring(13, accountInfo.length());
		    title = detail + " " + openingDate;
		    ai.add(localize("IBAN"), detail);
		    ai.add("", openingDate);
		    ai.add(localize("result"), localize("success"));
		    break;

		case 99:
		    detail = "";
		    details = getReply().getDetailParts();

		    // Each detail part is a comma list of up to five fields: serial, password, amount,
		    // tracking code and time. Missing trailing fields only skip their rows, and every part
		    // ends with a divider row.
		    for (int i = 0; i < details.length; i++) {
			final String[] detailsChargeBill = Session.split(details[i], ',');
			if (detailsChargeBill.length > 0) {
			    detail = detailsChargeBill[0];
			    ai.add(localize("chargeserial"), detail);
			}

			if (detailsChargeBill.length > 1) {
			    detail = detailsChargeBill[1];
			    ai.add(localize("chargepassword"), detail);
			}

			if (detailsChargeBill.length > 2) {
			    detail = detailsChargeBill[2];
			    // The amount is parsed as an int and multiplied by 1000 before formatting, so "5"
			    // is formatted as "5000". Non-numeric text throws NumberFormatException, and
			    // values above about two million overflow int.
			    final int value = Integer.valueOf(detail).intValue();
			    ai.add(localize("chargeamount"), AmountFormatter.formatAmount(String.valueOf(1000 * value)));
			}

			if (detailsChargeBill.length > 3) {
			    detail = detailsChargeBill[3];
			    ai.add(localize("trackingcode"), detail);
			}

			if (detailsChargeBill.length > 4) {
			    detail = detailsChargeBill[4];
			    ai.add(localize("zaman"), toDateTime("20" + detail));
			}

			ai.add("___________________", "");
		    }
		    ai.add(localize("result"), localize("success"));
		    break;

		case 100:
		    ai.add("", localize("success"));
		    break;

		case 101:
		    // A blank formatted amount is shown as "0" instead of an empty value.
		    String formatedAmount = AmountFormatter.formatAmount(getReply().details.trim());
		    if (formatedAmount.trim().equals("")) {
			formatedAmount = "0";
		    }
		    ai.add(localize("accessbalanceWithRial"), formatedAmount);
		    ai.add(localize("result"), localize("success"));
		    break;

		case 102:
		    localize("transactioncode");
		    // indexOf greater than 0 requires a '~' after the first character. Then the first two
		    // parts become the transaction code and journal number. Details that start with '~' or
		    // lack one are shown whole as the transaction code.
		    if ((replyDetails = getReply().details).indexOf("~") > 0) {
			final String transactionCode = Session.split(replyDetails, '~')[0];
			final String journalNumber = Session.split(replyDetails, '~')[1];
			ai.add(localize("transactioncode"), transactionCode);
			ai.add("Journal Number", journalNumber);
		    } else {
			ai.add(localize("transactioncode"), replyDetails);
		    }
		    ai.add(localize("result"), localize("success"));
		    break;

		case 103:
		    // Same layout and rules as reply type 102.
		    if ((replyDetails = getReply().details).indexOf("~") > 0) {
			final String transactionCode = Session.split(replyDetails, '~')[0];
			final String journalNumber = Session.split(replyDetails, '~')[1];
			ai.add(localize("transactioncode"), transactionCode);
			ai.add("Journal Number", journalNumber);
		    } else {
			ai.add(localize("transactioncode"), replyDetails);
		    }
		    ai.add(localize("result"), localize("success"));
		    break;

		case 105:
		    ai.add("", localize("success"));
		    break;

                case 106:
                    // The converted name is used whole for rfid and account sessions. For card
                    // sessions, only the text before the first '~' is kept, and the label depends
                    // on whether the record is a card. Other session types add no row, and this
                    // case never adds a result row.
                    String destinationCardOwnerName = convertText(getReply().details.trim());
                    System.out.println("\n 1 "+destinationCardOwnerName);
                    System.out.println("\n 2 "+localize("destinationCardOwner"));

                    if (Session.getType().equals(Settings.current().rfidType)
                            || Session.getType().equals(Settings.current().accountType)) {
                        ai.add(localize("destinationAccountOwner"), destinationCardOwnerName);

                    } else if (Session.getType().equals(Settings.current().cardType)) {
                        final String nameParts[] = Session.split(destinationCardOwnerName, '~');

                        if (nameParts.length > 1) {
                            destinationCardOwnerName = nameParts[0];
                        }

                        if (transactionRecord != null && transactionRecord.isCard()) {
                            ai.add(localize("destinationCardOwner"), destinationCardOwnerName);
                        } else {
                            ai.add(localize("destinationAccountOwner"), destinationCardOwnerName);
                        }
                    }
		    break;

		case 107:
		    ai.add(" ", localize("success"));
		    break;

		case 108:
		    ai.add(" ", localize("success") + "\n\r" + localize("applychanges"));
		    break;

		case 109:
		    // Merchant code and location come from the first two detail parts, and each row is
		    // skipped when its part is missing.
		    details = getReply().getDetailParts();
		    title = localize("success");
		    detail = title + "\n\r";
		    if (details.length > 0) {
			detail = details[0];
			ai.add(localize("merchantcode"), detail);
		    }

		    if (details.length > 1) {
			detail = details[1];
			ai.add(localize("merchantlocation"), detail);
		    }
		    ai.add(localize("result"), localize("success"));
		    break;

		case 110:
		    title = localize("success");
		    detail = title + "\n\r";
		    detail = detail + getReply().details.trim();
		    ai.add(localize("result"), localize("success"));
		    break;

		case 111:
		    // Needs at least five detail parts, since parts 0, 1, 3 and 4 are read. Part 2 is not
		    // shown here, and no result row is added.
		    details = getReply().getDetailParts();
		    for (int i = 0; i < details.length; i++) {
			System.out.println("\n" + i + details[i]);
		    }
		    payerName = convertText(details[0]);
		    if (getKey().equals(Settings.current().payerKey)) {
			payerName = nameFormatter.format(payerName, true);
		    }
		    ai.add(localize("payername"), payerName);
		    ai.add(localize("paymentorginamountWithRial"), AmountFormatter.formatAmount(details[1]));
		    ai.add(localize("paymentremainamountWithRial"), AmountFormatter.formatAmount(details[4]));
		    ai.add(localize("fristpaymentdate"), DateUtils.formatDate(details[3]));
		    title = localize("success");
		    detail = title + "\n\r";
		    detail = detail + getReply().details.trim();
		    break;

		case 112:
		    title = localize("success");
		    detail = title + "\n\r";
		    detail = detail + getReply().details.trim();
		    ai.add(localize("trackingcode"), getReply().details.trim());
		    ai.add(localize("result"), localize("success"));
		    break;

		case 115:

		    String msgText = "\n\r";

		    msgText = msgText + "please wait for purchase confirm";
		    title = "\n\r";
		    detail = msgText + title;
		    ai.add(localize("result"), localize("success"));
		    break;

		case 116:

		    msgText = "\n\r" + localize("acceptpurchase");
		    title = "\n\r";
		    detail = msgText + title;
		    ai.add("", localize("acceptpurchase"));
		    break;

		case 118:
		    // Needs at least five parts. A blank part 4 selects the account-inquiry rows.
		    // Otherwise the credit rows use part 4 as the remaining amount and part 2 as the
		    // payment amount.
		    details = getReply().getDetailParts();
		    payerName = convertText(details[0]);
		    if (getKey().equals(Settings.current().payerKey)) {
			payerName = nameFormatter.format(payerName, true);
		    }
		    for (int i = 0; i < details.length; i++) {
			System.out.println("\n" + i + details[i]);
		    }

		    // Account Inquiry
		    if (details[4].trim().equals("")) {
			ai.add(localize("payername"), payerName);
			ai.add(localize("amount"), AmountFormatter.formatAmount(details[1]));
			ai.add(localize("accountstatus"), details[2]);
			ai.add(localize("openingdate"), DateUtils.formatDate(details[3]));
		    }
		    // Credit Inquiry
		    else {
			ai.add(localize("payername"), payerName);
			ai.add(localize("paymentorginamountWithRial"), AmountFormatter.formatAmount(details[1]));
			ai.add(localize("paymentremainamountWithRial"), AmountFormatter.formatAmount(details[4]));
			ai.add(localize("fristpaymentdate"), DateUtils.formatDate(details[3]));
			ai.add(localize("paymentamount2"), AmountFormatter.formatAmount(details[2]));
		    }
		    ai.add(localize("result"), localize("success"));

		    break;

		case 119:
		    msgText = localize("success");
		    title = "\n\r";
		    detail = msgText + title;
		    detail = detail + getReply().details.trim();
		    ai.add(localize("result"), localize("success"));
		    break;

		case 120:
		    msgText = localize("success");
		    title = "\n\r";
		    detail = msgText + title;
		    detail = detail + getReply().details.trim();
		    ai.add(localize("result"), localize("success"));
		    break;

		case 121:

		    details = getReply().getDetailParts();
		    // With fewer than three parts, no row is added, not even the result row.
		    if (details.length >= 3) {
			final String chargeStatus = details[2];
			ai.add(localize("chargeserial"), details[0]);
			ai.add(localize("chargepassword"), details[1]);
			if (Settings.current().operationType.equals(Settings.current().cardType)) {
			    // The charge method row appears only for card operations, when the session
			    // balance reaches chargeMinBalance and the reply has a fourth part.
			    if (Session.getBalance() >= Settings.current().chargeMinBalance && details.length > 3) {
				// replaceMarker receives the fourth part together with the password part.
				ai.add(localize("chargemethod"), replaceMarker(details[3], details[1]));
			    }

			}

			ai.add(localize("trackingcode"), chargeStatus);
			ai.add(localize("result"), localize("success"));


		    }

		    break;

		case 122:
		    // When the session balance reaches journalMinBalance and the operation type is rfid,
		    // up to four parts are listed in order: journal number, amount, service type,
		    // transaction code. Otherwise the rows follow the reply type 102 layout.
		    if ((replyDetails = getReply().details).indexOf("~") > 0) {
			final String transactionCode = Session.split(replyDetails, '~')[0];
			if (Session.getBalance() >= Settings.current().journalMinBalance
				&& Settings.current().operationType.equals(Settings.current().rfidType)) {
			    final String[] journalParts;
			    if ((journalParts = Session.split(replyDetails, '~')).length > 0) {
				ai.add(localize("Journal Number"), journalParts[0]);
			    }
			    if (journalParts.length >= 2) {
				ai.add(localize("amount"), journalParts[1]);
			    }
			    if (journalParts.length >= 3) {
				ai.add(localize("servicetype"), journalParts[2]);
			    }
			    if (journalParts.length >= 4) {
				ai.add(localize("transactioncode"), journalParts[3]);
			    }
			} else {
			    final String journalNumber = Session.split(replyDetails, '~')[1];
			    ai.add(localize("transactioncode"), transactionCode);
			    ai.add("Journal Number", journalNumber);
			}
		    } else {
			ai.add(localize("transactioncode"), replyDetails);
		    }
		    ai.add(localize("result"), localize("success"));
		    break;

		case 123:
		    // The first part is shown as the version, and the second is parsed as an update flag.
		    // A flag of 1 or 2 picks its own message and any other number an unknown-command
		    // message. Non-numeric flags throw NumberFormatException, and details without '~' past
		    // index 0 add nothing.
		    if ((replyDetails = getReply().details).indexOf("~") > 0) {
			final String version = Session.split(replyDetails, '~')[0];
			final String update = Session.split(replyDetails, '~')[1];
			switch (Integer.parseInt(update)) {
			    case 1:
				ai.add(" ", localize("updated"));
				break;
			    case 2:
				ai.add(" ", localize("getnewversion"));
				break;
			    default:
				ai.add(" ", localize("unknownversioncommand"));
				break;
			}
			ai.add(localize("lastversion"), version);
		    }
		    break;

		case 124:
		    System.out.println("\n==========");
		    // Needs at least three detail parts. Part 0 is not shown.
		    details = getReply().getDetailParts();
		    ai.add(localize("completedevoucherrfid"), AmountFormatter.formatAmount(details[1]));
		    ai.add(localize("evoucherrfidbalance"), AmountFormatter.formatAmount(details[2]));
		    ai.add(localize("result"), localize("success"));
		    break;

		case 125:
		    details = getReply().getDetailParts();
		    // The label is three localized words joined without separators.
		    ai.add(localize("balance") + localize("with") + localize("rial"),
			    AmountFormatter.formatAmount(details[0]));
		    ai.add(localize("result"), localize("success"));
		    break;

		default:
		    break;
	    }

	} else {
	    // Each non-success message type maps to one message, mostly through localize. Types 13 and
	    // 11 show the reply's own details after convertText, and 59 uses fixed English text.
	    switch (getReply().messageType) {
		case 8:
		    message = localize("activationkeyisinvalid");
		    break;

		case 50:
		    message = localize("cardNotRegister");
		    break;

		case 51:
		    message = localize("cardNotActive");
		    break;

		case 52:
		    message = localize("cardServiceNotActive");
		    break;

		case 53:
		    message = localize("cardServiceNotRegister");
		    break;

		case 54:
		    message = localize("cardasignanother");
		    break;

		case 55:
		    message = localize("incorrectpin");
		    break;

		case 56:
		    message = localize("cardMobileNotRegister");
		    break;

		case 57:
		    message = localize("merchantnotregister");
		    break;

		case 58:
		    message = localize("purchasesuccess");
		    break;

		case 59:
		    message = "card number is existed";
		    break;

		case 60:
		    message = localize("cardisblock");
		    break;

		case 80:
		    message = localize("accountNotRegister");
		    break;

		case 81:
		    message = localize("accountNotActive");
		    break;

		case 82:
		    message = localize("accountServiceNotActive");
		    break;

		case 83:
		    message = localize("accountServiceNotRegister");
		    break;

		case 84:
		    message = localize("accountasignanother");
		    break;

		case 85:
		    message = localize("incorrectpin");
		    break;

		case 86:
		    message = localize("accountMobileNotRegister");
		    break;

		case 114:
		    message = localize("emailnotsend");
		    break;

		case 15:
		    message = localize("majorversionmismatch");
		    break;

		case 16:
		    message = localize("minorversionmismatch");
		    break;

		case 115:
		    message = localize("exceedTransitionCountLimit");
		    break;

		case 17:
		    message = localize("merchantnotregister");
		    break;

		case 19:
		    message = localize("invalidmerchant");
		    break;

		case 18:
		    message = localize("serviceauthority");
		    break;

		case 12:
		    message = localize("mobileNotRegister");
		    break;

		case 20:
		    message = localize("mobileNotActive");
		    break;

		case 14:
		    message = localize("exceedTransitionLimit");
		    break;

		case 13:
		    message = convertText(getReply().details);
		    break;

		case 11:
		    message = convertText(getReply().details.trim());
		    // An empty or blank converted message for type 11 falls back to fixed English text.
		    if (message.trim().equals("")) {
			message = "operation is failed";
		    }
		    break;

		// Unlisted types leave message empty, but the add after the switch still runs, so a row
		// with an empty value is always added.
		default:
		    break;
	    }
	    ai.add("", message);
	}
    }
}
