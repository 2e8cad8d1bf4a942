/*
 * Holds a title and a body, both empty by default; key() returns the title, the first field
 * AccountStore writes and filters on.
 */
package unnamed;

public final class Account extends StoredRecord {
	private String title = "";
	private String body = "";
    
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String s) {
		title = s;
	}
	public final String getBody() {
		return body;
	}
	public final void setBody(String s) {
		body = s;
	}
    
	public final String key() {
		return title;
	}
}
