/*
 * Converts AccountRecord objects to and from byte records for the store named by
 * Settings.accountStoreName. serialize writes name, login, kind, enabled and notes, with a zero
 * byte after each of the first four. deserialize must read them back in exactly that order,
 * discarding the separators. Key lookups compare the name field exactly through
 * FirstFieldEqualsFilter, and getAllRecords casts what loadAll returns to AccountRecord.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

public final class AccountRecordStore extends RecordRepository {
	// each field is followed by a zero separator byte
	public final byte[] serialize(StoredRecord o) {
		byte[] data = null;
		try {
			AccountRecord account = (AccountRecord)o;
			ByteArrayOutputStream boas = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(boas);
			// writeUTF writes a two-byte length and then the text, so a field over 65535 encoded
			// bytes throws; the catch below then leaves data null and serialize returns null.
			dos.writeUTF(account.getName());
			dos.writeByte(0);
			dos.writeUTF(account.getLogin());
			dos.writeByte(0);
			dos.writeByte(account.getKind());
			dos.writeByte(0);
			dos.writeBoolean(account.isEnabled());
			dos.writeByte(0);
			dos.writeUTF(account.getNotes());
			dos.flush();
			data = boas.toByteArray();
			boas.reset();
			boas.close();
			dos.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return data;
	}
    
	public final StoredRecord deserialize(byte[] data, int id) {
		AccountRecord accountRecord = new AccountRecord();
		try {
			// With null data the caller gets a default AccountRecord whose record id is never set.
			if (data != null) {
				accountRecord.setRecordId(id);
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bis);
				accountRecord.setName(dis.readUTF());
				dis.readByte();
				accountRecord.setLogin(dis.readUTF());
				dis.readByte();
				accountRecord.setKind(dis.readByte());
				dis.readByte();
				accountRecord.setEnabled(dis.readBoolean());
				dis.readByte();
				accountRecord.setNotes(dis.readUTF());
				bis.reset();
				bis.close();
				dis.close();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		// If the bytes end early, the fields read before the exception are kept and the rest keep
		// their defaults.
		return accountRecord;
	}

	protected final void initDefaults() {
	}
    
	public final String getStoreName() {
		return Settings.getInstance().accountStoreName;
	}

	public final RecordFilter createFilter(String keyFilter) {
		return new FirstFieldEqualsFilter(keyFilter);
	}
    
	public final AccountRecord[] getAllRecords() {
		StoredRecord records[] = loadAll();
		// A null from loadAll is passed on as null rather than as an empty array.
		if (records == null) return null;
		AccountRecord[] accountRecords = new AccountRecord[records.length];
		for (int i = 0; i < records.length; i++) {
			accountRecords[i] = (AccountRecord)records[i];
		}
		return accountRecords;
	}
}
