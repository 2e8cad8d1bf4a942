/*
 * Record filter that reads the first text field of each record and accepts it only when it equals
 * the search text exactly, case included. Unreadable data is rejected, and the stream fields are
 * replaced on every call.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordFilter;

public final class FirstFieldEqualsFilter implements RecordFilter {
	private String searchText = null;
	private ByteArrayInputStream byteStream = null;
	private DataInputStream dataStream = null;
    
	public FirstFieldEqualsFilter(String text) {
		searchText = text;
	}
    
	public final boolean matches(byte[] data) {
		String value;
        
		try {
			byteStream = new ByteArrayInputStream(data);
			dataStream = new DataInputStream(byteStream);
			value = dataStream.readUTF();
		} catch (Exception e) {
			return false;
		}
        
		// The length test rejects cheaply before the full comparison; searchText must not be null.
		if (value.length() != searchText.length()) {
			return false;
		}
        
		if (value == null || !value.equals(searchText)) {
			return false;
		} else {
			return true;
		}
	}
}
