package unnamed;

/**
 * A bank number SMS requests go to; selected is "true" for the one in use. PaymentNumber is the
 * same record as PaymentNumbersForm names it.
 */
public class Profile extends StoredRecord {
	private String number = "";
	private String selected = "false";

	public final String getNumber() {
		return number;
	}
	public final void setNumber(String s) {
		number = s;
	}
	public final String getPhoneNumber() {
		return number;
	}
	public final String getSelected() {
		return selected;
	}
	public final void setSelected(String s) {
		selected = s;
	}

	public final String key() {
		return number;
	}
}
