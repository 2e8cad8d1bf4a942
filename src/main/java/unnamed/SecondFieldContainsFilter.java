/*
 * Record filter that skips the first text field and its separator, then accepts the record when
 * the second field contains the search text anywhere. Unreadable data is rejected.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordFilter;

public final class SecondFieldContainsFilter implements RecordFilter {
  private String searchText = null;
  private ByteArrayInputStream byteStream = null;
  private DataInputStream dataStream = null;
  
  public SecondFieldContainsFilter(String text) {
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
    
    // The search text must not be null; an empty one matches every readable record, since indexOf
    // returns 0, and 11 matches 4111.
    if(value==null || value.indexOf(searchText)==-1)
      return false;
    
    return true;
  }
}
