package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordFilter;

/**
 * Matches records whose kind byte equals targetByte. It fits only the CardStore layout, where
 * kind follows four text fields; shorter records fail to read and do not match.
 */
public final class ByteFieldEqualsFilter implements RecordFilter {
  private byte targetByte;
  private ByteArrayInputStream byteStream = null;
  private DataInputStream dataStream = null;
    
  public ByteFieldEqualsFilter(byte targetByte) {
    this.targetByte = targetByte;
  }
    
  public final boolean matches(byte[] data) {
    byte kind;
        
    try {
      byteStream = new ByteArrayInputStream(data);
      dataStream = new DataInputStream(byteStream);
      // skip the four leading text fields and their separators
      dataStream.readUTF();
      dataStream.readByte();
      dataStream.readUTF();
      dataStream.readByte();
      dataStream.readUTF();
      dataStream.readByte();
      dataStream.readUTF();
      dataStream.readByte();
      kind = dataStream.readByte();
    } catch (Exception e) {
      return false;
    }
        
    return kind == targetByte;
  }
}
