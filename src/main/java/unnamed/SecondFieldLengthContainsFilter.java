/*
 * Record filter on the second text field, reached by skipping the first field and its separator;
 * unreadable data is rejected.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordFilter;

public final class SecondFieldLengthContainsFilter implements RecordFilter {
	private String searchText;
	private ByteArrayInputStream byteStream = null;
	private DataInputStream dataStream = null;
    
	public SecondFieldLengthContainsFilter(String text) {
		searchText = text;
	}
    
	public final boolean matches(byte[] data) {
		String value;
        
		try {
			byteStream = new ByteArrayInputStream(data);
			dataStream = new DataInputStream(byteStream);
			dataStream.readUTF();
			dataStream.readByte();
			value = dataStream.readUTF();
		} catch (Exception e) {
			return false;
		}

		// Equal length plus containment means an exact match: 1234 matches 1234, while 12345 fails
		// here.
		if (value.length() != searchText.length()) return false;
		if (value == null || value.indexOf(searchText) == -1) {
			return false;
		} else {
			return true;
		}
	}
}
