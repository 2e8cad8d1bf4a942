package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordFilter;

/**
 * The second text field must equal searchText, because equal length plus containment leaves no
 * other match. Records that cannot be read never match.
 */
public final class SecondFieldLengthMatchFilter implements RecordFilter {
  private String searchText;
  private ByteArrayInputStream byteStream = null;
  private DataInputStream dataStream = null;
    
  public SecondFieldLengthMatchFilter(String s) {
    searchText = s;
  }
    
  public final boolean matches(byte[] data) {
    String value2;
        
    try {
      byteStream = new ByteArrayInputStream(data);
      dataStream = new DataInputStream(byteStream);
      dataStream.readUTF();
      dataStream.readByte();
      value2 = dataStream.readUTF();
    } catch (Exception e) {
      return false;
    }

    if (value2.length() != searchText.length()) return false;
    if (value2 == null || value2.indexOf(searchText) == -1) {
      return false;
    } else {
      return true;
    }
  }
}
