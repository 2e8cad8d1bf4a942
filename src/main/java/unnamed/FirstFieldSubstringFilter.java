/*
 * Record filter on the first text field of each record; unreadable data is rejected and the stream
 * fields are replaced on every call.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordFilter;

public final class FirstFieldSubstringFilter implements RecordFilter {
	private String searchText = null;
	private ByteArrayInputStream byteStream = null;
	private DataInputStream dataStream = null;
    
	public FirstFieldSubstringFilter(String text) {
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
        
		// With equal lengths indexOf succeeds only on identical strings, so Ann matches only Ann
		// and Anna is rejected.
		if (value.length() != searchText.length()) {
			return false;
		}
        
		if (value == null || value.indexOf(searchText) == -1) {
			return false;
		} else {
			return true;
		}
	}
}
