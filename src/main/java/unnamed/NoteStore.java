package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordFilter;

/**
 * Keeps the name and number entries: label, then address, each followed by a zero byte.
 */
public final class NoteStore extends RecordRepository {
	public final String getStoreName() {
		return "mbNotes";
	}

	protected final void initDefaults() {
	}

	/**
	 * Key lookup matches the label exactly, the text EntryListForm lists.
	 */
	protected final RecordFilter createFilter(String key) {
		return new FirstFieldEqualsFilter(key);
	}

	protected final byte[] serialize(StoredRecord record) {
		Entry e = (Entry) record;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeUTF(e.getLabel());
			dos.writeByte(0);
			dos.writeUTF(e.getAddress());
			dos.writeByte(0);
			dos.close();
			return bos.toByteArray();
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	protected final StoredRecord deserialize(byte[] data, int id) {
		Entry e = new Entry();
		e.setRecordId(id);
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
			e.setLabel(dis.readUTF());
			dis.readByte();
			e.setAddress(dis.readUTF());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return e;
	}

	public final Entry[] loadAllNotes() {
		StoredRecord[] records = loadAll();
		Entry[] entries = new Entry[records.length];
		for (int i = 0; i < records.length; i++) {
			entries[i] = (Entry) records[i];
		}
		return entries;
	}
}
