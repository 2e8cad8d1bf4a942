package unnamed;

/**
 * key() is the name, the first field AccountRecordStore writes and FirstFieldEqualsFilter compares.
 * Account screens keep the description in name, the number in login, the type in kind, the
 * payer name or owner in notes.
 */
public final class AccountRecord extends StoredRecord {
	private String name = "";
	private String login = "";
	/**
	 * The default kind is read from Settings when each record is created.
	 */
	private byte kind = Settings.getInstance().defaultKind;
	public final void setEnabled(boolean b) {
		enabled = b;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	private boolean enabled = true;
	private String notes = "";
    
	public final String getName() {
		return name;
	}
	public final void setName(String s) {
		name = s;
	}
	public final void setLogin(String s) {
		login = s;
	}
	public final String getLogin() {
		return login;
	}
    
	public final String key() {
		return name;
	}

	public final void setKind(byte b) {
		kind = b;
	}
	public final byte getKind() {
		return kind;
	}

	public final void setNotes(String string) {
		notes = string;
	}
	
	public final String getNotes() {
		return notes;
	}
}
