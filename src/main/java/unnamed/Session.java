package unnamed;

import java.util.Vector;

/**
 * Static helpers and the configured values of this installation. The session request itself is a
 * TransactionRecord held by the navigator; this class has no instances.
 */
public final class Session {
	private Session() {
	}

	/**
	 * Splits s at every c. Empty fields between separators are kept ("a##b" gives a, "", b); one
	 * trailing separator only ends the last field ("a#b#" gives a, b); "" gives no fields.
	 */
	public static String[] split(String s, char c) {
		Vector v = new Vector();
		int start = 0;
		int i;
		while ((i = s.indexOf(c, start)) >= 0) {
			v.addElement(s.substring(start, i));
			start = i + 1;
		}
		if (start < s.length())
			v.addElement(s.substring(start));
		String[] parts = new String[v.size()];
		v.copyInto(parts);
		return parts;
	}

	public static boolean bytesEqual(byte[] a, byte[] b) {
		if (a == null || b == null || a.length != b.length)
			return false;
		for (int i = 0; i < a.length; i++)
			if (a[i] != b[i])
				return false;
		return true;
	}

	/** The bank type, compared with Settings typePrimary/typeMaskan and the other bank types. */
	public static String getAccountType() {
		return Settings.getInstance().bankType;
	}

	public static String getBankId() {
		return Settings.getInstance().bankId;
	}

	public static String getBankName() {
		return Settings.getInstance().bankName;
	}

	/** The operation type, compared with Settings cardType, accountType and rfidType. */
	public static String getType() {
		return Settings.getInstance().operationType;
	}

	public static int getVersion() {
		return Settings.getInstance().version;
	}

	public static String getVariant() {
		return Settings.getInstance().activeVariant;
	}

	/** The operator chosen in OperatorSelectScreen, kept with the phone's brand and model. */
	public static String getOperator() {
		OptionalTextRecord choice = (OptionalTextRecord) new OptionalTextRecordStore().loadByKey("");
		return choice == null ? Settings.getInstance().operator : choice.getOperator();
	}

	/** The service level compared with chargeMinBalance and journalMinBalance. */
	public static int getBalance() {
		return Settings.getInstance().balance;
	}
}
