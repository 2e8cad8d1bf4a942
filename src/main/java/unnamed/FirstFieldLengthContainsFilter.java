/*
 * Record filter on the first text field of each record; data that cannot be read is rejected. The
 * stream fields are replaced on every call.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordFilter;

public final class FirstFieldLengthContainsFilter implements RecordFilter {
  private String searchText = null;
  private ByteArrayInputStream byteStream = null;
  private DataInputStream dataStream = null;
    
  public FirstFieldLengthContainsFilter(String text) {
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
        
    // Requiring equal length turns the containment test into an exact match: abc matches abc,
    // while abcd is rejected here even though it contains abc.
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
