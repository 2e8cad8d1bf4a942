/*
 * Stores card Record objects as byte records in the order title, user, password, url, kind,
 * enabled, notes, with a zero byte after each field except notes. deserialize reads them back in
 * the same order. The store name comes from Settings.recordStoreName. Key filtering goes through
 * FirstFieldLengthContainsFilter on the title. getRecordsByKind loads only the records whose kind
 * byte equals Settings.filterKind, which is read afresh at each call.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

public final class CardStore extends RecordRepository {
	// each field is followed by a zero separator byte
	public final byte[] serialize(StoredRecord o) {
		byte[] data = null;
		try {
			Record card = (Record)o;
			ByteArrayOutputStream boas = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(boas);
			dos.writeUTF(card.getTitle());
			dos.writeByte(0);
			dos.writeUTF(card.getUser());
			dos.writeByte(0);
			dos.writeUTF(card.getPassword());
			dos.writeByte(0);
			dos.writeUTF(card.getUrl());
			dos.writeByte(0);
			// kind must stay directly after the four text fields and their separators, because
			// ByteFieldEqualsFilter reads it from that offset.
			dos.writeByte(card.getKind());
			dos.writeByte(0);
			dos.writeBoolean(card.isEnabled());
			dos.writeByte(0);
			dos.writeUTF(card.getNotes());
			dos.flush();
			data = boas.toByteArray();
			boas.reset();
			boas.close();
			dos.close();
		} catch (IOException ioe) {
			// On failure data stays null and null is returned.
			ioe.printStackTrace();
		}
		return data;
	}
    
	public final StoredRecord deserialize(byte[] data, int id) {
		Record card = new Record();
		try {
			// Null data yields a blank Record with default fields and no record id set.
			if (data != null) {
				card.setRecordId(id);
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bis);
				card.setTitle(dis.readUTF());
				dis.readByte();
				card.setUser(dis.readUTF());
				dis.readByte();
				card.setPassword(dis.readUTF());
				dis.readByte();
				card.setUrl(dis.readUTF());
				dis.readByte();
				card.setKind(dis.readByte());
				dis.readByte();
				card.setEnabled(dis.readBoolean());
				dis.readByte();
				card.setNotes(dis.readUTF());
				bis.reset();
				bis.close();
				dis.close();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		// A truncated record keeps the fields read before the exception; later fields keep their
		// defaults.
		return card;
	}

	protected final void initDefaults() {
	}
    
	public final String getStoreName() {
		return Settings.getInstance().recordStoreName;
	}

	public final RecordFilter createFilter(String keyFilter) {
		return new FirstFieldLengthContainsFilter(keyFilter);
	}
    
	public final Record[] getRecordsByKind() {
		StoredRecord records[] = loadFiltered(new ByteFieldEqualsFilter(Settings.getInstance().filterKind));
		// A null from loadFiltered passes through as null, not as an empty array.
		if (records == null) return null;
		Record[] cards = new Record[records.length];
		for (int i = 0; i < records.length; i++) {
			cards[i] = (Record)records[i];
		}
		return cards;
	}
	
	public final Record[] getAllRecords() {
		StoredRecord records[] = loadAll();
		if (records == null) return null;
		Record[] cards = new Record[records.length];
		for (int i = 0; i < records.length; i++) {
			cards[i] = (Record)records[i];
		}
		return cards;
	}
}
