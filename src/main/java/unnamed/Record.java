package unnamed;

/**
 * key() is the title, the first field CardStore writes and its key filter reads. Kind sits
 * after the four text fields, where ByteFieldEqualsFilter expects it. Card screens keep the
 * card name in title, its number in user, PIN (series) in password, CVV2 (serial) in url, type in
 * kind and payer name in notes.
 */
public final class Record extends StoredRecord {
	private String title = "";
	private String user = "";
	private String password = "";
	private String url = "";
	/**
	 * The default kind comes from Settings at construction time.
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
    
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String s) {
		title = s;
	}
	public final String getUser() {
		return user;
	}
	public final void setUser(String s) {
		user = s;
	}
	public final String getPassword() {
		return password;
	}
	public final void setPassword(String s) {
		password = s;
	}
	public final String getUrl() {
		return url;
	}
	public final void setUrl(String s) {
		url = s;
	}
    
	public final String key() {
		return title;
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
