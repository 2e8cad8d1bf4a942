/*
 * Record filter that skips the first text field and its separator, then tests the second field;
 * data that cannot be read is rejected.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordFilter;

public final class SecondFieldLengthMatchFilter implements RecordFilter {
  private String searchText;
  private ByteArrayInputStream byteStream = null;
  private DataInputStream dataStream = null;
    
  public SecondFieldLengthMatchFilter(String text) {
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

    // After the length check, indexOf succeeds only on identical text, so Visa matches Visa but
    // not Visa2.
    if (value.length() != searchText.length()) return false;
    if (value == null || value.indexOf(searchText) == -1) {
      return false;
    } else {
      return true;
    }
  }
}
