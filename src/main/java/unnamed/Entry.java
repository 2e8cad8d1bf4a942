/*
 * Pairs a label with an address; key() returns the address, and both fields start null rather than
 * empty.
 */
package unnamed;

public final class Entry extends StoredRecord {
	private String label, address;
	public final String key() {
		return address;
	}
	
	public final String getLabel() {
		return label;
	}
	public final void setLabel(String l) {
		label = l;
	}
	
	public final String getAddress() {
		return address;
	}
	public final void setAddress(String a) {
		address = a;
	}
}
